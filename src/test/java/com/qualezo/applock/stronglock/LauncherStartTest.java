package com.qualezo.applock.stronglock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;
import com.qualezo.applock.stronglock.view.locking.SplashActivity;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: on a fresh install the launcher leads through the splash screen into setup.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void freshInstallLeadsThroughSplashToFirstSetupPage() {
        AppDriver driver = new AppDriver();
        Activity boot = driver.start(AppDriver.launcherIntent());
        assertTrue(boot instanceof BootActivity);

        Activity splash = driver.followNext();
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        AppDriver.idle(1500);

        Activity setup = driver.followNext();
        assertTrue(String.valueOf(setup), setup instanceof InjectLockActivity);
        AppDriver.idle(500);
        View pager = setup.findViewById(R.id.stronglock_vp_setup);
        assertNotNull(pager);
        assertEquals(0, ((android.support.v4.view.ViewPager) pager).getCurrentItem());
    }
}
