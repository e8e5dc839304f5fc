/*
 * Shows the rate-app dialog: it marks the rating prompt as shown, opens the shared preference
 * file, and hands this activity to separate listener objects for the rating bar and the rate,
 * feedback, never and close buttons. The public fields and preference names give those listeners
 * and other classes one place for the editor, package name and keys. Neither the back key nor a
 * touch outside the dialog closes it.
 */
package com.qualezo.stronglock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import unnamed.AppUtils;
import unnamed.CloseButtonListener;
import unnamed.FeedbackButtonListener;
import unnamed.NeverButtonListener;
import unnamed.RateAppPrefs;
import unnamed.RateButtonListener;
import unnamed.RatingChangeListener;

public class DlgRateAppActivity extends Activity {

    /**
     * Public and filled in onCreate, so objects holding this activity can read the context, editor
     * and package name.
     */
    public Context context = null;
    public SharedPreferences.Editor prefEditor = null;
    public String packageName = "";

    /**
     * Preference file and key names; the high-score file name doubles as the key of that file's
     * enabled flag.
     */
    public static String morePrefName = "STRONGLOCK_PREF_MORE_APP";
    public static String countOpenKey = "stronglock_key_count_open";
    public static String showRateKey = "stronglock_key_show_rate_activity";
    public static String highScorePrefName = "STRONGLOCK_PREF_DIALOG_HIGH_SCORE";
    public static String highScoreMailtoKey = "stronglock_key_dialog_high_score_fbmailto";
    public static String highScoreAppNameKey = "stronglock_key_dialog_high_score_appname";

    /**
     * Names RateAppPrefs writes under. Its third argument (the feedback address) goes under
     * KEY_APP_NAME and its fourth (the app name) under KEY_APP_LINK, in the high-score file that
     * this dialog reads; the open counter is the more-app file's count.
     */
    public static final String PREF_RATE_INFO = highScorePrefName;
    public static final String KEY_APP_NAME = highScoreMailtoKey;
    public static final String KEY_APP_LINK = highScoreAppNameKey;
    public static final String PREF_RATE_COUNTER = morePrefName;
    public static final String KEY_OPEN_COUNT = countOpenKey;

    private static String voteAppKey = "stronglock_key_vote_app_value";
    private static String clickedMoreAppKey = "stronglock_key_clicked_more_app";

    private RatingBar ratingBar;
    private Button rateButton;
    private Button neverButton;
    private Button feedbackButton;
    private SharedPreferences prefs = null;

    private boolean highScoreEnabled = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        context = this;

        // Reads a flag whose key equals its file's name, defaulting to true when never written;
        // the dialog layout is set only while it is true.
        highScoreEnabled = getSharedPreferences(highScorePrefName, Context.MODE_PRIVATE).getBoolean(highScorePrefName, true);

        if (highScoreEnabled) {
            setContentView(AppUtils.dlgRateAppLayout);
        }
        // The screen that asked for the rating waits for this before it finishes.
        RateAppPrefs.setRateShown(true);

        packageName = getApplicationContext().getPackageName();
        String urlApp = "https://play.google.com/store/apps/details?id=" + packageName;


        // Preferences of the more-app file, read through the application context; the editor is
        // opened once here and kept in prefEditor.
        prefs = getApplicationContext().getSharedPreferences(
                morePrefName, Context.MODE_PRIVATE);

        boolean hasVote = prefs.getBoolean(voteAppKey, false);
        boolean hasClickMore = prefs.getBoolean(clickedMoreAppKey, false);
        prefEditor = prefs.edit();

        int countOpen = prefs.getInt(countOpenKey, 0);

        ratingBar = (RatingBar) findViewById(AppUtils.ratingBarRate);
        feedbackButton = (Button) findViewById(AppUtils.btnFeedback);
        neverButton = (Button) findViewById(AppUtils.btnNever);
        rateButton = (Button) findViewById(AppUtils.btnRate);
        findViewById(AppUtils.btnClose).setOnClickListener(new CloseButtonListener(this));

        // setFinishOnTouchOutside exists from API level 11, so earlier releases skip it.
        if (Build.VERSION.SDK_INT >= 11) {
            this.setFinishOnTouchOutside(false);
        }

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        rateButton.setOnClickListener(new RateButtonListener(this));
        feedbackButton.setOnClickListener(new FeedbackButtonListener(this));
        neverButton.setOnClickListener(new NeverButtonListener(this));

    } // end onCreate

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
