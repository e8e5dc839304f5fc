package com.qualezo.applock.stronglock.themes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import com.qualezo.applock.stronglock.vault.DeviceMediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;
import unnamed.AnimationIds;
import unnamed.ThemeApi;

/**
 * The phone and the network the theme tests run on: the theme server stand-in on this machine (one
 * per test run, serving stubs/themeserver/subjects), the app's `stronglock.api.url` setting, and the
 * user's taps on the theme screens.
 */
final class ThemeDevice {
    private static String serverUrl;

    private ThemeDevice() {
    }

    /** Points the app at the theme server stand-in, starting it on first use. */
    static void serveThemes() {
        if (serverUrl == null) {
            try {
                serverUrl = new ThemeServer(ThemeServer.defaultSubjects(new File("."))).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        pointAppAt(serverUrl);
    }

    /** Points the app at a port of this machine where nothing listens: the theme server is down. */
    static void serverDown() {
        try (ServerSocket socket = new ServerSocket(0)) {
            pointAppAt("http://127.0.0.1:" + socket.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The setting is read when the app first builds its theme API, once per process: the app's theme API
     * is dropped as in a new process (Robolectric keeps static fields between tests).
     */
    private static void pointAppAt(String url) {
        System.setProperty("stronglock.api.url", url);
        AnimationIds.retrofit = null;
        try {
            Field instance = ThemeApi.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher: unlocks with the passcode, then opens the store from the home screen's drawer. */
    static LookListActivity openStoreFromHome(AppDriver driver, String passcode) {
        // The lock may draw over other apps (otherwise the lock screen first asks for it).
        ShadowSettings.setCanDrawOverlays(true);
        Activity boot = driver.start(AppDriver.launcherIntent());
        AppDriver.idle(1500);
        enterPasscode(boot, passcode);
        Activity home = driver.followNext();
        assertNotNull("home screen", home);
        home.findViewById(R.id.stronglock_item_themes).performClick();
        AppDriver.idle(100);
        return (LookListActivity) driver.followNext();
    }

    /** Taps the digits (and, when it shows, the confirm key) on the passcode keypad on screen. */
    static void enterPasscode(Activity activity, String digits) {
        int[] keys = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5,
                R.id.number6, R.id.number7, R.id.number8, R.id.number9};
        for (char c : digits.toCharArray()) {
            shownView(activity.getWindow().getDecorView(), keys[c - '0']).performClick();
            AppDriver.idle(50);
        }
        AppDriver.idle(300);
    }

    /** The shown view with the id (keypads of hidden pages share the ids). */
    static View shownView(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no shown view " + root.getResources().getResourceEntryName(id));
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /**
     * Places the photos in the phone's Pictures/folder, known to its media store, with storage access
     * granted; returned newest first, as the phone lists them.
     */
    static List<File> placePhotos(String folder, int count) {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceMediaStore mediaStore = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        List<File> photos = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            File photo = new File(dir, "IMG_" + (100 + i) + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(20 * i, 100, 200));
            try (OutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            photo.setLastModified(now - 60_000L * i);
            mediaStore.scan(photo);
            photos.add(photo);
        }
        return photos;
    }

    /** Taps the photo keys of the DIY keypad on screen (key k is the k-th photo). */
    static void tapPhotoKeys(Activity activity, int... keys) {
        int[] ids = {R.id.p0, R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8, R.id.p9};
        for (int key : keys) {
            shownView(activity.getWindow().getDecorView(), ids[key]).performClick();
            AppDriver.idle(50);
        }
        AppDriver.idle(300);
    }

    /** The grid of the store's page (0 pattern, 1 passcode, 2 DIY), after showing that page. */
    static RecyclerView page(LookListActivity store, int position) {
        ViewPager pager = store.findViewById(R.id.stronglock_viewpager);
        pager.setCurrentItem(position);
        AppDriver.idle(100);
        Fragment page = store.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.stronglock_viewpager + ":" + position);
        return (RecyclerView) page.getView();
    }

    /** The subject names a store page shows, in order. */
    static List<String> subjectNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.stronglock_tv_subject)).getText().toString());
        }
        return names;
    }

    /** Taps the cell at the position (the cell itself is the click target in every theme grid). */
    static void tapCell(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("cell " + position, holder);
        holder.itemView.performClick();
        AppDriver.idle(100);
    }

    /** Whether the check mark of the cell at the position shows. */
    static boolean checked(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.stronglock_img_item_them_check).getVisibility() == View.VISIBLE;
    }

    /** Hands the finished activity's result to the activity that started it for one, as the system does. */
    static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppDriver.idle(100);
    }

    /** Runs the main looper (and lets background threads work) until the condition holds, at most 5 s. */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppDriver.idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The drawable resource the view's background was made from. */
    static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
