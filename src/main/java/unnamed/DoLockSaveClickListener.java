/*
 * Saves the confirmed password together with the chosen theme and DIY photo list, then closes the
 * set-up flow. The click reads the password from the presenter, the theme index from the
 * activity's intent and the photos from the activity. It writes them as the primary lock or, when
 * the presenter's intent carries EXTRA_SETUP_SECONDARY_PASSWORD, as the second one. Each branch
 * stores the photo ids as a JSON array under its own key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.qualezo.applock.stronglock.view.config.DoLockConfirmPassActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DoLockSaveClickListener implements View.OnClickListener {

    private DoLockConfirmPassActivity activity;

    public DoLockSaveClickListener(DoLockConfirmPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        DiySetupConfirmPassPresenter presenter = this.activity.presenter;
        ArrayList<GalleryMediaItem> arrayList = this.activity.selectedPhotos;

        // If the INDEX_THEME extra is missing, theme index 0 is used.
        int tempThemeIndex = this.activity.getIntent().getIntExtra("INDEX_THEME", 0);
        ArrayList<String> uniqueIdList = new ArrayList<>();
        // Only the unique ids are kept. For example, two photos with ids a and b become the JSON
        // text ["a","b"], and an empty selection becomes [].
        Iterator<GalleryMediaItem> it = arrayList.iterator();
        while (it.hasNext()) {
            uniqueIdList.add(it.next().uniqueId);
        }

        // The theme settings must exist before getSelectedStyle reads the current style id.
        DiySetupConfirmPassPresenter.ensureInitialized();
        Context context = presenter.view.getContext();
        ThemeBase themeBase = ThemeRepository.getInstance(context).getSelectedStyle(context);

        ThemePreferencesHelper themePreferencesHelper = new ThemePreferencesHelper(presenter.view.getContext());
        String jsonUniqueIds = new Gson().toJson(uniqueIdList);

        if (!presenter.intent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {

            themePreferencesHelper.saveThemeColors(tempThemeIndex, themeBase.id);
            themePreferencesHelper.saveLockedPassword(presenter.password);
            ThemeManager.getInstance();
            ThemePrefs themePreferences = ThemePrefs.getInstance(themePreferencesHelper.context);
            // A fresh editor is taken for this write, and apply() saves in the background rather
            // than blocking the click.
            themePreferences.editor = themePreferences.preferences.edit();
            themePreferences.editor.putString("stronglock_key_diy_photos", jsonUniqueIds);
            themePreferences.editor.apply();

        } else {

            int themeBaseId = themeBase.id;

            ThemeManager themeManager = ThemeManager.getInstance();
            Context context2 = themePreferencesHelper.context;
            // The default second-slot index changes only while isUseThemeSubjectDefault2nd holds;
            // the selected second-slot index is set in either case.
            if (themeManager.isUseThemeSubjectDefault2nd(context2)) {
                themeManager.setThemeIndexDefault2nd(context2, tempThemeIndex);
            }
            themeManager.setThemeIndexSelected2nd(context2, tempThemeIndex);

            ThemeManager themeManager2 = ThemeManager.getInstance();
            Context context3 = themePreferencesHelper.context;
            themeManager2.setCurrentTheme2nd(context3, themeBaseId);

            themePreferencesHelper.saveSecondPassword(presenter.password);
            ThemeManager.getInstance();
            ThemePrefs themePreferences = ThemePrefs.getInstance(themePreferencesHelper.context);
            themePreferences.editor = themePreferences.preferences.edit();
            themePreferences.editor.putString("stronglock_key_diy_photos_2nd", jsonUniqueIds);
            themePreferences.editor.apply();
        }

        // Announces completion on the INTENT_FILTER_FINISH_ACTIVITY action before this activity
        // finishes, so any receiver registered for that action can react.
        Intent intent3 = new Intent("INTENT_FILTER_FINISH_ACTIVITY");
        intent3.putExtra("EXTRA_KEY_FINISH_ACTIVITY", "EXTRA_KEY_FINISH_ACTIVITY");
        activity.sendBroadcast(intent3);
        activity.finish();
    }
}
