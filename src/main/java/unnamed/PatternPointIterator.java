/*
 * Wraps an iterator of grid Points and yields the drawn centers of the matching PatternView cells,
 * not the grid coordinates themselves.
 */
package unnamed;

import com.qualezo.stronglock.looks.myview.pattern.PatternView;
import com.qualezo.stronglock.looks.myview.pattern.Point;

import java.util.Iterator;

public final class PatternPointIterator implements Iterator {
    private PatternView view;
    private Iterator<Point> pointIterator;

    /**
     * Each element must be a Point whose x and y are valid indexes into the view's cells array.
     */
    public PatternPointIterator(PatternView pattern, Iterator iterator) {
        this.view = pattern;
        this.pointIterator = iterator;
    }

    public final boolean hasNext() {
        return this.pointIterator.hasNext();
    }

    public final Point nextCell() {
        Point point = (Point) this.pointIterator.next();
        // x selects the first index and y the second; for example, point (1, 2) returns the center
        // of cells[1][2].
        return view.cells[point.x][point.y].getCenter();
    }

    @Override
    public final Object next() {
        // Delegates to nextCell, so users of the raw Iterator get the same cell centers.
        return this.nextCell();
    }

    @Override
    public final void remove() {
        // Removal always throws, so the underlying collection is never changed through this
        // iterator.
        throw new UnsupportedOperationException();
    }
}
