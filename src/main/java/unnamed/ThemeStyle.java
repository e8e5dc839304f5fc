package unnamed;

/**
 * A built-in DIY style. copy() is shallow, so copies share the photoBackgrounds array. The null
 * return cannot occur because the class implements Cloneable.
 */
public final class ThemeStyle extends DiyTheme implements Cloneable {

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
