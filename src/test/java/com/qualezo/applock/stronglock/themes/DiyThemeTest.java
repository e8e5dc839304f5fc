package com.qualezo.applock.stronglock.themes;

import static com.qualezo.applock.stronglock.themes.ThemeDevice.page;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.tapCell;
import static com.qualezo.applock.stronglock.themes.ThemeDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.config.DoLockActivity;
import com.qualezo.applock.stronglock.view.config.DoLockConfirmPassActivity;
import com.qualezo.applock.stronglock.view.config.GallPhotoActivity;
import com.qualezo.applock.stronglock.view.config.PickPhotoActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryMediaItem;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeRepository;

/**
 * The DIY photo theme job: from the theme store, ten photos of the phone and a code tapped twice on
 * them become the lock screen's keypad and secret.
 */
@RunWith(RobolectricTestRunner.class)
public class DiyThemeTest {

    @Test
    public void diyThemeMadeFromPhotosOnThePhoneLocksTheApp() {
        ThemeDevice.serveThemes();
        List<File> photos = ThemeDevice.placePhotos("Trip", 11);
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        LookListActivity store = ThemeDevice.openStoreFromHome(driver, "1234");

        tapCell(page(store, 2), 1);
        DoLockActivity diy = (DoLockActivity) driver.followNext();
        diy.findViewById(R.id.stronglock_btn_diy_choose_photos).performClick();
        GallPhotoActivity albums = (GallPhotoActivity) driver.followNext();
        RecyclerView albumGrid = albums.findViewById(R.id.stronglock_rv_gallery);
        waitFor("the phone's albums", () -> albumGrid.getAdapter().getItemCount() == 1);
        AppDriver.idle(100);
        tapCell(albumGrid, 0);
        PickPhotoActivity picker = (PickPhotoActivity) driver.followNext();
        RecyclerView photoGrid = picker.findViewById(R.id.stronglock_rv_photos);
        assertEquals(11, photoGrid.getAdapter().getItemCount());
        View confirmPhotos = picker.findViewById(R.id.stronglock_btn_diy_confirm);
        for (int i = 0; i < 10; i++) {
            assertFalse(confirmPhotos.isEnabled());
            photoGrid.scrollToPosition(i);
            AppDriver.idle(50);
            tapCell(photoGrid, i);
        }
        assertTrue(confirmPhotos.isEnabled());
        tapCell(photoGrid, 10);
        assertEquals(picker.getString(R.string.stronglock_select_at_most_10_photos), ShadowToast.getTextOfLatestToast());
        confirmPhotos.performClick();
        DoLockConfirmPassActivity code = (DoLockConfirmPassActivity) driver.followNext();
        View save = code.findViewById(R.id.stronglock_btn_diy_setup_confirm);
        ThemeDevice.tapPhotoKeys(code, 2, 7, 0, 5);
        assertFalse(save.isEnabled());
        ThemeDevice.tapPhotoKeys(code, 2, 7, 0, 5);
        assertTrue(save.isEnabled());
        save.performClick();
        AppDriver.idle(100);
        assertTrue(code.isFinishing());
        assertTrue(diy.isFinishing());

        assertEquals(2, ThemePrefs.getInstance(code).getCurrentTheme());
        assertEquals(1, ThemeManager.getInstance().getCurrentThemeIndex(code));
        List<String> chosen = new ArrayList<>();
        for (File photo : photos.subList(0, 10)) {
            chosen.add(photo.getAbsolutePath());
        }
        assertEquals(chosen, ThemeRepository.getInstance(code).getDiyPhotos(code));

        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        assertTrue(ThemeDevice.shownView(boot.getWindow().getDecorView(), R.id.diyWithIndic).isShown());
        ThemeDevice.tapPhotoKeys(boot, 2, 7, 0, 5);
        assertTrue(driver.followNext() instanceof StartActivity);
    }

    @Test
    public void aSecondCodeThatDiffersIsNotTakenAndAskedAgain() {
        AppDriver driver = new AppDriver();
        AppDriver.setupDoneWithPasscode("1234");
        ArrayList<GalleryMediaItem> selected = new ArrayList<>();
        for (File photo : ThemeDevice.placePhotos("Trip", 10)) {
            GalleryMediaItem item = new GalleryMediaItem();
            item.uniqueId = photo.getAbsolutePath();
            selected.add(item);
        }
        // The intent the photo picker sends with its ten photos.
        Intent intent = new Intent(AppDriver.app(), DoLockConfirmPassActivity.class)
                .putExtra("EXTRA_SELECTED_PHOTOS", selected).putExtra("INDEX_THEME", 0);
        DoLockConfirmPassActivity code = (DoLockConfirmPassActivity) driver.start(intent);
        View save = code.findViewById(R.id.stronglock_btn_diy_setup_confirm);
        TextView message = code.findViewById(R.id.tv_dm_message);

        ThemeDevice.tapPhotoKeys(code, 1, 2, 3, 4);
        ThemeDevice.tapPhotoKeys(code, 4, 3, 2, 1);
        assertFalse(save.isEnabled());
        assertTrue(message.isShown());
        assertEquals(code.getString(R.string.stronglock_passcode_not_match), message.getText().toString());
        ThemeDevice.tapPhotoKeys(code, 1, 2, 3, 4);
        assertTrue(save.isEnabled());
        assertEquals(1, ThemePrefs.getInstance(code).getCurrentTheme());
    }
}
