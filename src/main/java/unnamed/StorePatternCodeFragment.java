/*
 * Shows the themes of one type in a three-column grid. newInstance keeps the type in both a field
 * and the arguments. onCreateView prefers the argument value, builds a StorePatternCodeAdapter and
 * a ThemeLoader presenter for that type, and loads the matching ThemeRepository list, which
 * returns through showThemes. A tap starts ChangePasswdActivity for result with the tapped index
 * and a theme subject chosen by the type, and forwards the secondary-password setup flag from the
 * host's intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.lookedapp.StoreMvpView;
import com.qualezo.applock.stronglock.view.lookedapp.StorePatternCodeAdapter;

import java.util.ArrayList;

public final class StorePatternCodeFragment extends BaseMvpFragment implements StoreMvpView, StorePatternCodeAdapter.OnListItemClickListener {

    private int themeType;
    private Context context3;
    private ThemeLoader presenter;
    private RecyclerView recycler;
    private StorePatternCodeAdapter adapter;

    public static StorePatternCodeFragment newInstance(Context paramContext, int paramInt) {
        StorePatternCodeFragment portfolioFragment = new StorePatternCodeFragment();
        Bundle args = new Bundle();
        args.putInt("themeType", paramInt);

        portfolioFragment.setArguments(args);
        portfolioFragment.context3 = paramContext;
        // themeType picks both the repository list and the subject used on click; it is also kept
        // in the arguments so it survives recreation.
        portfolioFragment.themeType = paramInt;

        return portfolioFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup, Bundle paramBundle) {

        View view = paramLayoutInflater.inflate(R.layout.frag_list_look, paramViewGroup, false);
        this.recycler = (RecyclerView) view.findViewById(R.id.stronglock_recycler_view);
        this.recycler.setNestedScrollingEnabled(true);
        if (getArguments() != null) {
            // The argument wins over the field; the field value is used only when the key is
            // absent.
            this.themeType = getArguments().getInt("themeType", this.themeType);
        }

        // themeType must be settled before the adapter and the loader are built, because both take
        // it.
        this.adapter = new StorePatternCodeAdapter(this.context3, this.themeType);
        this.recycler.setAdapter(this.adapter);

        GridLayoutManager girdLayoutManager = new GridLayoutManager(getContext(), 3);
        girdLayoutManager.setSpanSizeLookup(new PatternCodeSpanSizeLookup(this));

        this.recycler.setLayoutManager(girdLayoutManager);

        // The adapter and the listener must exist before loadThemes, which calls showThemes
        // synchronously.
        this.adapter.itemClickListener = this;
        this.presenter = new ThemeLoader();
        this.presenter.view = this;
        this.presenter.loadThemes(this.themeType);

        return view;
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
        // Type 1 uses the provider's second subject; every other type, including 0, uses the
        // default subject.
        ThemeSubject subject = themeType == 1 ? ThemeSubjectProvider.getInstance().getSecondSubject(getActivity()) :
                ThemeSubjectProvider.getInstance().getDefaultSubject(getActivity());

        Intent intent = new Intent(getActivity(), ChangePasswdActivity.class);
        intent.putExtra("INDEX_THEME", paramInt);
        intent.putExtra("THEME_SUBJECT", subject);
        // The flag is copied only when the host's own intent carries it, so a secondary-password
        // setup continues into ChangePasswdActivity.
        if (getActivity().getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        // The launch goes through the activity, so the host's onActivityResult, not this
        // fragment's, receives request code 9023.
        getActivity().startActivityForResult(intent, 9023);
    }

    @Override
    public final void showThemes(ArrayList<ThemeBase> paramArrayList, int paramInt1, int paramInt2) {
        if (adapter != null) {
            adapter.items = paramArrayList;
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
