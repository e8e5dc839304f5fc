/*
 * Pattern theme data: ThemeBase fields, two nine-slot drawable arrays and a tint color resource;
 * copy() is a shallow clone, so copies share colorsA and colorsB with their source.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

public final class PatternTheme extends ThemeBase implements Cloneable {
    public int[] colorsA = new int[9];
    public int[] colorsB = new int[9];
    public int tintStyle = R.color.stronglock_pattern_line_default;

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
