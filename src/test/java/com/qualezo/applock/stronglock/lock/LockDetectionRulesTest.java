package com.qualezo.applock.stronglock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.service.ShowLockingService;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;
import com.qualezo.applock.stronglock.view.unlock.TypeFingerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;
import unnamed.AppUtils;

/**
 * The rules DetermineAppServices' poll rests on: which usage event puts an app in front, how long
 * an unlocked app stays open (the auto-lock timeout kept in Paper), and the screen-off policy.
 */
@RunWith(RobolectricTestRunner.class)
public class LockDetectionRulesTest {
    private static final String SELF = "com.qualezo.applock.stronglock";
    private LockFlow flow;

    @After
    public void tearDown() {
        if (flow != null) {
            flow.stopAll();
        }
    }

    @Test
    public void bootStartsDetectionInTheForeground() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppDriver.idle(0);
        DetermineAppServices detector = flow.started(DetermineAppServices.class);
        assertNotNull(detector);
        assertEquals(142, shadowOf(detector).getLastForegroundNotificationId());
        // on the channel MyApplication makes; its own view, whose button opens the app's lock screen
        Notification notification = shadowOf(detector).getLastForegroundNotification();
        NotificationManager notifications = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        View content = notification.contentView.apply(AppDriver.app(), new FrameLayout(AppDriver.app()));
        content.findViewById(R.id.stronglock_open_app).performClick();
        AppDriver.idle(0);
        Intent opened = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(BootActivity.class.getName(), opened.getComponent().getClassName());

        assertNotNull("and it covers a locked app", flow.bringToFront(LockFlow.LOCKED));
    }

    @Test
    public void onlyALockedAppMovingToTheFrontIsCovered() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        flow.openAppFromLauncher();

        flow.event(LockFlow.LOCKED, LockFlow.LOCKED + ".MainActivity", UsageEvents.Event.MOVE_TO_BACKGROUND);
        flow.poll();
        assertNull("moving to the background is not coming to the front", flow.started(ShowLockingService.class));
        assertNull("an app that is not locked", flow.bringToFront(LockFlow.OTHER));
        assertNull("the lock app itself", flow.bringToFront(SELF));

        flow.event(LockFlow.LOCKED, LockFlow.LOCKED + ".MainActivity", UsageEvents.Event.MOVE_TO_FOREGROUND);
        flow.event(LockFlow.OTHER, LockFlow.OTHER + ".MainActivity", UsageEvents.Event.MOVE_TO_FOREGROUND);
        flow.poll();
        assertNull("the latest app in front counts", flow.started(ShowLockingService.class));

        flow.event(LockFlow.LOCKED, LockFlow.LOCKED + ".MainActivity", UsageEvents.Event.MOVE_TO_FOREGROUND);
        flow.event(SELF, TypeFingerActivity.class.getName(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        flow.poll();
        assertNotNull("the finger activity over the locked app leaves it in front", flow.started(ShowLockingService.class));

        flow.poll();
        assertNull("staying in the locked app does not open the lock again", flow.started(ShowLockingService.class));
    }

    /** The lock screen over LOCKED, answered with the right passcode. */
    private void unlockLockedApp() {
        ShowLockingService lock = flow.lockScreenOverLockedApp();
        LockFlow.tap(lock.unlockView, R.id.number1, R.id.number2, R.id.number3, R.id.number4);
        flow.system();
    }

    /** The timeout as the settings' timeout dialog stores it (ms, -1 = until the screen goes off). */
    private static void setAutoLockTimeout(int timeout) {
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", timeout);
        AppUtils.onAutoLockTimeoutChanged();
        if (timeout == -1) {
            AppUtils.setLockOnScreenOff(true);
        }
    }

    @Test
    public void anUnlockedAppStaysOpenUntilTheTimeoutAfterLeavingIt() throws InterruptedException {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        setAutoLockTimeout(2000);
        unlockLockedApp();

        assertNull(flow.bringToFront(LockFlow.OTHER));
        assertNull("back within the timeout", flow.bringToFront(LockFlow.LOCKED));
        assertNull(flow.bringToFront(LockFlow.OTHER));
        Thread.sleep(2100);
        assertNotNull("back after the timeout", flow.bringToFront(LockFlow.LOCKED));
    }

    @Test
    public void withNoTimeoutLeavingTheAppLocksItAgain() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        unlockLockedApp();

        assertNull(flow.bringToFront(LockFlow.OTHER));
        assertNotNull(flow.bringToFront(LockFlow.LOCKED));
    }

    @Test
    public void untilScreenOffAppsStayUnlockedUntilTheScreenGoesOffAndOn() {
        flow = new LockFlow(1, "[1, 2, 3, 4]");
        setAutoLockTimeout(-1);
        unlockLockedApp();

        assertNull(flow.bringToFront(LockFlow.OTHER));
        assertNull("the screen stayed on", flow.bringToFront(LockFlow.LOCKED));

        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppDriver.idle(0);
        assertNull(flow.bringToFront(LockFlow.OTHER));
        assertNotNull("the screen went off and on", flow.bringToFront(LockFlow.LOCKED));
    }
}
