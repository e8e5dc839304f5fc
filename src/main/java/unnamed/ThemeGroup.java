/*
 * A ThemeBase with a list of DIY styles, null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ThemeGroup extends ThemeBase {
    ArrayList<ThemeStyle> styles;
}
