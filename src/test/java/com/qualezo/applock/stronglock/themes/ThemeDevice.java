package com.qualezo.applock.stronglock.themes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.LookListActivity;

import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;
import unnamed.AnimationIds;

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

    /** The setting is read when the app first builds its theme API, once per process (a new test is a new process). */
    private static void pointAppAt(String url) {
        System.setProperty("stronglock.api.url", url);
        AnimationIds.retrofit = null;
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
