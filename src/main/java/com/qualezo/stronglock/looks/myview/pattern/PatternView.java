/*
 * Draws a square grid of pattern cells and, in practice mode, turns touch gestures into a list of
 * selected cell coordinates. layoutCells builds the cell grid from the view width and the current
 * theme, onDraw joins the chosen cells with lines and paints the cells over them, and onTouchEvent
 * grows the attempt, filling in a skipped middle cell. On lift the attempt is compared with
 * correctPattern, coloured with the success or error mode, and sent to the listener as JSON.
 * Outside practice mode touches go to View's default handling and correctPattern is shown in the
 * solution mode. The attempt list and used-cell set are shared by touch handling, drawing and
 * reset, and are created by setPracticeMode(true).
 */
package com.qualezo.stronglock.looks.myview.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HighlightModeFour;
import unnamed.HighlightModeOne;
import unnamed.HighlightModeThree;
import unnamed.PatternDrawable;
import unnamed.PatternPointIterator;
import unnamed.PatternTheme;
import unnamed.ThemePrefs;
import unnamed.ThemeRepository;

public class PatternView extends View {

    /**
     * Cell drawables indexed as cells[x][y], column first; empty until layoutCells runs.
     */
    public PatternDrawable[][] cells;

    private int viewSize;

    private Paint paint;

    private int gridSize;

    private Context context;

    /**
     * The pattern an attempt is compared with on lift and that is shown outside practice mode; it
     * starts empty.
     */
    private List<Point> correctPattern;

    private HighlightMode solutionMode = new HighlightModeThree();

    /**
     * Cells chosen in the current attempt, in touch order.
     */
    private List<Point> pattern;

    /**
     * Holds the same cells as pattern so each cell is picked at most once; each addCell in
     * onTouchEvent is followed by an add here, and resetPattern clears both.
     */
    private Set<Point> usedPoints;

    private int cellSize;

    /**
     * Pixel distance from a cell centre within which a touch selects it, half of the radius given
     * to each cell drawable.
     */
    private int hitRadius;
    /**
     * touchPoint holds the last finger position and cellPoint the grid cell under it; both are
     * overwritten on every event.
     */
    private Point touchPoint = new Point(-1, -1);
    private Point cellPoint = new Point(-1, -1);
    private boolean touching = false;

    private OnPasswordListener passwordListener;

    private boolean practiceMode = true;

    /**
     * Set on lift so the next touch-down clears the finished attempt before a new one starts.
     */
    private boolean patternCompleted = false;
    private HighlightMode successMode = new HighlightModeOne();
    private HighlightMode errorMode = new HighlightModeFour();

    private Vibrator vibrator;
    private PatternTheme theme;

    public PatternView(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.viewSize = 100;
        this.gridSize = 3;

        cells = new PatternDrawable[0][0];

        correctPattern = Collections.emptyList();

        new Handler();

        vibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Creates the attempt list and used-cell set that touch handling needs; cells are still
        // empty here, so no colours change.
        setPracticeMode(true);

        theme = (PatternTheme) ThemeRepository.getInstance(context).getThemeAt(0, 0);
    }

    private void addCell(List<Point> pattern, Point cell) {
        // 1 marks the cell as selected
        cells[cell.x][cell.y].setColorMode(1);
        pattern.add(cell);
    }

    /**
     * Rebuilds every cell from viewSize and the theme, dropping earlier colour modes. For a
     * 300-pixel view and a 3 by 3 grid: cellSize 100, radius 75, hitRadius 37, offset 50, so
     * centres sit at 50, 150 and 250 on each axis.
     */
    private void layoutCells() {
        cells = new PatternDrawable[gridSize][gridSize];
        cellSize = viewSize / gridSize;
        float radius = cellSize * .75f;
        hitRadius = (int) (radius / 2);
        int offset = cellSize / 2;
        Resources r = context.getResources();
        for (int y = 0; y < gridSize; y++) {
            for (int x = 0;
                 x < gridSize; x++) {
                // Row-major theme colour index: cell x=2, y=1 in a 3-wide grid reads entry 5.
                int index = y * gridSize + x;
                cells[x][y] = new PatternDrawable(
                        context, r,
                        radius,
                        new Point(x * cellSize + offset, y * cellSize + offset),
                        true,
                        theme.colorsA[index],
                        theme.colorsB[index]);
            }
        }
        // Fresh drawables carry no highlight, so the solution is coloured again when it is being
        // shown.
        if (!practiceMode) {
            highlightCells(correctPattern, solutionMode);
        }
        int pattternLineColor = context.getResources().getColor(theme.tintStyle);
        paint = new Paint();
        paint.setColor(pattternLineColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Line width scales with the cell: a radius of 75 gives a 3.75-pixel stroke.
        paint.setStrokeWidth(0.05f * radius);
    }

    private void resetCells(List<Point> pattern) {
        for (Point point : pattern) {
            // 0 returns the cell to its normal state
            cells[point.x][point.y].setColorMode(0);
        }
    }

    private void highlightCells(List<Point> pattern, HighlightMode mode) {
        for (int index = 0; index < pattern.size(); index++) {
            final Point point = pattern.get(index);
            final PatternDrawable cell = cells[point.x][point.y];
            cell.setColorMode(mode.getState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Practice mode draws the user's attempt; otherwise the stored correct pattern.
        List<Point> usedPattern = correctPattern;
        if (practiceMode) {
            usedPattern = pattern;
        }
        // When this preference is false no connecting lines are drawn, but the cells below are
        // still painted.
        if (ThemePrefs.getInstance(context).getBoolean(
                "stronglock_key_pattern_visible_on_drawing", true)) {
            PatternPointIterator iterator = new PatternPointIterator(PatternView.this, usedPattern.iterator());
            if (iterator.hasNext()) {
                Point curr = iterator.nextCell();
                // Joins each consecutive pair of points the iterator yields, in pattern order.
                while (iterator.hasNext()) {
                    Point next = iterator.nextCell();
                    canvas.drawLine(curr.x - 1, curr.y - 1, next.x - 1, next.y - 1, paint);
                    curr = next;
                }
                // While a finger is down, a trailing line runs from the last chosen cell to the
                // finger.
                if (touching) {
                    canvas.drawLine(curr.x - 1, curr.y - 1, touchPoint.x, touchPoint.y, paint);
                }
            }
        }
        // Cells are painted after the lines so they sit on top of the line ends.
        for (int y = 0; y < gridSize; y++) {
            for (int x = 0; x < gridSize; x++) {
                cells[x][y].draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so height is measured from the same spec as
        // width and the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w,
                                 int h,
                                 int oldw,
                                 int oldh) {
        // Only the width sizes the grid, matching the square measure from onMeasure.
        viewSize = w;
        layoutCells();
        if (!practiceMode) {
            highlightCells(correctPattern, solutionMode);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!practiceMode) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finished attempt stays coloured until the next touch-down clears it.
                if (patternCompleted) {
                    resetPattern();
                }
                if (passwordListener != null) {
                    passwordListener.onPasswordCleared();
                }
                // No break: the down event falls through to the move handling so the first touched
                // cell is selected at once.
                touching = true;
            case MotionEvent.ACTION_MOVE:

                final float curX = event.getX();
                final float curY = event.getY();

                touchPoint.x = (int) curX;
                touchPoint.y = (int) curY;

                // Integer division maps pixels to a cell: with cellSize 100, a touch at (160, 260)
                // falls in cell (1, 2).
                cellPoint.x = touchPoint.x / cellSize;
                cellPoint.y = touchPoint.y / cellSize;

                // A touch at or past the right or bottom edge gives index 3 in a 3-wide grid and
                // is dropped here; small negative coordinates truncate to 0 and are left to the
                // distance test.
                if (cellPoint.x >= 0 && cellPoint.x < gridSize && cellPoint.y >= 0 && cellPoint.y < gridSize) {
                    final PatternDrawable circle = cells[cellPoint.x][cellPoint.y];
                    final Point center = circle.getCenter();
                    // Only touches near the centre count: if the cell reports centre (150, 250), a
                    // touch at (160, 260) is 14 pixels away, under a hitRadius of 37, so it hits;
                    // a cell's corners select nothing.
                    int dist = (int) (Math.sqrt(Math.pow(curX - center.x, 2) + Math.pow(curY - center.y, 2)));
                    if (dist < hitRadius) {
                        if (!usedPoints.contains(cellPoint)) {
                            // A new Point is built because cellPoint is overwritten by later
                            // events and must not be stored in the list or set.
                            Point newCell = new Point(cellPoint);
                            boolean addInvisibleCell = false;
                            Point newInvisibleCell = new Point(newCell);

                            // A jump over one cell in a straight or diagonal line also selects the
                            // skipped cell: from (0, 0) to (2, 2) adds (1, 1) first, while (0, 0)
                            // to (2, 1) adds nothing in between.
                            if (pattern != null && !pattern.isEmpty()) {
                                Point lastVisibleCell = pattern.get(pattern.size() - 1);
                                // two columns apart in the same row: add the cell between them
                                if (Math.abs(newCell.x - lastVisibleCell.x) == 2 && newCell.y == lastVisibleCell.y) {
                                    addInvisibleCell = true;
                                    newInvisibleCell.x = (newCell.x + lastVisibleCell.x) / 2;
                                } else
                                    // two rows apart in the same column: add the cell between them
                                    if (Math.abs(newCell.y - lastVisibleCell.y) == 2 && newCell.x == lastVisibleCell.x) {
                                        addInvisibleCell = true;
                                        newInvisibleCell.y = (newCell.y + lastVisibleCell.y) / 2;
                                    } else
                                        // two rows and two columns apart: add the diagonal cell between them
                                        if (Math.abs(newCell.x - lastVisibleCell.x) == 2 && Math.abs(newCell.y - lastVisibleCell.y) == 2) {
                                            addInvisibleCell = true;
                                            newInvisibleCell.x = (newCell.x + lastVisibleCell.x) / 2;
                                            newInvisibleCell.y = (newCell.y + lastVisibleCell.y) / 2;
                                        }
                            }
                            // The skipped cell goes in before the new one so the list keeps
                            // drawing order, and only if it was not chosen earlier.
                            if (addInvisibleCell && !usedPoints.contains(newInvisibleCell)) {
                                addCell(pattern, newInvisibleCell);
                                usedPoints.add(newInvisibleCell);
                            }
                            // add cell to the pattern
                            addCell(pattern, newCell);
                            usedPoints.add(newCell);
                        }
                    }
                }


                break;
            case MotionEvent.ACTION_UP:

                // List.equals compares cell by cell with order included, so the right cells in
                // another order count as wrong.
                touching = false;
                patternCompleted = true;

                HighlightMode mode = errorMode;
                if (pattern.equals(correctPattern)) {
                    mode = successMode;
                }

                highlightCells(pattern, mode);

                if (passwordListener != null) {
                    // The listener gets the attempt serialised by Gson as JSON text, not the list
                    // itself.
                    passwordListener.onPasswordEntered(new Gson().toJson(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the partial attempt.
                touching = false;
                resetPattern();
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Each handled action repaints and consumes the event, so the following move and up events
        // keep arriving.
        invalidate();
        return true;
    }

    private void resetPattern() {
        // Colours are reverted before the list is cleared, since the list is what says which cells
        // to revert.
        resetCells(pattern);
        pattern.clear();
        usedPoints.clear();
        patternCompleted = false;
    }

    /**
     * Switching to practice gives a fresh empty attempt and uncolours the solution; switching away
     * uncolours the attempt and colours correctPattern in the solution mode.
     */
    public void setPracticeMode(boolean mode) {
        patternCompleted = false;
        practiceMode = mode;
        // highlight or reset
        if (mode) {
            pattern = new ArrayList<Point>();
            usedPoints = new HashSet<Point>();
            resetCells(correctPattern);
        } else {
            resetCells(pattern);
            highlightCells(correctPattern, solutionMode);
        }
    }

    public final void clearPattern() {
        resetPattern();
        invalidate();
    }

    public void setTheme(PatternTheme newTheme) {
        // Nothing is rebuilt when the new theme has the same index as the current one; otherwise
        // the cells are recreated with its colours.
        if (newTheme.index != theme.index) {
            theme = newTheme;
            layoutCells();
            invalidate();
        }
    }


    public void setOnPasswordListener(OnPasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }
}
