/*
 * Holds the starting lock type and theme, and an app list sorted by name in ascending order, all
 * taken from LockDefaults.
 */
package unnamed;

public final class DefaultValues {
    public int defaultLockType;
    public int defaultTheme;
    public int sortBy;
    public int sortOrder;

    public DefaultValues() {
        this.defaultLockType = LockDefaults.DEFAULT_LOCK_TYPE;
        this.defaultTheme = LockDefaults.DEFAULT_THEME;
        this.sortBy = LockDefaults.SORT_BY_NAME;
        this.sortOrder = LockDefaults.ASCENDING;
    }
}
