/*
 * Fields shared by every theme kind; the three colors default to color resources, the other ids to
 * 0 and name to null.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

public class ThemeBase {
    public String name;
    public int id;
    public int index;
    public int titleRes;
    public int bgColor = R.color.stronglock_accent_color;
    public int textColor = R.color.stronglock_text_color;
    public int accentColor = R.color.stronglock_accent_color;
    public int iconRes;
}
