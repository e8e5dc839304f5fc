package unnamed;

/**
 * Build modes of the app: the full app locker, a lite locker, or the vault alone.
 */
public enum AppMode {
    MODE_DEFAULT,
    MODE_LITE,
    MODE_VAULT_ONLY
}
