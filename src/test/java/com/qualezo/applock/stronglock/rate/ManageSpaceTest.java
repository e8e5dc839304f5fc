package com.qualezo.applock.stronglock.rate;

import static com.qualezo.applock.stronglock.rate.RateDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.cache.EmptyDataCacheActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import unnamed.AppLockPrefs;

/**
 * The app's "manage space" screen (the manifest's manageSpaceActivity, EmptyDataCacheActivity), opened
 * as the system's app settings open it, once the app is unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSpaceTest {
    private AppDriver driver;
    private StartActivity home;

    @Before
    public void setUp() throws Exception {
        // The data layer's singleton would keep a previous test's application (one process per test on a phone).
        java.lang.reflect.Field instance = unnamed.AppDataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        driver = new AppDriver();
        home = RateDevice.unlockToHome(driver);
    }

    /** Sizes: everything under the files folder is data; both cache folders, nested files too, are cache. */
    @Test
    public void showsTheRealSizesOfTheDataAndCacheFolders() throws Exception {
        place(new File(AppDriver.app().getFilesDir(), "notes/2024/a.txt"), 3000);
        place(new File(AppDriver.app().getFilesDir(), "b.bin"), 1200);
        place(new File(AppDriver.app().getCacheDir(), "thumbs/t1.jpg"), 5000);
        place(new File(AppDriver.app().getExternalCacheDir(), "c.tmp"), 700);

        Activity screen = openManageSpace();
        assertEquals("Data: " + size(folderBytes(AppDriver.app().getFilesDir())), text(screen, R.id.stronglock_tv_data));
        assertEquals("Cache: " + size(folderBytes(AppDriver.app().getCacheDir()) + 700), text(screen, R.id.stronglock_tv_cache));
    }

    /** Clearing the cache empties both cache folders and shows 0. */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        place(new File(AppDriver.app().getCacheDir(), "thumbs/t1.jpg"), 5000);
        place(new File(AppDriver.app().getExternalCacheDir(), "c.tmp"), 700);
        Activity screen = openManageSpace();

        tap(screen.findViewById(R.id.stronglock_lnl_clear_cache));
        assertEquals(0, folderBytes(AppDriver.app().getCacheDir()));
        assertEquals(0, folderBytes(AppDriver.app().getExternalCacheDir()));
        assertEquals("Cache: " + size(0), text(screen, R.id.stronglock_tv_cache));
        assertFalse(screen.findViewById(R.id.stronglock_lnl_clear_cache).isEnabled());
    }

    /**
     * Clearing data asks first; yes clears the stored settings and the files, closes the app's other
     * screens and counts down to quitting.
     */
    @Test
    public void clearDataAsksThenClearsSettingsAndFilesAndQuits() throws Exception {
        File note = new File(AppDriver.app().getFilesDir(), "notes/a.txt");
        place(note, 3000);
        Activity screen = openManageSpace();

        tap(screen.findViewById(R.id.stronglock_lnl_clear_data));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(AppLockPrefs.getInstance(home).isAppSetupFinished());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(AppLockPrefs.getInstance(home).isAppSetupFinished());
        assertTrue(AppDriver.app().getSharedPreferences("STRONGLOCK_PREF", 0).getAll().isEmpty());
        assertFalse(note.exists());
        assertEquals("Data: " + size(0), text(screen, R.id.stronglock_tv_data));
        assertTrue(home.isFinishing());
        assertFalse(screen.isFinishing());
        assertEquals("App Lock will quit after 3 seconds", ShadowToast.getTextOfLatestToast());
        AppDriver.idle(3500);
        assertTrue(screen.isFinishing());
    }

    /** As the system's app settings open it: the application's manageSpaceActivity by name. */
    private Activity openManageSpace() {
        String name = AppDriver.app().getApplicationInfo().manageSpaceActivityName;
        Intent intent = new Intent(Intent.ACTION_DEFAULT).setClassName(AppDriver.app().getPackageName(), name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity screen = driver.start(intent);
        assertTrue(String.valueOf(screen), screen instanceof EmptyDataCacheActivity);
        return screen;
    }

    private static void place(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    private static long folderBytes(File dir) throws IOException {
        if (!dir.exists()) {
            return 0;
        }
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            return paths.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        }
    }

    private static String size(long bytes) {
        return Formatter.formatFileSize(AppDriver.app(), bytes);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
