package unnamed;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Common fields of every theme kind. The colour fields start from shared defaults until a provider
 * overwrites them.
 */
public class ThemeBase {
    public String name;
    public int id;
    public int index;
    public int titleRes;
    public int bgColor = ViewModelProvider.H;
    public int textColor = ViewModelProvider.h;
    public int accentColor = ViewModelProvider.H;
    public int iconRes;
}
