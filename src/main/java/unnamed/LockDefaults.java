package unnamed;

/**
 * Default lock settings and the app-list sort constants (0 stands for "not chosen").
 */
public final class LockDefaults {
    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_DATE = 2;
    public static final int SORT_BY_SIZE = 3;

    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;

    /** 0 = pattern, as stronglock_key_current_theme. */
    public static final int DEFAULT_LOCK_TYPE = 0;
    /** The first built-in theme. */
    public static final int DEFAULT_THEME = 0;

    private LockDefaults() {
    }
}
