package com.qualezo.applock.stronglock.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * The phone the vault tests run on: storage and the lock's overlay granted, a media store with its
 * scanner, photo and video files placed in the public folders, and the user's hand (taps, dialog buttons, the back key) moving
 * between the screens the app opens.
 */
final class VaultDevice {
    final AppDriver driver = new AppDriver();
    final DeviceMediaStore store;

    VaultDevice() {
        this(true);
    }

    VaultDevice(boolean storageGranted) {
        // A new process on the phone: the file provider's folder roots of an earlier test (another
        // temporary storage folder) and the time of its last tap are forgotten.
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            java.lang.reflect.Field lastClick = unnamed.AppLockHelper.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Setup gave the lock its overlay permission.
        ShadowSettings.setCanDrawOverlays(true);
        if (storageGranted) {
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        store = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        // The scanner also answers the scan broadcasts the app sends.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        AppDriver.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                store.scan(new File(intent.getData().getPath()));
            }
        }, filter);
    }

    static File pictures(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    static File movies(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder);
    }

    /** [external storage]/dont_remove/.vault, where the app keeps moved-in files. */
    static File vault() {
        return new File(Environment.getExternalStorageDirectory(), "dont_remove/.vault");
    }

    /** Where a file moved in from that folder lies in the vault. */
    static File inVault(File original) {
        return new File(vault(), original.getAbsolutePath());
    }

    /**
     * A JPEG taken by the camera: width x height, the left half blue and the right half red, added to
     * the media store. Each new file is a second newer than the one before (the gallery lists newest
     * first).
     */
    File placePhoto(File folder, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.BLUE : Color.RED);
            }
        }
        folder.mkdirs();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out));
        }
        return added(file);
    }

    /** A small MP4 file (an ftyp box and an empty mdat box), added to the media store. */
    File placeVideo(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] mdat = {0, 0, 0, 16, 'm', 'd', 'a', 't', 1, 2, 3, 4, 5, 6, 7, 8};
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(mdat);
        }
        return added(file);
    }

    /** A file of no bytes (a broken download) that the media store lists as a photo. */
    File placeEmptyPhoto(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        assertTrue(file.createNewFile());
        return added(file);
    }

    /** Opens the screen with the intent the app itself sends for it. */
    <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable extra) {
        Intent intent = new Intent(AppDriver.app(), screen);
        if (key != null) {
            intent.putExtra(key, extra);
        }
        return screen.cast(driver.start(intent));
    }

    private long clock = 1_700_000_000_000L;

    private File added(File file) {
        clock += 1000;
        assertTrue(file.setLastModified(clock));
        store.scan(file);
        return file;
    }

    /** Lets the app's main thread and background tasks run until the condition holds (10 s at most). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            AppDriver.idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppDriver.idle(100);
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : driver.started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started by the driver: " + activity);
    }

    /** The screen the app asked for next: the one below is paused and stopped, as on a phone. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(AppDriver.app()).peekNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        assertEquals(String.valueOf(next), expected.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        ActivityController<? extends Activity> below = controllerOf(from);
        below.pause();
        T activity = (T) driver.followNext();
        below.stop();
        AppDriver.idle(100);
        return activity;
    }

    /**
     * The screen closed (by itself, or by the back key first): its result goes to the screen below,
     * which comes back to the front.
     */
    void closed(Activity top, Activity below) {
        if (!top.isFinishing()) {
            top.onBackPressed();
        }
        assertTrue(top.getClass().getSimpleName() + " did not close", top.isFinishing());
        ShadowActivity shadowTop = shadowOf(top);
        ActivityController<? extends Activity> topController = controllerOf(top);
        topController.pause().stop().destroy();
        try {
            shadowOf(below).receiveResult(top.getIntent(), shadowTop.getResultCode(), shadowTop.getResultIntent());
        } catch (RuntimeException startedWithoutResult) {
            // Opened with startActivity: nothing goes back.
        }
        if (!below.isFinishing()) {
            controllerOf(below).restart().resume();
        }
        AppDriver.idle(100);
    }

    /** Taps the list row at that position (the row's own view is its clickable card). */
    static void tapRow(RecyclerView list, int position) {
        // A person's taps are half a second apart at least (the app ignores quicker second taps).
        AppDriver.idle(500);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        assertTrue(holder.itemView.performClick());
        AppDriver.idle(50);
    }

    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layOut(RecyclerView list) {
        AppDriver.idle(50);
        if (list.getWidth() == 0 || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
    }

    static void tap(Activity activity, int id) {
        AppDriver.idle(500);
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
        AppDriver.idle(50);
    }

    /** True once no dialog (such as a task's progress dialog) is on screen. */
    static boolean noDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    static String title(Activity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.stronglock_tv_title)).getText().toString();
    }

    /** Presses a button of the dialog on screen. */
    static void answerDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not showing", dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
        AppDriver.idle(50);
    }

    static void confirmDialog() {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the item at that position of the popup menu on screen. */
    static void chooseFromMenu(int position, String expected) {
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = findList(popup.getContentView());
        assertEquals(expected, ((MenuItem) list.getAdapter().getItem(position)).getTitle().toString());
        list.performItemClick(null, position, position);
        AppDriver.idle(100);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The passcode typed on BootActivity's keypad. */
    static void typePasscode(Activity lock, String digits) {
        int[] keys = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5,
                R.id.number6, R.id.number7, R.id.number8, R.id.number9};
        for (char c : digits.toCharArray()) {
            tap(lock, keys[c - '0']);
        }
        AppDriver.idle(500);
    }

    /** The pixel colours of the photo as a viewer shows it: decoded, then turned as its EXIF tag says. */
    static int[][] shownPixels(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        int degrees = new android.media.ExifInterface(file.getPath()).getAttributeInt(
                android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
        int turns = degrees == android.media.ExifInterface.ORIENTATION_ROTATE_90 ? 1
                : degrees == android.media.ExifInterface.ORIENTATION_ROTATE_180 ? 2
                : degrees == android.media.ExifInterface.ORIENTATION_ROTATE_270 ? 3 : 0;
        int[][] pixels = new int[bitmap.getHeight()][bitmap.getWidth()];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                pixels[y][x] = bitmap.getPixel(x, y);
            }
        }
        for (int i = 0; i < turns; i++) {
            pixels = turnClockwise(pixels);
        }
        return pixels;
    }

    private static int[][] turnClockwise(int[][] pixels) {
        int height = pixels.length;
        int width = pixels[0].length;
        int[][] turned = new int[width][height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x][height - 1 - y] = pixels[y][x];
            }
        }
        return turned;
    }

    /** Mostly blue (true) or mostly red (false). */
    static boolean isBlue(int color) {
        return Color.blue(color) > 150 && Color.red(color) < 100;
    }

    static boolean isRed(int color) {
        return Color.red(color) > 150 && Color.blue(color) < 100;
    }
}
