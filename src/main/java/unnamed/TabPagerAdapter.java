/*
 * A fragment pager adapter whose pages and titles live in two parallel lists. addTab appends to
 * both together, so position i indexes both lists, and the page count is the fragment count.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qualezo.applock.stronglock.view.home.StartActivity;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(StartActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    public final void addTab(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    /**
     * Indexes at or beyond the title count are ignored; for example, with three tabs
     * setTabTitle(3, ...) does nothing. A negative index still throws from ArrayList.set.
     */
    public final void setTabTitle(int index, String title) {
        if (index < this.titles.size()) {
            this.titles.set(index, title);
        }
    }
}
