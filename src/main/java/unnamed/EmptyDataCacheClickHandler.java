/*
 * Forwards a click on a view bound to the empty-data-cache screen to the activity's onClick, which
 * picks the action by the clicked view.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;
import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity_ViewBinding;

public final class EmptyDataCacheClickHandler extends BaseClickListener {

    private EmptyDataCacheActivity activity;

    public EmptyDataCacheClickHandler(EmptyDataCacheActivity_ViewBinding viewBinding, EmptyDataCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
