/*
 * Shows the DIY theme styles in a three-column grid. onCreateView inflates the list layout,
 * attaches a StoreDiyAdapter and a ThemeLoader presenter, and asks the presenter for the type 2
 * themes, which come back through showThemes. A tapped cell reaches onItemClick, which routes
 * through the presenter's view to showSelection and from there to the host LookListActivity's
 * selectDiyTheme.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.lookedapp.StoreDiyAdapter;
import com.qualezo.applock.stronglock.view.lookedapp.StoreMvpView;

import java.util.ArrayList;

public final class StoreDiyFragment extends BaseMvpFragment implements StoreDiyAdapter.OnListItemClickListener, StoreMvpView {

    private Context context2;
    private StoreDiyAdapter adapter;
    private RecyclerView recycler;
    public ThemeLoader presenter;

    public static StoreDiyFragment newInstance(Context paramContext) {
        StoreDiyFragment fn2 = new StoreDiyFragment();
        Bundle args = new Bundle();

        fn2.setArguments(args);
        // The adapter in onCreateView is built from this context, which is held in a field rather
        // than in the arguments.
        fn2.context2 = paramContext;
        return fn2;
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup, Bundle paramBundle) {

        View v = paramLayoutInflater.inflate(R.layout.frag_list_look, paramViewGroup, false);

        this.recycler = (RecyclerView) v.findViewById(R.id.stronglock_recycler_view);
        this.recycler.setNestedScrollingEnabled(true);

        this.adapter = new StoreDiyAdapter(this.context2);
        this.recycler.setAdapter(this.adapter);

        GridLayoutManager girdLayoutManager = new GridLayoutManager(getContext(), 3);
        girdLayoutManager.setSpanSizeLookup(new DiySpanSizeLookup(this));

        this.recycler.setLayoutManager(girdLayoutManager);

        // The listener and the presenter's view are wired before loadThemes, because loadThemes
        // calls straight back into showThemes on this fragment.
        this.adapter.itemClickListener = this;
        this.presenter = new ThemeLoader();
        this.presenter.view = this;
        // In ThemeLoader, type 2 selects ThemeRepository's styles list.
        presenter.loadThemes(2);

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public final void onItemClick(int paramInt) {
        // The presenter's view is this fragment, so this call ends in showSelection below.
        this.presenter.view.showSelection(paramInt);
    }

    @Override
    public final void showThemes(ArrayList<ThemeBase> paramArrayList, int paramInt1, int paramInt2) {
        // The null check skips the update when showThemes arrives before onCreateView has built
        // the adapter.
        if (this.adapter != null) {
            this.adapter.items = paramArrayList;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showSelection(int paramInt) {
        // The host must be a LookListActivity; the cast on the next line fails otherwise.
        Logger.debug("startDiySetup: " + paramInt, new Object[0]);
        ((LookListActivity) getActivity()).selectDiyTheme(paramInt);
    }
}
