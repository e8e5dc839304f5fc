package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.qualezo.applock.stronglock.dataadapter.PriorityPackageApps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The lock's settings over the app's PrefsStore: one instance per process, made by MyApplication
 * (or by the first getInstance before it).
 */
public final class AppLockPrefs {
    static final String KEY_LOCK_ENABLED = "stronglock_key_enable_applock";
    static final String KEY_ASK_LOCK_NEW_APP = "stronglock_key_ask_lock_new_installed_app";
    static final String KEY_IN_COMING_CALL = "stronglock_key_lock_in_coming_call";
    static final String KEY_AUTO_START_BKG = "stronglock_key_auto_start_background";
    static final String KEY_CURRENT_APP_UNLOCKED = "stronglock_key_current_app_unlocked";
    static final String KEY_NEVER_SHOW_RATE = "stronglock_key_never_show_rate";
    static final String KEY_HIDE_MY_APP_SHOWING = "stronglock_key_hide_my_app_showing";
    static final String KEY_RESHOW_IN_LAUNCHER = "stronglock_key_reshow_applock_in_launcher_device";
    static final String KEY_DATA_CHANGED = "stronglock_key_data_changed";
    static final String KEY_MORE_APPS_LINK = "stronglock_key_more_apps_link";
    static final String KEY_DEVICE_ADMIN_SCREEN = "isDeviceAdminScreenShowing";
    static final String KEY_PREVIOUS_APP_LOCKED = "stronglock_key_previous_app_locked";
    static final String KEY_LOCKED_APPS = "stronglock_key_locked_apps";
    static final String KEY_SETUP_COMPLETED = "stronglock_key_setup_completed";
    static final String KEY_APP_SETUP_FINISHED = "stronglock_key_app_setup_finished";

    private static AppLockPrefs instance;

    /** One store under the names its callers use. */
    public final PrefsStore store;
    public final PrefsStore storage;
    public final PrefsStore prefs;
    public final PrefsStore preferences;
    /** The store link of the more-apps page. */
    public String moreAppsLink;
    /** The locked package DetermineAppServices last asked the lock screen to cover. */
    public String lockPackageName = "";

    public AppLockPrefs(PrefsStore store) {
        this.store = store;
        this.storage = store;
        this.prefs = store;
        this.preferences = store;
        instance = this;
        AppSettings.getInstance().dataManager.preferences = store;
        moreAppsLink = store.getString(KEY_MORE_APPS_LINK, "");
    }

    public static synchronized AppLockPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppLockPrefs(new PrefsStore(context));
        }
        return instance;
    }

    public boolean isFlagSet(String key) {
        return store.getBoolean(key, false);
    }

    public boolean getFlagWithDefault(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public void setFlag(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public boolean isLockEnabled() {
        return store.getBoolean(KEY_LOCK_ENABLED, true);
    }

    public void setLockEnabled(boolean enabled) {
        store.putBoolean(KEY_LOCK_ENABLED, enabled);
    }

    public void setAppLockEnabled(boolean enabled) {
        setLockEnabled(enabled);
    }

    public boolean isAskLockingNewInstalledApp() {
        return store.getBoolean(KEY_ASK_LOCK_NEW_APP, true);
    }

    public void setAskLockingNewInstalledApp(boolean ask) {
        store.putBoolean(KEY_ASK_LOCK_NEW_APP, ask);
    }

    public boolean isAppInCommingCall() {
        return store.getBoolean(KEY_IN_COMING_CALL, false);
    }

    public void setAppInCommingCall(boolean lock) {
        store.putBoolean(KEY_IN_COMING_CALL, lock);
    }

    public boolean isAutoStartBkg() {
        return store.getBoolean(KEY_AUTO_START_BKG, false);
    }

    public void setAutoStartBkg(boolean started) {
        store.putBoolean(KEY_AUTO_START_BKG, started);
    }

    public boolean isCurrentAppUnlocked() {
        return store.getBoolean(KEY_CURRENT_APP_UNLOCKED, false);
    }

    public void setCurrentAppUnlocked(boolean unlocked) {
        store.putBoolean(KEY_CURRENT_APP_UNLOCKED, unlocked);
    }

    public boolean isNeverShowRate() {
        return store.getBoolean(KEY_NEVER_SHOW_RATE, false);
    }

    public void setNeverShowRate(boolean never) {
        store.putBoolean(KEY_NEVER_SHOW_RATE, never);
    }

    public void setHideMyAppShowing(boolean showing) {
        store.putBoolean(KEY_HIDE_MY_APP_SHOWING, showing);
    }

    public void setReshowAppLockInLauncher(boolean reshow) {
        store.putBoolean(KEY_RESHOW_IN_LAUNCHER, reshow);
    }

    public void setDataChanged(boolean changed) {
        store.putBoolean(KEY_DATA_CHANGED, changed);
    }

    public String getMoreAppsLink() {
        return moreAppsLink;
    }

    public void setMoreAppsLink(String link) {
        moreAppsLink = link;
        store.putString(KEY_MORE_APPS_LINK, link);
    }

    public boolean isDeviceAdminScreenShowing() {
        return store.getBoolean(KEY_DEVICE_ADMIN_SCREEN, false);
    }

    public String getPreviousAppLocked() {
        return store.getString(KEY_PREVIOUS_APP_LOCKED, "");
    }

    public void setPreviousAppLocked(String packageName) {
        store.putString(KEY_PREVIOUS_APP_LOCKED, packageName);
    }

    public void setSetupCompleted(boolean completed) {
        store.putBoolean(KEY_SETUP_COMPLETED, completed);
    }

    public boolean isSetupCompleted() {
        return store.getBoolean(KEY_SETUP_COMPLETED, false);
    }

    public void setAppSetupFinished(boolean finished) {
        store.putBoolean(KEY_APP_SETUP_FINISHED, finished);
    }

    public boolean isAppSetupFinished() {
        return store.getBoolean(KEY_APP_SETUP_FINISHED, false);
    }

    /**
     * The locked packages, kept as one string set. Adding or removing one posts APPS_LOCKED_CHANGED,
     * on which the app lists reload.
     */
    public HashSet<String> getLockedAppSet() {
        return new HashSet<>(store.sharedPreferences.getStringSet(KEY_LOCKED_APPS, new HashSet<String>()));
    }

    public List<String> getLockedApps() {
        return new ArrayList<>(getLockedAppSet());
    }

    public void addLockedApp(String packageName) {
        HashSet<String> apps = getLockedAppSet();
        apps.add(packageName);
        store.sharedPreferences.edit().putStringSet(KEY_LOCKED_APPS, apps).apply();
        EventBus.getDefault().post(MediaEventType.APPS_LOCKED_CHANGED);
    }

    public void removeLockedApp(String packageName) {
        HashSet<String> apps = getLockedAppSet();
        apps.remove(packageName);
        store.sharedPreferences.edit().putStringSet(KEY_LOCKED_APPS, apps).apply();
        EventBus.getDefault().post(MediaEventType.APPS_LOCKED_CHANGED);
    }

    /**
     * Locks a newly installed app the user agreed to lock.
     */
    public void confirmPackage(String packageName) {
        addLockedApp(packageName);
    }

    /**
     * The apps suggested for locking, most important first: the device's default gallery, messaging
     * and dialer apps.
     */
    public List<String> getDefaultLockedApps() {
        List<String> apps = new ArrayList<>();
        for (String app : new String[]{PriorityPackageApps.imageViewIntent, PriorityPackageApps.mmsSmsIntent, PriorityPackageApps.dialIntent}) {
            if (!TextUtils.isEmpty(app) && !apps.contains(app)) {
                apps.add(app);
            }
        }
        return apps;
    }
}
