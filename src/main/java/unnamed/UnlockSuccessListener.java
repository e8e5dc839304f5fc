/*
 * Reacts to a finished unlock by broadcasting the item on EventBus and then notifying the detail
 * screen's result sink.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.UnlockMediaFileFromVaultTask.UnlockMediaFilesFromVaultListenter;

import org.greenrobot.eventbus.EventBus;

public final class UnlockSuccessListener implements UnlockMediaFilesFromVaultListenter {

    private final GalleryMediaItem item;
    private final PhotosDetailState state;

    public UnlockSuccessListener(PhotosDetailState state, GalleryMediaItem item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public void onUnlockFinished() {
        // Subscribers that match on uniqueId, such as DetailVaultAlbumPresenter.onEvent, remove
        // this item from their lists.
        MediaEvent event = new MediaEvent(MediaEventType.UNLOCK_MEDIA_SUCCESS);
        event.item = item;
        EventBus.getDefault().post(event);

        // results may be unset; the event is posted either way.
        if (state.results != null) {
            state.results.onPhotoRemoved(item);
        }
    }

}
