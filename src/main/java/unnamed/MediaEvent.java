package unnamed;

/**
 * EventBus event about one vault media file.
 */
public class MediaEvent {
    public MediaEventType type;
    public GalleryMediaItem item;

    public MediaEvent(MediaEventType type) {
        this.type = type;
    }
}
