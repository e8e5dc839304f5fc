package unnamed;

public final class DefaultValues {
    public int defaultLockType;
    public int defaultTheme;

    /**
     * Each instance copies the LockDefaults values at construction time.
     */
    public DefaultValues() {
        this.defaultLockType = LockDefaults.DEFAULT_LOCK_TYPE;
        this.defaultTheme = LockDefaults.DEFAULT_THEME;
    }
}
