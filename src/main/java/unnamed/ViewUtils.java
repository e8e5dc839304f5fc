/*
 * Static helpers for views and device services: a network check, vibration, an installed-app
 * check, a background change deferred through View.post, hiding three views and a null-safe test
 * for an empty list. It also holds the fade animation instance that several click listeners start
 * on pressed views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.List;

public final class ViewUtils {

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context == null) return false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Only Wi-Fi or mobile networks count; any other type, or no active network, returns
        // false, and the connected state of the network info is not checked.
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * One instance shared by several click listeners; no duration is set here.
     */
    public static final AlphaAnimation FADE_ANIMATION =
            new AlphaAnimation(1.0f, 0.5f);

    public static void vibrate2(Context context, long duration) {


        // A null context makes this do nothing.
        if(context != null) {
           context.getSystemService(Context.VIBRATOR_SERVICE);
           // API 26 and up use a one-shot VibrationEffect with amplitude 10 on the 1 to 255 scale;
           // older versions use the deprecated duration-only call.
           if(Build.VERSION.SDK_INT >= 26){
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(duration,10));
            }
            else {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
            }

        }
    }


    public static boolean isAppInstalled(Context context, String uri) {
        boolean installed = false;
        try {
            // A null or empty package name returns false without asking the package manager.
            if (null == uri || uri.isEmpty()) {
                installed = false;
            } else {
                // getApplicationInfo throws when the package is not installed, and the catch turns
                // that into false.
                context.getPackageManager().getApplicationInfo(uri, 0);
                installed = true;
            }
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    public static void setBackgroundDelayed(View view, Drawable drawable) {
        if (view != null) {
            // Posting runs the change on the view's UI thread after the messages already queued; a
            // null view is ignored.
            view.post(new BackgroundSetter(view, drawable));
        }
    }

    // Hides the first three views; the count argument is not used.
    public static void hideViews(int buttonsCount, View... views) {
        // views must hold at least three entries, or indexing throws
        // ArrayIndexOutOfBoundsException; null entries are skipped.
        for (int i = 0; i < 3; ++i) {
            if (views[i] != null) {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    public static <T> boolean isNotEmpty(List<T> collection) {
        // null and empty lists both count as empty.
        return !(collection == null || collection.isEmpty());
    }


}
