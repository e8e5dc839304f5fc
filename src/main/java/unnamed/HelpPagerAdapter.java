/*
 * Pager adapter that inflates one layout per page from the given layout ids into the container,
 * using the service's context. Page titles come from the parallel titles array, and the page count
 * from the layout ids.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualezo.applock.stronglock.service.HelpHideThisAppService;

public final class HelpPagerAdapter extends PagerAdapter {
    private HelpHideThisAppService service;
    private int[] layoutIds;
    private String[] titles;

    HelpPagerAdapter(HelpHideThisAppService service, int[] layoutIds, String[] titles) {
        this.service = service;
        this.layoutIds = layoutIds;
        this.titles = titles;
    }

    /**
     * Each call inflates a fresh view with attachToRoot false and then adds it itself; the
     * returned page is the key that isViewFromObject compares against.
     */
    public final Object instantiateItem(ViewGroup container, int position) {
        try {
            ViewGroup page = (ViewGroup) LayoutInflater.from(HelpHideThisAppService.getContext(this.service)).inflate(this.layoutIds[position], container, false);
            container.addView(page);
            return page;
        } catch (Exception e) {
            Logger.log(e);
            // On failure the container itself is returned as the key; no child page equals it, so
            // that page stays empty.
            return container;
        }
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // object is the page returned by instantiateItem; removal errors are only logged.
            container.removeView((View) object);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public final CharSequence getPageTitle(int getItemPosition) {
        // titles must have at least as many entries as layoutIds, since the count comes from
        // layoutIds.
        return this.titles[getItemPosition];
    }

    public final int getCount() {
        return this.layoutIds.length;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
