package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.HelpOnUsageAccessService;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Static UI, media and system helpers.
 */
public final class AppLockHelper {
    private static final long DOUBLE_CLICK_TIME_DELTA = 500;
    private static long lastClickTime = 0;

    /** Use this to prevent user double tap UI components as fast as possible */
    public static boolean isDoubleClick() {
        long clickTime = SystemClock.elapsedRealtime();
        long delta = clickTime - lastClickTime;
        // A tap is rejected when it comes less than 500 ms after the last accepted tap, and
        // rejected taps do not move lastClickTime. For example, with taps at 0, 400 and 800 ms,
        // the 800 ms tap is accepted because it is measured from 0. A delta of 0 is not counted as
        // a double click. The state is static, so it is shared by every view.
        if (0 < delta && delta < DOUBLE_CLICK_TIME_DELTA) {
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }


    private static Uri getMediaUri(@NonNull Context context, String uniqueId) {
        try {
            if (uniqueId == null || uniqueId.isEmpty()) {
                return null;
            }

            Uri uri;

            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(new File(uniqueId));
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver
                        .query(MediaStore.Files.getContentUri("external"),
                                new String[]{MediaStore.Files.FileColumns._ID},
                                MediaStore.Files.FileColumns.DATA + " = ?",
                                new String[]{uniqueId},
                                MediaStore.Files.FileColumns.DATE_ADDED + " desc");

                cursor.moveToFirst();
                // isAfterLast right after moveToFirst means the cursor is empty, i.e. no row
                // exists for this path.
                if (cursor.isAfterLast()) {
                    cursor.close();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DATA, uniqueId);
                    uri = contentResolver
                            .insert(MediaStore.Files.getContentUri("external"), values);
                } else {
                    int imageId = cursor.getInt(cursor
                            .getColumnIndex(MediaStore.MediaColumns._ID));
                    uri = MediaStore.Files.getContentUri("external").buildUpon()
                            .appendPath(Integer.toString(imageId)).build();
                    cursor.close();
                }
            }
            return uri;
        } catch (Exception e) {
            Logger.report(e);
            return null;
        }
    }


    public static void openMedia(Context context, GalleryMediaItem item) {

        // item.uniqueId must not be null, or the File constructor throws NullPointerException. The
        // absolute path is what the DATA query matches against.
        Uri uri = getMediaUri(context, new File(item.uniqueId).getAbsolutePath());
        Intent intent = new Intent();
        // Returns silently when no Uri can be found.
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 24) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The grant flags let whichever app the user picks open the content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (item.isVideo()) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
        } else if (item.isPhoto()) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
        }
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.stronglock_lbl_choose_app)));
        } catch (Exception e) {
            AppUtils.showMessage(R.string.stronglock_feature_not_avaiable);
        }
    }


    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
    }

    /**
     * Any exception is ignored, including when the package has no launch intent.
     */
    public static void launchApp(final Context context, final String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) { }
    }

    /**
     * Open usage access settings page
     * @param activity Activity to invoke intent
     */
    public static void openUsageAccessSettings(Activity activity) {
        if (activity == null) {
            return;
        }

        // The helper service starts 200 ms later, after the settings screen has been launched.
        // startForegroundService is used because plain background service starts are restricted
        // from API 26. Errors are ignored.
        new Handler().postDelayed(() -> {
            try {
                Intent service = new Intent(activity, HelpOnUsageAccessService.class);
                ContextCompat.startForegroundService(activity, service);
            } catch (Exception ignored) {}
        }, 200);

        try {
            Intent usageAccess = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Falls back to the general settings screen on devices that have no usage-access
            // screen.
            if (usageAccess.resolveActivity(activity.getPackageManager()) == null) {
                activity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            } else {
                activity.startActivity(usageAccess);
            }
        } catch (Exception e) {
            AppUtils.showText(activity, activity.getString(R.string.stronglock_please_try_again));
        }
    }


    public static void openInStore(final Context context, final String packageName) {
        try {
            String marketUrl = "market://details?id=" + packageName;
            context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(marketUrl)));
        } catch (Exception e) {
            Logger.log("ERROR_OPEN_APP_INSTORE: " + e.getMessage());
        }
    }

    public static void toggleKeyboard(Context context, View view, boolean show) {
        if (show) {
            // The keyboard is only requested if the view actually takes focus.
            if (view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            hideKeyboard(context, view);
        }
    }

    /** Keep show/hide of keyboard state*/
    public static boolean keyboardVisible;

    /** Add a global layout listener to know when keyboard visibility state changes */
    public static void addKeyboardListener(View view, final ViewGroup container) {
        // The listener is never removed, so it lives as long as the view's tree observer.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(view, container));
    }

    /** Set visibility for multiple views */
    public static void setVisibility(int visibilityflag, View... views) {
        // Null entries are skipped.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibilityflag);
            }
        }
    }


    /**
     * Any fragment already under classTag is removed in the same transaction, so only one dialog
     * with that tag is shown. Because of addToBackStack, Back reverts the whole transaction,
     * including the removal.
     */
    public static void showDialog(final AppCompatActivity activity, final DialogFragment dialog, String classTag) {
        FragmentTransaction fragTransaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment previousBeaconDialog = activity.getSupportFragmentManager().findFragmentByTag(classTag);
        if (previousBeaconDialog != null) {
            fragTransaction.remove(previousBeaconDialog);
        }
        fragTransaction.addToBackStack(null);
        dialog.show(fragTransaction, classTag);
    }

    /**
     * Contexts that are not an AppCompatActivity show nothing.
     */
    public static void showDialog(final Context context, final DialogFragment dialog, String classTag) {
        if (context instanceof AppCompatActivity) {
            showDialog((AppCompatActivity)context, dialog, classTag);
        }
    }

    public static void loadImage(final Context context, final String url,
                                 final ImageView imageView, int placeHolderId) {
        if (context == null || StringUtils.isEmpty(url) || imageView == null) return;

        // Uses Picasso with a placeholder. The other loaders here use Glide.
        Picasso.with(context)
                .load(url)
                .placeholder(placeHolderId)
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || StringUtils.isEmpty(url) || imageView == null) return;

        Glide.with(context).load(url).into(imageView);
    }

    /** Load image from file path */
    public static void loadCachedImage(Context context, String url, ImageView imageView) {
        if (context == null || StringUtils.isEmpty(url) || imageView == null) return;

        // The file's modification time is used as the Glide signature, so an edited file at the
        // same path is reloaded instead of served from cache. A missing file loads nothing and
        // leaves imageView unchanged.
        File myImageFile = new File(url);
        if (myImageFile.exists()) {
            Glide.with(context).load(url).signature(new LastModifiedKey(myImageFile.lastModified())).into(imageView);
        }
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        if (context == null || StringUtils.isEmpty(url) || imageView == null) return;

        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCachedImage(Context context, String url, ImageView imageView, boolean cached) {
        loadCachedImage(context, url, imageView);
    }
}
