// Stand-in for the unserved utility library com.utility (UtilsLib), written from this app's
// callers: only the members they use.
package com.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public final class UtilsLib {

    /** Authority of the app's FileProvider, declared in the manifest. */
    private static final String FILE_PROVIDER_AUTHORITY = "com.qualezo.applock.stronglock.fileprovider";

    private UtilsLib() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when a service of this class is among the running services the system reports to this
     * app (its own services).
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** True for a null or empty list. */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Hides the soft keyboard opened for this field (called when its dialog is dismissed).
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for the activity's focused view, or hides it when show is false.
     */
    public static void setKeyboardVisible(Activity activity, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A content uri for the file at path, served by the app's FileProvider so that other apps can
     * read it when the intent grants read permission.
     */
    public static Uri getProviderUri(Context context, String path) {
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
    }

    /** The uri to share the file at path: the FileProvider uri. */
    public static Uri getUriFromPath(Context context, String path) {
        return getProviderUri(context, path);
    }
}
