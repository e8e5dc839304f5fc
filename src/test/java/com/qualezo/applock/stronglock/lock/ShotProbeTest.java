package com.qualezo.applock.stronglock.lock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.service.ShowLockingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.FileOutputStream;

import unnamed.ThemeManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotProbeTest {
    private LockFlow flow;

    @After
    public void tearDown() { if (flow != null) flow.stopAll(); }

    private void shot(int type, String name, boolean finger) throws Exception {
        if (finger) {
            ShadowFingerprintManager sensor = Shadow.extract(AppDriver.app().getSystemService(android.content.Context.FINGERPRINT_SERVICE));
            sensor.setIsHardwareDetected(true);
            sensor.setDefaultFingerprints(1);
        }
        flow = new LockFlow(type, "[1, 2, 3, 4]");
        if (finger) ThemeManager.getInstance().setUseFinger(AppDriver.app(), true);
        ShowLockingService lock = flow.lockScreenOverLockedApp();
        AppDriver.idle(1000);
        View root = lock.unlockView.getRootView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/lockwork/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // also the boot activity
        View boot = flow.driver.started.get(0).get().getWindow().getDecorView();
        Bitmap b2 = Bitmap.createBitmap(boot.getWidth(), boot.getHeight(), Bitmap.Config.ARGB_8888);
        boot.draw(new Canvas(b2));
        try (FileOutputStream out = new FileOutputStream("/tmp/lockwork/boot-" + name + ".png")) { b2.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test public void passcode() throws Exception { shot(1, "passcode", false); }
    @Test public void pattern() throws Exception { shot(0, "pattern", false); }
    @Test public void diy() throws Exception { shot(2, "diy", false); }
    @Test public void finger() throws Exception { shot(1, "finger", true); }
}
