/*
 * When a delete task finishes for one item, posts a media event carrying that item on the default
 * EventBus. Then hands the same item to the manager's callback through addVideo, if a callback is
 * set.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask;

import org.greenrobot.eventbus.EventBus;

public final class DeleteMediaSuccessListener implements DeleteMediaFilesTask.DeleteFilesListenter {
    private final MediaActionManager manager;
    private final GalleryMediaItem item;

    /**
     * The event carries UNLOCK_MEDIA_SUCCESS, the type VaultVideoAlbumPresenter.onEvent handles by
     * removing the item with the same uniqueId. The manager's callback is optional.
     */
    @Override
    public final void onFilesDeleted() {
        MediaActionManager mediaActionManager = this.manager;
        GalleryMediaItem galleryMediaItem = this.item;
        MediaEvent event = new MediaEvent(MediaEventType.UNLOCK_MEDIA_SUCCESS);
        event.item = galleryMediaItem;
        // The event goes out before the callback runs. Subscribers on the posting thread therefore
        // see it first.
        EventBus.getDefault().post(event);
        if(mediaActionManager.callback != null) {
            mediaActionManager.callback.addVideo(galleryMediaItem);
        }
    }

    public DeleteMediaSuccessListener(MediaActionManager mediaActionManager, GalleryMediaItem galleryMediaItem) {
        this.manager = mediaActionManager;
        this.item = galleryMediaItem;
    }
}
