/*
 * Stores rating dialog info and counts app opens in shared preferences, launching
 * DlgRateAppActivity on the second counted call of checkAndShowRate. It also keeps an in-memory
 * showRate flag, which is cleared when the dialog is launched and is read and written by
 * isRateShown and setRateShown. markRateShown records a separate flag that is persisted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

public final class RateAppPrefs {
    /**
     * Held only in memory, so it resets when the process restarts; markRateShown does not change
     * it.
     */
    private static boolean showRate;
    private static String RATE_KEY_SHOW = "stronglock_key_show_rate";
    private static String RATE_PREF_NAME = "STRONGLOCK_PREF_SHOW_RATE";


    public static void markRateShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(RATE_PREF_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(RATE_KEY_SHOW, true);
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * The counts argument is not read; the launch point comes from the fixed counter logic below.
     */
    public static boolean checkAndShowRate(Context context, int counts, String name, String link) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(DlgRateAppActivity.PREF_RATE_INFO, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The rating info file gets a flag, the app name and the link on every call, even when no
        // dialog follows.
        editor.putBoolean(DlgRateAppActivity.PREF_RATE_INFO, true);
        editor.putString(DlgRateAppActivity.KEY_APP_NAME, name);
        editor.putString(DlgRateAppActivity.KEY_APP_LINK, link);
        editor.commit();
        preferences = context.getApplicationContext().getSharedPreferences(DlgRateAppActivity.PREF_RATE_COUNTER, 0);
        editor = preferences.edit();
        // The counter reads as 0 when it has never been stored.
        int counter = preferences.getInt(DlgRateAppActivity.KEY_OPEN_COUNT, 0);
        // Traced: counter 0 stores 1 and returns false; counter 1 stores 2, clears showRate, opens
        // the dialog and returns true; counter 2 or more writes nothing and returns false, so the
        // dialog opens at most once for a given stored counter.
        if (counter <= 1) {
            if (counter == 1) {
                editor.putInt(DlgRateAppActivity.KEY_OPEN_COUNT, 2);
                showRate = false;
                editor.commit();
                Intent intent = new Intent(context, DlgRateAppActivity.class);
                context.startActivity(intent);
                return true;
            }

            editor.putInt(DlgRateAppActivity.KEY_OPEN_COUNT, counter + 1);
            editor.commit();
        }
        return false;
    }


    public static boolean isRateShown() {
        return showRate;
    }


    public static void setRateShown(boolean rateShown) {
        showRate = rateShown;
    }
}
