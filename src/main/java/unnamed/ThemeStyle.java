package unnamed;

/**
 * copy() is shallow, so copies share the colorIds array. The null return cannot occur because the
 * class implements Cloneable.
 */
public final class ThemeStyle extends ThemeBase implements Cloneable {
    public int accentRes;
    public int bgRes;
    public int[] colorIds = new int[10];
    public int maxLevel;
    public int minLevel;

    @Override
    public final Object clone() {
        return copy();
    }

    public final ThemeStyle copy() {
        try {
            return (ThemeStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.log(e);
            return null;
        }
    }
}
