/*
 * Passcode theme data: the shared ThemeBase fields plus two key drawable arrays; copy() is a
 * shallow clone, so a copy shares both arrays until one is reassigned.
 */
package unnamed;

public final class PasscodeTheme extends ThemeBase implements Cloneable {
    public int[] colorIdsA;
    public int[] colorIdsB;

    @Override
    public final Object clone() {
        return copy();
    }

    public final PasscodeTheme copy() {
        try {
            return (PasscodeTheme) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.log(e);
            return null;
        }
    }
}
