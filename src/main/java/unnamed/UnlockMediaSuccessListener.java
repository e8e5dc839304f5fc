package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask;

import org.greenrobot.eventbus.EventBus;

public final class UnlockMediaSuccessListener implements UnlockMediaFileFromVaultTask.UnlockMediaFilesFromVaultListenter {
    private final MediaActionManager manager;
    private final GalleryMediaItem item;

    /**
     * The event carries UNLOCK_MEDIA_SUCCESS, which VaultVideoAlbumPresenter.onEvent handles by
     * removing the item with the same uniqueId. The manager's callback is optional and runs after
     * the event.
     */
    @Override
    public final void onUnlockFinished() {
        MediaActionManager mediaActionManager = this.manager;
        GalleryMediaItem galleryMediaItem = this.item;
        MediaEvent event = new MediaEvent(MediaEventType.UNLOCK_MEDIA_SUCCESS);
        event.item = galleryMediaItem;
        EventBus.getDefault().post(event);
        if(mediaActionManager.callback != null) {
            mediaActionManager.callback.removeVideo(galleryMediaItem);
        }
    }

    public UnlockMediaSuccessListener(MediaActionManager mediaActionManager, GalleryMediaItem galleryMediaItem) {
        this.manager = mediaActionManager;
        this.item = galleryMediaItem;
    }
}
