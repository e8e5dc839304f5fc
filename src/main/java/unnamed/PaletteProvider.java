package unnamed;

import android.arch.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lazily created singleton holding the twelve pattern palettes. They are built from one template
 * like LayoutProvider.
 */
public final class PaletteProvider {
    private static PaletteProvider instance = null;
    public ArrayList<PatternTheme> palettes = new ArrayList();

    public static PaletteProvider getInstance() {
        if (instance == null) {
            instance = new PaletteProvider();
        }
        return instance;
    }

    public PaletteProvider() {
        initPalettes();
    }

    /**
     * Clears the existing list in place. Holders of this list object, such as ThemeRepository,
     * therefore see the rebuilt entries.
     */
    final void initPalettes() {
        this.palettes.clear();
        // id and the text and accent colours are set once and carried into all twelve copies.
        PatternTheme patternTheme = new PatternTheme();
        patternTheme.id = 0;
        patternTheme.textColor = ViewModelProvider.h;
        patternTheme.accentColor = ViewModelProvider.H;
        patternTheme.index = 0;
        patternTheme.tintStyle = ViewModelProvider.j;
        patternTheme.bgColor = ViewModelProvider.v;
        patternTheme.titleRes = DrawableIds.patternThumb1;
        patternTheme.iconRes = DrawableIds.themeIcon1;
        // These fills write into the template's own arrays. The shallow copies keep pointing at
        // them, so all palettes share a single colorsA and a single colorsB; writing an element
        // through one palette changes every palette.
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        // The index, tint, background, title and icon are captured per copy, because those are
        // plain ints.
        this.palettes.add(patternTheme.copy());
        // Each index equals the list position, from 0 to 11. Callers look palettes up by position.
        patternTheme.index = 1;
        patternTheme.tintStyle = ViewModelProvider.n;
        patternTheme.bgColor = ViewModelProvider.z;
        patternTheme.titleRes = DrawableIds.patternThumb2;
        patternTheme.iconRes = DrawableIds.themeIcon2;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 2;
        patternTheme.tintStyle = ViewModelProvider.o;
        patternTheme.bgColor = ViewModelProvider.A;
        patternTheme.titleRes = DrawableIds.patternThumb3;
        patternTheme.iconRes = DrawableIds.themeIcon3;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 3;
        patternTheme.tintStyle = ViewModelProvider.p;
        patternTheme.bgColor = ViewModelProvider.B;
        patternTheme.titleRes = DrawableIds.patternThumb4;
        patternTheme.iconRes = DrawableIds.themeIcon4;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 4;
        patternTheme.tintStyle = ViewModelProvider.q;
        patternTheme.bgColor = ViewModelProvider.C;
        patternTheme.titleRes = DrawableIds.patternThumb5;
        patternTheme.iconRes = DrawableIds.themeIcon5;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 5;
        patternTheme.tintStyle = ViewModelProvider.r;
        patternTheme.bgColor = ViewModelProvider.D;
        patternTheme.titleRes = DrawableIds.patternThumb6;
        patternTheme.iconRes = DrawableIds.themeIcon6;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 6;
        patternTheme.tintStyle = ViewModelProvider.s;
        patternTheme.bgColor = ViewModelProvider.E;
        patternTheme.titleRes = DrawableIds.patternThumb7;
        patternTheme.iconRes = DrawableIds.themeIcon7;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 7;
        patternTheme.tintStyle = ViewModelProvider.t;
        patternTheme.bgColor = ViewModelProvider.F;
        patternTheme.titleRes = DrawableIds.patternThumb8;
        patternTheme.iconRes = DrawableIds.themeIcon8;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 8;
        patternTheme.tintStyle = ViewModelProvider.u;
        patternTheme.bgColor = ViewModelProvider.G;
        patternTheme.titleRes = DrawableIds.patternThumb9;
        patternTheme.iconRes = DrawableIds.themeIcon9;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 9;
        patternTheme.tintStyle = ViewModelProvider.k;
        patternTheme.bgColor = ViewModelProvider.w;
        patternTheme.titleRes = DrawableIds.patternThumb10;
        patternTheme.iconRes = DrawableIds.themeIcon10;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 10;
        patternTheme.tintStyle = ViewModelProvider.l;
        patternTheme.bgColor = ViewModelProvider.x;
        patternTheme.titleRes = DrawableIds.patternThumb11;
        patternTheme.iconRes = DrawableIds.themeIcon11;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        this.palettes.add(patternTheme.copy());
        patternTheme.index = 11;
        patternTheme.tintStyle = ViewModelProvider.m;
        patternTheme.bgColor = ViewModelProvider.y;
        patternTheme.titleRes = DrawableIds.patternThumb12;
        patternTheme.iconRes = DrawableIds.themeIcon12;
        Arrays.fill(patternTheme.colorsA, DrawableIds.patternColorA);
        Arrays.fill(patternTheme.colorsB, DrawableIds.patternColorB);
        // After this line the list holds twelve palettes.
        this.palettes.add(patternTheme.copy());
    }

    /**
     * An out-of-range or negative index falls back to palette 0 through the caught exception.
     */
    public final PatternTheme getPalette(int index) {
        try {
            if (this.palettes.isEmpty()) {
                initPalettes();
            }
            return this.palettes.get(index);
        } catch (Exception e) {
            return this.palettes.get(0);
        }
    }
}
