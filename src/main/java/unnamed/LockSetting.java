package unnamed;

/**
 * A group header in the app list (sensitive, third-party or system apps).
 */
public class LockSetting {
    public String label;
    /** Number of apps shown under the header. */
    public int count;
    /** Expanded; a new group starts expanded so its apps show. */
    public boolean enabled = true;

    public LockSetting(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
