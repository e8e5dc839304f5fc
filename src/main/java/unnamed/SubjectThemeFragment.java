/*
 * Lists the theme subjects of one type in a three-column grid. newInstance stores the type in the
 * arguments. onCreateView reads it back and fills a SubjectThemeAdapter from the host
 * LookListActivity's diyThemesList for type 1 or its themesList for type 0, and refreshSubjects
 * repeats this after LookListThemeCallback replaces those lists. Choosing a subject opens its
 * themes in the host, with a flag saying whether the subject's app is installed; a subject that is
 * neither installed nor has themes is installed instead.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;
import com.qualezo.applock.stronglock.view.lookedapp.SubjectThemeAdapter;

public final class SubjectThemeFragment extends BaseMvpFragment implements SubjectThemeAdapter.ItfSubjectThemesListener {

    private int typeTheme;
    private RecyclerView recycler;
    private SubjectThemeAdapter adapter;

    /**
     * A theme store page listing the subjects of one type: 0 pattern, 1 passcode.
     */
    public static SubjectThemeFragment newInstance(int typeTheme) {
        SubjectThemeFragment fragment = new SubjectThemeFragment();
        Bundle args = new Bundle();
        args.putSerializable("typeTheme", typeTheme);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup, Bundle paramBundle) {

        View view = paramLayoutInflater.inflate(R.layout.frag_list_look, paramViewGroup, false);
        // The type is stored as a Serializable Integer and unboxed here, so this line depends on
        // the arguments that newInstance sets.
        this.typeTheme = ((Integer)getArguments().getSerializable("typeTheme")).intValue();
        this.recycler = (RecyclerView) view.findViewById(R.id.stronglock_recycler_view);
        this.recycler.setNestedScrollingEnabled(true);

        this.adapter = new SubjectThemeAdapter(getContext(), this.typeTheme);
        this.adapter.listener = this;
        this.recycler.setAdapter(this.adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new SubjectSpanSizeLookup(this));

        this.recycler.setLayoutManager(gridLayoutManager);

        // When the host is not a LookListActivity, the adapter is left without subjects.
        if ((this.adapter != null) && ((this.context instanceof LookListActivity))) {

            // A type other than 0 or 1 sets no subjects, but the adapter is still notified.
            if (this.typeTheme == 1) {
                this.adapter.setSubjects(((LookListActivity) this.context).diyThemesList);
            } else if (this.typeTheme == 0) {
                this.adapter.setSubjects(((LookListActivity) this.context).themesList);
            }
            this.adapter.notifyDataSetChanged();
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception in this check is swallowed, so the grid still rebinds below.
        try {
            // When the default subject is not in use and the current theme type is not 2, the
            // theme's app id is checked. If that app is no longer installed, the settings fall
            // back to the default subject, theme index 0 and an empty app id.
            if (!ThemeManager.getInstance().isUseThemeSubjectDefault(getContext())) {
                ThemeManager.getInstance();
                if (ThemePrefs.getInstance(this.context).getCurrentThemeType() != 2) {
                    String appId = ThemeManager.getInstance().getAppThemeId(this.context);
                    if (!AppUtils.isAppInstalled(this.context, appId)) {
                        ThemeManager.getInstance().setUseThemeSubjectDefault(this.context, true);
                        ThemeManager.getInstance().setThemeIndexDefault(this.context, 0);
                        ThemeManager.getInstance().setAppThemeId(this.context, "");
                    }
                }
            }
        } catch (Exception e) {
            // theme settings are left unchanged on failure
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the host's subject list again, once the theme server's answer has replaced it.
     */
    public final void refreshSubjects() {
        // This follows the same type-to-list rule as onCreateView, except that every type other
        // than 1 takes themesList here.
        if (this.adapter != null && this.context instanceof LookListActivity) {
            this.adapter.setSubjects(this.typeTheme == 1 ? ((LookListActivity) this.context).diyThemesList : ((LookListActivity) this.context).themesList);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSubjectSelected(ThemeSubject paramThemeSubject) {
        // An installed app is checked first and gives the true flag. Otherwise a subject with a
        // non-empty themes list is shown with false. Only a subject with neither leads to
        // installSubject with 0.
        if (AppUtils.isAppInstalled(getContext(), paramThemeSubject.appId)) {
            ((LookListActivity) this.context).showAllThemeInSubject(paramThemeSubject, true);
        } else if (!AppUtils.isEmpty(paramThemeSubject.themes)) {
            ((LookListActivity) this.context).showAllThemeInSubject(paramThemeSubject, false);
        } else {
            AppUtils.installSubject(getContext(), paramThemeSubject, 0);
        }
    }
}
