/*
 * A drawer toggle for StartActivity's toolbar that, each time the drawer opens, may turn off the
 * prevent-uninstall entry in the navigation view. The open and close descriptions come from the
 * fixed drawer string resources.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.myview.navigate.MyNavigationView;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    private StartActivity activity;

    public NavigationDrawerToggle(StartActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity2, drawerLayout, toolbar, R.string.stronglock_open_drawer, R.string.stronglock_close_drawer);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // Closing the drawer only runs the base handling.
        super.onDrawerClosed(drawerView);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        MyNavigationView navigationView = this.activity.mMyNavigationView;
        // All three conditions must hold: the promo is not hidden, the app is not rated, and the
        // device admin is active for the navigation view's context. The checks short-circuit, so
        // the admin lookup runs only when the first two pass.
        boolean canPromo = !AppUtils.isPromoHidden() && !AppUtils.isRated() && DeviceAdminManager.getInstance().isAdminActive2(navigationView.getContext());
        if (canPromo) {
            navigationView.disablePreventUninstall();
        }
    }
}
