/*
 * Backs a ViewPager with fragments and titles added in pairs through addPage. Position i returns
 * the i-th fragment and the i-th title, and the page count is the number of fragments.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseMvpFragment> fragments;
    private final ArrayList<String> titles;

    public MainPagerAdapter(FragmentManager paramFragmentManager) {
        super(paramFragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    /**
     * Both lists grow together and stay the same length, so any position below getCount is also
     * valid for getPageTitle.
     */
    public final void addPage(BaseMvpFragment paramBaseMvpFragment, String paramString) {
        this.fragments.add(paramBaseMvpFragment);
        this.titles.add(paramString);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int paramInt) {
        return (CharSequence) this.titles.get(paramInt);
    }

    @Override
    public final Fragment getItem(int paramInt) {
        return (Fragment) this.fragments.get(paramInt);
    }
}
