/*
 * Shows or hides a separate empty view depending on whether the adapter has items, and hides this
 * list when there are none. An observer created with this view is registered on each adapter
 * passed to setAdapter or swapAdapter and unregistered from the previous adapter. Each of those
 * calls, and setEmptyView, recomputes the state. Nothing changes until both an empty view and an
 * adapter are set.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EmptyStateObserver;

/**
 * RecyclerView that hides itself and shows an empty view
 * when its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    @NonNull
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new EmptyStateObserver(this);
    @Nullable
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static entry point to the private updateEmptyState for code outside this class.
     */
    public static void refreshEmptyState(EmptyRecyclerView emptyRecyclerView) {
        emptyRecyclerView.updateEmptyState();
    }

    @Override
    public void setAdapter(@Nullable final Adapter adapter) {
        // The old adapter has to be unregistered before super replaces it, while getAdapter still
        // returns it.
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);

        updateEmptyState();
    }

    @Override
    public void swapAdapter(final Adapter adapter, final boolean removeAndRecycleExistingViews) {
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        super.swapAdapter(adapter, removeAndRecycleExistingViews);

        updateEmptyState();
    }

    public void setEmptyView(@Nullable final View emptyView) {
        if (this.emptyView != null) {
            // A replaced empty view is hidden so it does not stay on screen.
            this.emptyView.setVisibility(View.GONE);
        }

        this.emptyView = emptyView;

        updateEmptyState();
    }

    private void updateEmptyState() {
        // With 0 items the empty view becomes VISIBLE and this list GONE; with 3 items it is the
        // reverse.
        if (this.emptyView != null && getAdapter() != null) {
            this.emptyView.setVisibility(
                    getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);

            this.setVisibility(
                    getAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }


}
