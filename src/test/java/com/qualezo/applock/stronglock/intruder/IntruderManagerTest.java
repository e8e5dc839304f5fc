package com.qualezo.applock.stronglock.intruder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.IntrudeMgrActivity;
import com.qualezo.applock.stronglock.view.gallery.housebreaker.ViewIntrudeImgActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.stronglock.looks.myview.UnlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import unnamed.AppUtils;
import unnamed.GalleryMediaItem;
import unnamed.ThemePrefs;

/**
 * The intruder manager: from the drawer it lists the picture a wrong passcode took, opens it, saves
 * a copy to the gallery and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrontCamera.class)
public class IntruderManagerTest {

    @Before
    public void phone() {
        IntruderSelfieTest.phoneWithFrontCamera();
    }

    @Test
    public void managerListsOpensSavesAndDeletesThePicture() throws Exception {
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode(IntruderSelfieTest.PASSCODE);
        // Selfies on, after one wrong attempt (what the drawer's switch and chooser store).
        ThemePrefs prefs = ThemePrefs.getInstance(AppDriver.app());
        prefs.putBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", true);
        prefs.preferences.edit().putInt("stronglock_key_count_incorrect_password", 1).apply();

        UnlockView lock = IntruderSelfieTest.lockScreen(driver);
        IntruderSelfieTest.enterPasscode(lock, "5555");
        File[] pictures = IntruderSelfieTest.waitForPictures(10000);
        assertEquals(1, pictures.length);
        File picture = pictures[0];

        IntruderSelfieTest.enterPasscode(lock, IntruderSelfieTest.PASSCODE);
        Activity next = driver.followNext();
        assertTrue(String.valueOf(next), next instanceof StartActivity);
        AppDriver.idle(500);
        next.findViewById(R.id.stronglock_item_intruder_manager).performClick();
        IntrudeMgrActivity manager = (IntrudeMgrActivity) driver.followNext();
        RecyclerView list = waitForRows(manager, 1);
        GalleryMediaItem listed = manager.adapter.items.get(0);
        assertEquals(picture.getAbsolutePath(), listed.uniqueId);
        assertEquals(picture.lastModified(), listed.dateAdded);

        // Opens it: the viewer's title is the picture's name, which holds its time.
        list.getChildAt(0).performClick();
        ViewIntrudeImgActivity viewer = (ViewIntrudeImgActivity) driver.followNext();
        AppDriver.idle(300);
        assertEquals(picture.getName(), ((TextView) viewer.findViewById(R.id.stronglock_tv_title)).getText().toString());

        viewer.findViewById(R.id.stronglock_tv_save_to_gallery).performClick();
        confirm();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Intruder/" + picture.getName());
        assertTrue(copy.exists());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(copy.toPath()));
        viewer.onBackPressed();
        // Back in the manager, which loads the list again.
        Vector<GalleryMediaItem> shown = manager.adapter.items;
        shadowOf(manager).receiveResult(viewer.getIntent(), Activity.RESULT_CANCELED, null);
        for (int i = 0; i < 100 && manager.adapter.items == shown; i++) {
            AppDriver.idle(50);
            Thread.sleep(20);
        }
        list = waitForRows(manager, 1);

        // A long press selects it; delete asks, then removes the file and empties the list.
        assertTrue(list.getChildAt(0).performLongClick());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.stronglock_ll_bottom_nav_container).getVisibility());
        manager.findViewById(R.id.stronglock_tv_delete).performClick();
        confirm();
        waitForRows(manager, 0);
        assertFalse(picture.exists());
        assertEquals(0, IntruderSelfieTest.pictures().length);
        assertEquals(View.GONE, manager.findViewById(R.id.stronglock_ll_bottom_nav_container).getVisibility());
    }

    /** Presses the positive button of the question on screen. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
    }

    /** Waits for the list (loaded on a background thread) to show the number of rows, and lays it out. */
    static RecyclerView waitForRows(IntrudeMgrActivity manager, int rows) throws InterruptedException {
        RecyclerView list = manager.findViewById(R.id.stronglock_recycler_view);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != rows; i++) {
            AppDriver.idle(50);
            Thread.sleep(20);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(rows, list.getChildCount());
        return list;
    }
}
