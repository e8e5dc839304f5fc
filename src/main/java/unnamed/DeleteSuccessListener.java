/*
 * Reacts to a finished delete by broadcasting the item on EventBus and then notifying the detail
 * screen's result sink.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.gallery.task.DeleteMediaFilesTask.DeleteFilesListenter;

import org.greenrobot.eventbus.EventBus;

public final class DeleteSuccessListener implements DeleteFilesListenter {

    private final GalleryMediaItem item;
    private final PhotosDetailState state;

    public DeleteSuccessListener(PhotosDetailState state, GalleryMediaItem item) {
        this.state = state;
        this.item = item;
    }

    @Override
    public void onFilesDeleted() {
        // The event is tagged UNLOCK_MEDIA_SUCCESS, so subscribers such as
        // DetailVaultAlbumPresenter.onEvent drop the item with the same uniqueId from their lists.
        MediaEvent event = new MediaEvent(MediaEventType.UNLOCK_MEDIA_SUCCESS);
        event.item = item;
        EventBus.getDefault().post(event);

        // results may be unset; the event is posted either way.
        if (state.results != null) {
            state.results.onPhotoAdded(item);
        }
    }
}
