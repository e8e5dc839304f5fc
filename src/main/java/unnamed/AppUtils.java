package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.Toast;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;
import com.qualezo.applock.stronglock.view.gallery.task.GetMediaInDeviceTask;
import com.qualezo.applock.stronglock.view.system.ConfirmRatingDialogFragment;
import com.qualezo.applock.stronglock.view.unlock.BootActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The app's static helpers: messages and dialogs, setup and feature flags, locale, the unlocked-apps
 * book, storage and media, packages, and the rate/share/mail intents.
 */
public final class AppUtils {
    static final String KEY_LANGUAGE = "stronglock_key_language";
    static final String KEY_UNLOCKED_APPS = "KEY_UNLOCKED_APPS";
    static final String KEY_VERIFY_CODE = "stronglock_key_verify_code";
    static final String KEY_TIME_VERIFY_CODE = "stronglock_key_time_create_verify_code";
    static final String KEY_PREVENT_UNINSTALL = "KEY_ENABLE_PREVENT_UNINSTALL";
    static final String KEY_RATED = "stronglock_key_vote_app_value";
    static final String KEY_SERVICE_INIT = "stronglock_key_service_init";
    static final String KEY_SD_CARD_URI = "stronglock_key_sd_card_uri";
    static final String LAUNCHER_ALIAS = "com.qualezo.applock.stronglock.view.unlock.BootActivityLauncher";
    static final int REQUEST_OPEN_DOCUMENT_TREE = 113;
    /** The unlock time of the app in front: far enough ahead that adding a timeout cannot overflow. */
    static final long IN_USE = Long.MAX_VALUE / 2;
    /** The unlocked app the user is in, while this process knows it. */
    private static String unlockedInFront;

    /** R names of the promo dialogs in com.qualezo.stronglock.utils. */
    public static final int dlgRateAppLayout = R.layout.stronglock_dlg_rate_app;
    public static final int ratingBarRate = R.id.stronglock_rating_bar_rate;
    public static final int btnRate = R.id.stronglock_btn_rate;
    public static final int btnFeedback = R.id.stronglock_btn_feedback;
    public static final int btnNever = R.id.stronglock_btn_never;
    public static final int btnClose = R.id.stronglock_btn_close;
    public static final int dlgListAppsLayout = R.layout.stronglock_dlg_list_apps;
    public static final int appsListView = R.id.stronglock_lv_apps;
    public static final int appListItemLayout = R.layout.stronglock_item_app_list;
    public static final int appIconImage = R.id.stronglock_img_app_icon;
    public static final int appNameText = R.id.stronglock_tv_app_name;
    public static final int appDescriptionText = R.id.stronglock_tv_app_description;
    public static final int dlgShowAppsLayout = R.layout.stronglock_dlg_show_apps;
    public static final int appsContainer = R.id.stronglock_rl_apps_container;
    public static final int recommendAppsLayout = R.layout.stronglock_activity_recommend_apps;
    public static final int recommendAppsGrid = R.id.stronglock_gv_recommend_apps;
    public static final int gridItemLayout = R.layout.stronglock_item_app_grid;
    public static final int gridItemImage = R.id.stronglock_img_grid_item;
    public static final int gridItemTitle = R.id.stronglock_tv_grid_item;
    public static final int gridImageSize = R.dimen.stronglock_grid_image_size;
    public static final int gridPlaceholder = R.drawable.stronglock_placeholder;

    /** The toast on screen, so that a new one can replace it. */
    public static Toast toast;
    /** When the last intruder selfie was taken (ms). */
    public static long lastSelfieTime;
    /** The icon that getInstance(PackageManager) loaded for the app action dialog. */
    public android.graphics.drawable.Drawable localIcon;

    static Context context;
    private static ProgressDialog progressDialog;

    private AppUtils() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static PrefsStore store() {
        return AppLockPrefs.getInstance(context).store;
    }

    // ---- messages, progress and dialogs ----

    public static void showToast(int resId) {
        showToast(context.getString(resId));
    }

    public static void showToast(CharSequence message) {
        cancelToast();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context ctx, String message) {
        showToast(message);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showToastResource(int resId) {
        showToast(resId);
    }

    public static void showToastMessage(Context ctx, String message) {
        showToast(message);
    }

    public static void toast(int resId) {
        showToast(resId);
    }

    public static void toast(Context ctx, String message) {
        showToast(message);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showMessage(Context ctx, String message) {
        showToast(message);
    }

    public static void showMessageRes(int resId) {
        showToast(resId);
    }

    public static void showText(Activity activity, String message) {
        showToast(message);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showLoading(Context ctx) {
        showProgress(ctx, ctx.getString(R.string.stronglock_msg_loading));
    }

    public static void showLoading(Context ctx, String message) {
        showProgress(ctx, message);
    }

    public static void showAdLoading(Context ctx) {
        showLoading(ctx);
    }

    public static void showProgressDialog(Context ctx, int messageRes) {
        showProgress(ctx, ctx.getString(messageRes));
    }

    /**
     * One progress dialog at a time; a new one replaces the old.
     */
    public static void showProgress(Context ctx, String message) {
        hideProgress();
        try {
            progressDialog = new ProgressDialog(ctx);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (RuntimeException e) {
            // A service or finishing activity cannot show a dialog.
            Logger.log(e);
            progressDialog = null;
        }
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                Logger.log(e);
            }
            progressDialog = null;
        }
    }

    public static void hideLoading() {
        hideProgress();
    }

    public static void dismissProgress() {
        hideProgress();
    }

    public static AlertDialog.Builder dialogBuilder(Context ctx) {
        return new AlertDialog.Builder(ctx);
    }

    public static AlertDialog.Builder createDialogBuilder(Context ctx) {
        return dialogBuilder(ctx);
    }

    public static AlertDialog showConfirmDialog(Context ctx, int messageRes, DialogInterface.OnClickListener positive) {
        return showConfirmDialog(ctx, messageRes, positive, null);
    }

    /**
     * A yes/no question; a null negative listener just closes the dialog.
     */
    public static AlertDialog showConfirmDialog(Context ctx, int messageRes, DialogInterface.OnClickListener positive,
                                                DialogInterface.OnClickListener negative) {
        return dialogBuilder(ctx).setMessage(messageRes)
                .setPositiveButton(R.string.stronglock_action_yes, positive)
                .setNegativeButton(R.string.stronglock_action_no, negative)
                .show();
    }

    public static AlertDialog showWarningDialog(Context ctx, int messageRes, DialogInterface.OnClickListener ok) {
        return dialogBuilder(ctx).setTitle(R.string.stronglock_title_warning).setMessage(messageRes)
                .setPositiveButton(R.string.stronglock_action_ok, ok)
                .show();
    }

    public static AlertDialog showMessageDialog(Context ctx, int messageRes, DialogInterface.OnClickListener ok) {
        return dialogBuilder(ctx).setTitle(R.string.stronglock_title_notice).setMessage(messageRes)
                .setPositiveButton(R.string.stronglock_action_ok, ok)
                .setNegativeButton(R.string.stronglock_action_cancel, null)
                .show();
    }

    // ---- setup, feature and state flags ----

    public static boolean isAppSetupFinished() {
        return AppLockPrefs.getInstance(context).isAppSetupFinished();
    }

    public static boolean isSetupCompleted() {
        return AppLockPrefs.getInstance(context).isSetupCompleted();
    }

    public static boolean isVaultOnlyMode() {
        return AppModeConfig.getMode() == AppMode.MODE_VAULT_ONLY;
    }

    public static boolean isLiteMode() {
        return AppModeConfig.getMode() == AppMode.MODE_LITE;
    }

    /** A build with a preset custom theme; the default build has none. */
    public static boolean isCustomThemeEnabled() {
        return false;
    }

    public static boolean hasCustomTheme() {
        return isCustomThemeEnabled();
    }

    public static boolean isThemeEnabled() {
        return isCustomThemeEnabled();
    }

    public static boolean isAlternateTheme() {
        return false;
    }

    /** Nothing to check in the default build, which has no preset theme. */
    public static void checkTheme() {
    }

    public static boolean isDebugBuild() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The app relocks itself when it comes back from the background, while its lock is set.
     */
    public static boolean isRelockEnabled() {
        return isAppSetupFinished() && !TextUtils.isEmpty(ThemeManager.getInstance().getUnlockPassword(context));
    }

    public static boolean isUnlockSkipped() {
        return ThemePrefs.getInstance(context).preferences.getBoolean("KEY_APP_IS_UNLOCKED", false);
    }

    public static boolean isAppHasJustBeenUnlocked() {
        return isUnlockSkipped();
    }

    /** The app's own screens hide their content from screenshots and the recents list. */
    public static boolean isSecureScreenEnabled() {
        return true;
    }

    public static boolean isSecureWindowEnabled() {
        return isSecureScreenEnabled();
    }

    public static boolean isSecureScreenRequired() {
        return isSecureScreenEnabled();
    }

    /**
     * The lock was switched off (for example after "remove lock" from the forgot screen).
     */
    public static boolean isLockAppRemoved() {
        return !AppLockPrefs.getInstance(context).isLockEnabled();
    }

    /**
     * Only a removed lock stops the lock service: setup starts it before it stores the finished flag.
     */
    public static boolean isServiceDisabled() {
        return isLockAppRemoved();
    }

    public static boolean isForegroundServiceRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isServiceEnabled(Context ctx) {
        return store().getBoolean(KEY_SERVICE_INIT, false);
    }

    public static void markServiceInit(Context ctx) {
        store().putBoolean(KEY_SERVICE_INIT, true);
    }

    /** Restarts the lock service once it is marked initialised. */
    public static void reloadLock(Context ctx) {
        com.qualezo.applock.stronglock.service.DetermineAppServices.startLockService(ctx);
    }

    public static boolean shouldIgnoreEvents() {
        return !isAppSetupFinished();
    }

    public static boolean shouldSkipFingerprintPage() {
        return FingerprintChecker.checkFingerprintState(context) == VisibilityCode.UNAVAILABLE;
    }

    public static boolean shouldSkipServiceRestart() {
        return isServiceDisabled();
    }

    public static boolean isLargeScreen() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The setup screens need no extra layout work on a normal screen. */
    public static void initScreenLayout() {
    }

    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static boolean isPromoHidden() {
        return isLiteMode();
    }

    public static boolean isRated() {
        return store().getBoolean(KEY_RATED, false);
    }

    public static boolean isRated(Context ctx) {
        return isRated();
    }

    public static boolean isAdShown(Context ctx) {
        return false;
    }

    /** The ad's loading message goes before the ad (or the end of the wait) shows. */
    public static void beforeShowAd() {
        hideProgress();
    }

    public static void onAdCountDownFinished() {
        hideProgress();
    }

    /**
     * StartActivity's result for the device admin request (100): the admin granted is prevent
     * uninstall on, as ConfigActivity records it.
     */
    public static void setPermissionGranted(boolean granted) {
        setPreventUninstallEnabled(granted);
    }

    public static void resetState() {
        ThemePrefs.getInstance(context).putBoolean("KEY_APP_IS_UNLOCKED", false);
    }

    public static boolean canLoadMedia(Context ctx) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    // ---- prevent uninstall ----

    public static boolean isPreventUninstallEnabled() {
        return Paper.book().read(KEY_PREVENT_UNINSTALL, false);
    }

    public static void setPreventUninstallEnabled(boolean enabled) {
        Paper.book().write(KEY_PREVENT_UNINSTALL, enabled);
    }

    public static void setAdminActive(boolean active) {
        setPreventUninstallEnabled(active);
    }

    /**
     * Once on (or in lite mode) the switch goes straight to the device admin; turning it on first
     * needs the lock on, usage access and the Settings app locked (as the drawer does).
     */
    public static boolean canTogglePreventUninstall() {
        return isPreventUninstallEnabled() || isLiteMode();
    }

    /**
     * Prevent uninstall guards the device admin screen by locking the Settings app (unlocking
     * Settings later turns prevent uninstall off, see InstalledAppsPresenter).
     */
    public static void beforeTogglePreventUninstall() {
        AppLockPrefs.getInstance(context).addLockedApp("com.android.settings");
    }

    public static void prepareDisableAdmin() {
        beforeTogglePreventUninstall();
    }

    // ---- auto lock and the unlocked-apps book ----

    /**
     * Package → the time its unlock counts from (ms); DetermineAppServices keeps an app open while
     * that time plus the auto-lock timeout lies ahead. An app marked in use that is no longer the one
     * in front (the service restarted while it was open) counts from now.
     */
    public static HashMap<String, Long> getUnlockedApps() {
        HashMap<String, Long> apps = Paper.book().read(KEY_UNLOCKED_APPS, new HashMap<String, Long>());
        if (apps == null) {
            return new HashMap<String, Long>();
        }
        boolean stamped = false;
        for (Map.Entry<String, Long> entry : apps.entrySet()) {
            if (entry.getValue() >= IN_USE && !entry.getKey().equals(unlockedInFront)) {
                entry.setValue(System.currentTimeMillis());
                stamped = true;
            }
        }
        if (stamped) {
            Paper.book().write(KEY_UNLOCKED_APPS, apps);
        }
        return apps;
    }

    /**
     * While the unlocked app is in front its entry lies far ahead (IN_USE), so no timeout runs out
     * under the user; onLockedAppLeft stamps the time the timeout then counts from.
     */
    public static void markAppUnlocked(String packageName) {
        unlockedInFront = packageName;
        HashMap<String, Long> apps = getUnlockedApps();
        apps.put(packageName, IN_USE);
        Paper.book().write(KEY_UNLOCKED_APPS, apps);
        AppLockPrefs.getInstance(context).setCurrentAppUnlocked(true);
        setAllAppsUnlocked(true);
    }

    public static void clearUnlockedApps() {
        Paper.book().write(KEY_UNLOCKED_APPS, new HashMap<String, Long>());
    }

    public static void setAllAppsUnlocked(boolean unlocked) {
        Paper.book().write("KEY_IS_ALL_APP_UNLOCKED", unlocked);
    }

    /**
     * Leaving an unlocked app: with no timeout it locks again at once, otherwise the timeout
     * starts now.
     */
    public static void onLockedAppLeft(String packageName) {
        int timeout = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        if (packageName.equals(unlockedInFront)) {
            unlockedInFront = null;
        }
        HashMap<String, Long> apps = getUnlockedApps();
        if (timeout == 0) {
            apps.remove(packageName);
        } else if (apps.containsKey(packageName)) {
            apps.put(packageName, System.currentTimeMillis());
        }
        Paper.book().write(KEY_UNLOCKED_APPS, apps);
        AppLockPrefs.getInstance(context).setCurrentAppUnlocked(false);
    }

    /** A new timeout starts from a clean book. */
    public static void onAutoLockTimeoutChanged() {
        clearUnlockedApps();
        setAllAppsUnlocked(false);
    }

    public static void setLockOnScreenOff(boolean lock) {
        if (lock) {
            setAllAppsUnlocked(false);
        }
    }

    /**
     * Called after the drawer stored the new choice. EventPackageReceiver reads it on each
     * install, so there is nothing more to apply.
     */
    public static void applyAskLockNewApp(Context ctx) {
    }

    // ---- verify code ----

    public static void saveVerifyCode(String code) {
        PrefsStore store = store();
        store.putString(KEY_VERIFY_CODE, code);
        store.putLong(KEY_TIME_VERIFY_CODE, TextUtils.isEmpty(code) ? 0L : System.currentTimeMillis());
    }

    // ---- locale ----

    public static Observable<String> getLanguage(Context ctx) {
        return storedLanguage();
    }

    public static Observable<String> getLanguageCode(Context ctx) {
        return storedLanguage();
    }

    /** The chosen country code, or the device's when none was chosen. */
    public static Observable<String> deviceCountry(Context ctx) {
        String chosen = store().getString(KEY_LANGUAGE, "");
        return Observable.just(TextUtils.isEmpty(chosen) ? Locale.getDefault().getCountry() : chosen);
    }

    private static Observable<String> storedLanguage() {
        String chosen = store().getString(KEY_LANGUAGE, "");
        return TextUtils.isEmpty(chosen) ? Observable.<String>empty() : Observable.just(chosen);
    }

    public static void saveLockPassword(Context ctx, String code, boolean restart) {
        applyLocale(ctx, code, restart);
    }

    public static void applyLocale(Context ctx, String code, boolean restart) {
        changeLanguage(ctx, code, restart);
    }

    public static void applyCountryCode(Context ctx, String code, boolean restart) {
        changeLanguage(ctx, code, restart);
    }

    /**
     * The language chooser: one entry per LanguageConstants code, the given (current) one ticked.
     * A new choice is stored and the app comes back in it: restarted through BootActivity when
     * restart is set, otherwise each open screen is recreated (RecreateActivityReceiver).
     */
    public static void changeLanguage(final Context ctx, String code, final boolean restart) {
        final String[] codes = LanguageConstants.SUPPORTED_LANGUAGES;
        String[] names = new String[codes.length];
        int checked = -1;
        for (int i = 0; i < codes.length; i++) {
            Locale locale = localeFor(codes[i]);
            names[i] = locale.getDisplayName(locale);
            if (codes[i].equals(code)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.stronglock_nav_language)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    setLanguage(ctx, codes[which], restart);
                })
                .show();
    }

    private static void setLanguage(Context ctx, String code, boolean restart) {
        if (code.equals(store().getString(KEY_LANGUAGE, ""))) {
            return;
        }
        store().putString(KEY_LANGUAGE, code);
        if (restart && ctx instanceof MyBasicActivity) {
            ((MyBasicActivity) ctx).restartApp();
        } else {
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.privatelock.app.locker.KILL_ALL_ACTIVITY")
                    .putExtra("com.privatelock.app.locker.RE_CREATE_ACTIVITY", true));
        }
    }

    static Locale localeFor(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (code.length() == 2 && code.equals(code.toUpperCase(Locale.US))) {
            if ("US".equals(code)) {
                return Locale.US;
            }
            for (Locale locale : Locale.getAvailableLocales()) {
                if (code.equals(locale.getCountry()) && !TextUtils.isEmpty(locale.getLanguage())) {
                    return new Locale(locale.getLanguage(), code);
                }
            }
            return new Locale("", code);
        }
        return new Locale(code);
    }

    /**
     * A context whose resources use the chosen language; with none chosen, the context as it is.
     */
    public static Context wrapContext(Context base) {
        if (context == null) {
            return base;
        }
        Locale locale = localeFor(store().getString(KEY_LANGUAGE, ""));
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new ContextWrapper(base.createConfigurationContext(configuration));
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context ctx) {
        return ViewUtils.isNetworkAvailable(ctx);
    }

    public static boolean isNetworkConnected(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static boolean isNetworkEnabled(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static boolean isOnline(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    // ---- permissions ----

    public static boolean isOverlayGranted(Context ctx) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(ctx);
    }

    public static void requestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            startSafely(activity, intent);
        }
    }

    /**
     * Usage access, which the foreground-app check needs.
     */
    public static boolean hasUsageAccess() {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        return mode == android.app.AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isFingerprintSupported(Context ctx) {
        return FingerprintChecker.checkFingerprintState(ctx) != VisibilityCode.UNAVAILABLE;
    }

    public static boolean canUseBiometricFinger(Context ctx) {
        return FingerprintChecker.checkFingerprintState(ctx) == VisibilityCode.READY
                && ThemeManager.getInstance().isUseFinger(ctx);
    }

    public static boolean isFingerprintEnabled(Context ctx) {
        return canUseBiometricFinger(ctx);
    }

    public static boolean isFingerGuideEnabled(Context ctx) {
        return canUseBiometricFinger(ctx);
    }

    /** Opens the system screen where a fingerprint is enrolled. */
    public static void requestFingerPrint(FragmentActivity activity) {
        startSafely(activity, new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    public static void onFingerprintEnabled(Context ctx) {
        ThemeManager.getInstance().setUseFinger(ctx, true);
    }

    // ---- packages ----

    public static boolean isAppInstalled(Context ctx, String packageName) {
        return ViewUtils.isAppInstalled(ctx, packageName);
    }

    public static boolean isValidPackage(String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** This app itself is never listed for locking. */
    public static boolean isExcluded(String packageName) {
        return context.getPackageName().equals(packageName);
    }

    public static String getDefaultHandlerPackage(Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return null;
        }
        return info.activityInfo.packageName;
    }

    private static AppInfo appInfoOf(PackageManager pm, String packageName) {
        AppInfo appInfo = new AppInfo();
        appInfo.appId = packageName;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appInfo.name = String.valueOf(pm.getApplicationLabel(info));
            appInfo.icon = pm.getApplicationIcon(info);
            appInfo.isSystemApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            appInfo.name = packageName;
            appInfo.icon = context.getApplicationInfo().loadIcon(pm);
        }
        return appInfo;
    }

    public static AppInfo getSettingsAppInfo(PackageManager pm) {
        AppInfo appInfo = appInfoOf(pm, "com.android.settings");
        appInfo.isSystemApp = 2;
        return appInfo;
    }

    public static boolean isDialerApp(String packageName) {
        return packageName != null && packageName.equals(getDefaultHandlerPackage(new Intent(Intent.ACTION_DIAL)));
    }

    public static AppInfo getDialerAppInfo(PackageManager pm) {
        return appInfoOf(pm, getDefaultHandlerPackage(new Intent(Intent.ACTION_DIAL)));
    }

    /** The home screen app, whose icon the lock screen shows when it covers the launcher. */
    public static AppInfo getLauncherInfo(PackageManager pm) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        String packageName = getDefaultHandlerPackage(home);
        return appInfoOf(pm, packageName == null ? context.getPackageName() : packageName);
    }

    public static boolean isLauncherPackage(String packageName) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            if (info.activityInfo != null && info.activityInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** The phone app's icon, shown on the lock screen during a call. */
    public static AppInfo loadAppInfo(PackageManager pm) {
        return getDialerAppInfo(pm);
    }

    /**
     * Loads this app's icon for the app action dialog.
     */
    public static AppUtils getInstance(PackageManager pm) {
        AppUtils utils = new AppUtils();
        utils.localIcon = context.getApplicationInfo().loadIcon(pm);
        return utils;
    }

    /** Only this app has its icon at hand; others are loaded from the package manager. */
    public static boolean hasLocalIcon(String packageName) {
        return context.getPackageName().equals(packageName);
    }

    public static String getAppNote(Context ctx, AppInfo appInfo) {
        return ctx.getString(appInfo.selected ? R.string.stronglock_msg_unlock_this_app : R.string.stronglock_msg_lock_this_app);
    }

    /**
     * Shows or hides the launcher icon: the launcher entry is an alias of BootActivity, which stays
     * startable while the icon is hidden.
     */
    public static void setAppIconVisible(Context ctx, boolean visible) {
        ctx.getPackageManager().setComponentEnabledSetting(new ComponentName(ctx, LAUNCHER_ALIAS),
                visible ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        AppLockPrefs.getInstance(ctx).setFlag("KEY_APP_ICON_IS_HIDED", !visible);
    }

    public static void showAppIcon(Context ctx, boolean visible) {
        setAppIconVisible(ctx, visible);
    }

    public static void setLauncherIconVisible(Context ctx, boolean visible) {
        setAppIconVisible(ctx, visible);
    }

    // ---- store, share, mail ----

    private static void startSafely(Context ctx, Intent intent) {
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
        }
    }

    public static void openLink(Context ctx, String link) {
        if (!TextUtils.isEmpty(link)) {
            startSafely(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /**
     * Asks for a rating: ConfirmRatingDialogFragment, whose RateAppListener opens the store page
     * (and marks the app rated) or the feedback mail.
     */
    public static void rateApp(Context ctx) {
        AppCompatActivity activity = (AppCompatActivity) ctx;
        ConfirmRatingDialogFragment dialog = new ConfirmRatingDialogFragment();
        dialog.listener = new RateAppListener(activity);
        dialog.show(activity.getSupportFragmentManager(), "ConfirmRatingDialogFragment");
    }

    public static void shareApp(Context ctx) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.stronglock_app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ctx.getPackageName());
        startSafely(ctx, Intent.createChooser(intent, ctx.getString(R.string.stronglock_title_share)));
    }

    public static void sendEmail(Context ctx, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startSafely(ctx, intent);
    }

    /** The maker's other apps, from the more-apps API (AppsHelper.showMoreApps). */
    public static void moreApps(Context ctx) {
        AppsHelper.showMoreApps((Activity) ctx);
    }

    public static void openMoreApps(Context ctx) {
        moreApps(ctx);
    }

    /** A theme that is not installed is downloaded: its package's store page opens. */
    public static void openTheme(Context ctx, ThemeSubject subject, int index) {
        AppLockHelper.openInStore(ctx, subject.appId);
    }

    public static void installSubject(Context ctx, ThemeSubject subject, int index) {
        openTheme(ctx, subject, index);
    }

    // ---- files and media ----

    /** A path under the external storage root. */
    public static String getStoragePath(String path) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }

    public static String resolvePath(String path) {
        return getStoragePath(path);
    }

    /** The vault keeps the readable folder name in the default build. */
    public static boolean useAlternateVaultPath() {
        return false;
    }

    public static void initStorage(Context ctx) {
        new File(getStoragePath("/dont_remove/.vault/")).mkdirs();
    }

    public static boolean hasSdCard(Context ctx) {
        return hasExternalSdCard(ctx);
    }

    /** A removable card beside the primary storage. */
    public static boolean hasExternalSdCard(Context ctx) {
        File[] dirs = ctx.getExternalFilesDirs(null);
        return dirs != null && dirs.length > 1 && dirs[1] != null;
    }

    public static boolean hasSdCardPermission(Context ctx) {
        return !TextUtils.isEmpty(store().getString(KEY_SD_CARD_URI, ""));
    }

    /**
     * Keeps the SD card tree the user granted through OPEN_DOCUMENT_TREE (request 113).
     */
    public static void onSdCardPermissionResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OPEN_DOCUMENT_TREE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri tree = data.getData();
            activity.getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            store().putString(KEY_SD_CARD_URI, tree.toString());
        }
    }

    public static void handleSdCardPermissionResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onSdCardPermissionResult(activity, requestCode, resultCode, data);
    }

    public static void scanMediaFile(File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    public static String formatDate(long millis) {
        return DateFormat.getDateFormat(context).format(millis) + " " + DateFormat.getTimeFormat(context).format(millis);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The media files of that kind (".photo" or ".video") in the folder, and in its sub-folders when
     * recursive.
     */
    public static File[] listFiles(File dir, String mediaType, boolean recursive) {
        ArrayList<File> result = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    java.util.Collections.addAll(result, listFiles(file, mediaType, true));
                }
            } else if (mediaType.equals(GetMediaInDeviceTask.getMediaType(file.getName()))) {
                result.add(file);
            }
        }
        return result.toArray(new File[0]);
    }

    public static GalleryMediaItem getMediaFile(File file, String mediaType, boolean inVault) {
        GalleryMediaItem item = new GalleryMediaItem();
        item.uniqueId = file.getAbsolutePath();
        item.thumbnailPath = file.getName();
        item.displayName = file.getParent();
        item.filePath = file.getParentFile() == null ? "" : file.getParentFile().getName();
        item.mediaType = mediaType;
        item.size = file.length();
        item.dateAdded = file.lastModified();
        return item;
    }

    public static boolean deleteFile(GalleryMediaItem item) {
        File file = new File(item.uniqueId);
        boolean deleted = file.delete();
        if (deleted) {
            scanMediaFile(file);
        }
        return deleted;
    }

    /**
     * "" when the name is free in that folder, else the "_n" to put before its extension.
     */
    public static String getNameSuffix(String folder, String mediaType, String fileName, boolean keepExtension) {
        File dir = new File(folder);
        if (!dir.isAbsolute()) {
            return "";
        }
        String base = fileName;
        String ext = "";
        int dot = fileName.lastIndexOf('.');
        if (dot > 0) {
            base = fileName.substring(0, dot);
            ext = fileName.substring(dot);
        }
        if (!new File(dir, fileName).exists()) {
            return "";
        }
        int n = 1;
        while (new File(dir, base + "_" + n + ext).exists()) {
            n++;
        }
        return "_" + n;
    }

    /**
     * Copies the file to newPath/fileName, creating the folder; true when the copy is complete.
     */
    public static boolean copyFile(Context ctx, File source, String newPath, String fileName) {
        File dir = new File(newPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, fileName);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.report(e);
            return false;
        }
        scanMediaFile(target);
        return target.length() == source.length();
    }

    /**
     * Copies the pictures into the public Pictures folder, then tells the consumer.
     */
    @SuppressLint("CheckResult")
    public static void exportMedia(Vector<GalleryMediaItem> items, Consumer consumer) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Intruder");
        boolean ok = true;
        for (GalleryMediaItem item : items) {
            File source = new File(item.uniqueId);
            ok &= copyFile(context, source, dir.getAbsolutePath(), source.getName());
        }
        try {
            consumer.accept(ok);
        } catch (Exception e) {
            Logger.report(e);
        }
    }

    public static void saveToGallery(Vector<GalleryMediaItem> items, Consumer consumer) {
        exportMedia(items, consumer);
    }

    private static GalleryAlbum albumFor(Map<String, GalleryAlbum> albums, String folder) {
        GalleryAlbum album = albums.get(folder);
        if (album == null) {
            album = new GalleryAlbum();
            album.path = folder;
            album.name = new File(folder).getName();
            albums.put(folder, album);
        }
        return album;
    }

    private static void queryMedia(Uri uri, String mediaType, Map<String, GalleryAlbum> albums) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null || !new File(path).exists() || path.contains("/dont_remove/")) {
                    continue;
                }
                File file = new File(path);
                GalleryMediaItem item = new GalleryMediaItem();
                item.uniqueId = path;
                item.thumbnailPath = file.getName();
                item.displayName = file.getParent();
                item.filePath = file.getParentFile().getName();
                item.mediaType = mediaType;
                item.size = cursor.getLong(3);
                item.dateAdded = cursor.getLong(4) * 1000L;
                albumFor(albums, file.getParent()).addItem(item);
            }
        } catch (RuntimeException e) {
            Logger.log(e);
        }
    }

    /** Each album's path becomes its newest item, the cover the album lists show. */
    private static Vector<GalleryAlbum> withCovers(Map<String, GalleryAlbum> albums) {
        for (GalleryAlbum album : albums.values()) {
            album.path = album.getItems().get(0).uniqueId;
        }
        return new Vector<>(albums.values());
    }

    /** The device's photos, one album per folder, from the media store. */
    public static Vector<GalleryAlbum> getPhotoAlbums(Context ctx) {
        Map<String, GalleryAlbum> albums = new LinkedHashMap<>();
        queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ".photo", albums);
        return withCovers(albums);
    }

    /**
     * The device's videos, one album per folder; given albums (photos) are merged in by folder.
     */
    public static Vector<GalleryAlbum> getVideoAlbums(Context ctx, Vector<GalleryAlbum> merged) {
        Map<String, GalleryAlbum> albums = new LinkedHashMap<>();
        if (merged != null) {
            for (GalleryAlbum album : merged) {
                albums.put(new File(album.path).getParent(), album);
            }
        }
        queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ".video", albums);
        return withCovers(albums);
    }

    // ---- collections ----

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
