package unnamed;

import android.arch.lifecycle.ViewModelProvider;

/**
 * copy() is shallow, so every copy shares the source's colorsA and colorsB arrays, nine entries
 * each.
 */
public final class PatternTheme extends ThemeBase implements Cloneable {
    public int[] colorsA = new int[9];
    public int[] colorsB = new int[9];
    public int tintStyle = ViewModelProvider.I;

    @Override
    public final Object clone() {
        return copy();
    }

    public final PatternTheme copy() {
        try {
            return (PatternTheme) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.log(e);
            return null;
        }
    }
}
