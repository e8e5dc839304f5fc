package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One launcher app in the app lists, or a group header row when settings is set.
 * Only appId, name, isSystemApp and priority are kept in the app cache (Paper); the icon and the
 * list state (lock mark, search and group flags) are transient and are rebuilt after each load.
 */
public class AppInfo implements Comparable<AppInfo> {
    /** Package name. */
    public String appId;
    public String name;
    public transient Drawable icon;
    /** 2 for a system app, 0 otherwise. */
    public int isSystemApp;
    /** Rank in the default lock list (higher first), 0 when not in it, -1 for an invalid package. */
    public int priority;
    /** Locked. */
    public transient boolean selected;
    /** Filtered out by the search. */
    public transient boolean enabled;
    /** Collapsed in its group on the locked tab. */
    public transient boolean checked;
    /** Collapsed in its group on the installed tab. */
    public transient boolean hidden;
    /** The group of a header row; null for an app row. */
    public transient LockSetting settings;

    /**
     * Higher priority first, then by name ignoring case.
     */
    @Override
    public int compareTo(AppInfo other) {
        if (priority != other.priority) {
            return priority > other.priority ? -1 : 1;
        }
        String left = name == null ? "" : name;
        String right = other.name == null ? "" : other.name;
        return left.compareToIgnoreCase(right);
    }
}
