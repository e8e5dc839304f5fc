/*
 * Wires up the hide-this-app help overlay once its view exists: a two-page pager, back handling, a
 * hidden disable text and a Next button. It flags the help as showing through the manager before
 * building the views. HelpPageChangeListener later swaps the button title and shows the disable
 * text after the first page. Any failure is logged and stops the service.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.HelpHideThisAppService;
import com.qualezo.applock.stronglock.view.myview.ButtonBackLayout;

public final class HelpHideSetupRunnable implements Runnable {
    private final HelpHideThisAppService service;

    public final void run() {
        HelpHideThisAppService service = this.service;
        try {
            // When descView is null nothing is set up, the showing flag is left unset and the
            // service keeps running.
            if (service.descView != null) {
                HelpHideThisAppService.getManager().setHideMyAppShowing(true);
                service.pager = (ViewPager) service.descView.findViewById(R.id.stronglock_view_pager);
                // Layouts and titles are paired by index; each array holds two entries, so the
                // pager has two pages.
                service.pager.setAdapter(new HelpPagerAdapter(service, new int[]{R.layout.view_desc_hide_app_page1, R.layout.view_desc_hide_app_page2}, new String[]{"guile1", "guile2"}));
                service.pager.addOnPageChangeListener(new HelpPageChangeListener(service));
                ((ButtonBackLayout) service.descView.findViewById(R.id.stronglock_view_root)).setBackButtonListener(service);
                service.descView.findViewById(R.id.stronglock_ic_back).setOnClickListener(service);
                service.disableHideText = (TextView) service.descView.findViewById(R.id.stronglock_tv_disable_hide);
                // The disable text starts hidden because the pager opens on the first page.
                service.disableHideText.setVisibility(View.INVISIBLE);
                service.disableHideText.setOnClickListener(service);
                service.disableHideText.setTag(Integer.valueOf(0));
                service.titleView = (TextView) service.descView.findViewById(R.id.stronglock_tv_ok);
                // The button reads Next until the listener switches it on a later page.
                service.titleView.setText(R.string.stronglock_next);
                service.titleView.setOnClickListener(service);
            }
        } catch (Exception e) {
            Logger.log("erorL " + e.getMessage(), new Object[0]);
            service.stopSelf();
        }
    }

    public HelpHideSetupRunnable(HelpHideThisAppService service) {
        this.service = service;
    }
}
