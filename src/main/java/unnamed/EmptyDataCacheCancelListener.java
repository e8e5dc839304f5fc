/*
 * Dialog button that only cancels the dialog; the activity passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;

public final class EmptyDataCacheCancelListener implements DialogInterface.OnClickListener {

    public EmptyDataCacheCancelListener(EmptyDataCacheActivity activity) {

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
