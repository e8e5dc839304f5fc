package unnamed;

/**
 * Events posted on the default EventBus, alone or inside a MediaEvent.
 */
public enum MediaEventType {
    /** Vault media were moved out (or deleted); MediaEvent.item is the file. */
    UNLOCK_MEDIA_SUCCESS,
    /** Settings was unlocked while prevent-uninstall is on. */
    OFF_PREVENT_UNINSTALL_APP,
    /** The set of locked apps changed; the app list reloads. */
    APPS_LOCKED_CHANGED
}
