/*
 * Handles the confirming button of the clear-data dialog. It closes the dialog, wipes every stored
 * app preference, and hands the app's internal files directory to the presenter's cacheClearer.
 * Only after that does it report to the view.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;

public final class EmptyDataCacheClearListener implements DialogInterface.OnClickListener {

    private EmptyDataCacheActivity activity;

    public EmptyDataCacheClearListener(EmptyDataCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        CacheSizePresenter mvpPresenter = EmptyDataCacheActivity.getPresenter(activity);
        AppPreferences appPreferences = AppDataManager.getInstance().preferencesHelper.appPreferences;
        appPreferences.editor = appPreferences.preferences.edit();
        // commit() writes synchronously, so every stored preference (and, below, every file) is
        // gone before the view is told.
        appPreferences.editor.clear().commit();
        mvpPresenter.cacheClearer.deleteDir(activity.getFilesDir());
        // The view may be detached by now, so the report is skipped when the view is null.
        if(mvpPresenter.view != null) {
            mvpPresenter.view.onDataCleared();
        }
    }
}
