package unnamed;

import android.support.v7.widget.RecyclerView;

import com.qualezo.applock.stronglock.view.myview.EmptyRecyclerView;

/**
 * Watches the adapter of an EmptyRecyclerView and lets it switch between the list and its empty
 * view whenever the item count may have changed.
 */
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    private final EmptyRecyclerView recyclerView;

    public EmptyStateObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        EmptyRecyclerView.refreshEmptyState(recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        EmptyRecyclerView.refreshEmptyState(recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        EmptyRecyclerView.refreshEmptyState(recyclerView);
    }
}
