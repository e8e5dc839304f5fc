package com.qualezo.applock.stronglock.home;

import static com.qualezo.applock.stronglock.home.HomeScreenTest.click;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.grantUsageAccess;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.installApp;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.row;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.shownRows;
import static com.qualezo.applock.stronglock.home.HomeScreenTest.unlockToHome;
import static org.junit.Assert.assertEquals;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.view.home.InstalledAppsFragment;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rules the home list rests on: groups, order, folding.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * Third-party apps come before system apps, each sorted by name ignoring case; a system app
     * labelled with a package name is left out; Settings is listed once (the device lists it, and
     * the loader always adds it) and is locked by default once usage access is granted; a tap on
     * a group's header folds its apps away and a second tap shows them again.
     */
    @Test
    public void appsAreGroupedSortedByNameAndFoldWithTheirHeader() throws Exception {
        installApp("org.example.zebra", "zebra", false);
        installApp("org.example.apple", "Apple", false);
        installApp("org.example.banana", "banana", false);
        installApp("com.android.calculator2", "Calculator", true);
        installApp("com.vendor.service", "com.vendor.service", true);
        installApp("com.android.settings", "Settings", true);
        grantUsageAccess();
        StartActivity home = unlockToHome(new AppDriver());

        InstalledAppsFragment all = home.installedAppsFragment;
        assertEquals(Arrays.asList("Third-party apps (3)", "Apple", "banana", "zebra", "System apps (2)", "Calculator", "Settings"),
                shownRows(all));
        assertEquals(Arrays.asList("System apps (1)", "Settings"), shownRows(home.lockedAppsFragment));

        click(row(all, "Third-party apps (3)"));
        assertEquals(Arrays.asList("Third-party apps (3)", "System apps (2)", "Calculator", "Settings"), shownRows(all));
        click(row(all, "Third-party apps (3)"));
        assertEquals(Arrays.asList("Third-party apps (3)", "Apple", "banana", "zebra", "System apps (2)", "Calculator", "Settings"),
                shownRows(all));
    }
}
