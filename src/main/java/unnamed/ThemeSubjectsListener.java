/*
 * Handles the theme list reply from the API: tags each downloaded subject with its lock type,
 * saves passcode and pattern subjects together as JSON in ThemePrefs, then puts the two built-in
 * subjects in front and hands both lists to the callback. Any exception along the way is logged
 * and the callback is skipped.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.qualezo.stronglock.looks.api.ApiThemeListener;
import com.qualezo.stronglock.looks.api.ThemeSubjectsCallBack;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeSubjectsListener implements ApiThemeListener {
    private ThemeManager manager;
    private Context context;
    private ThemeSubjectsCallBack callback;

    public ThemeSubjectsListener(ThemeManager themeManager, Context context, ThemeSubjectsCallBack themeSubjectsCallBack) {
        this.manager = themeManager;
        this.context = context;
        this.callback = themeSubjectsCallBack;
    }

    @Override
    public final void onResult(Object obj, String[] strArr) {
        ThemeListResponse themeListResponse = (ThemeListResponse) obj;
        try {
            // Type 1 marks passcode subjects and type 0 pattern subjects, matching the types of
            // the built-in subjects.
            Iterator it = themeListResponse.passcodeSubjects.iterator();
            while (it.hasNext()) {
                ((ThemeSubject) it.next()).type = 1;
            }
            it = themeListResponse.patternSubjects.iterator();
            while (it.hasNext()) {
                ((ThemeSubject) it.next()).type = 0;
            }
            ThemeManager themeManager = this.manager;
            Context context = this.context;
            ArrayList arrayList = new ArrayList<>();
            arrayList.addAll(themeListResponse.passcodeSubjects);
            arrayList.addAll(themeListResponse.patternSubjects);
            ThemePrefs themePrefs = ThemePrefs.getInstance(context);
            // Serialised before the built-ins are inserted, so the saved JSON holds only
            // downloaded subjects, passcode ones first.
            String json = themeManager.gson.toJson(arrayList);
            themePrefs.editor = themePrefs.preferences.edit();
            themePrefs.editor.putString("stronglock_key_all_theme_subject", json);
            themePrefs.editor.apply();
            // The built-in subjects lead each list: the passcode one and the pattern one.
            themeListResponse.passcodeSubjects.add(0, ThemeSubjectProvider.getInstance().getSecondSubject(this.context));
            themeListResponse.patternSubjects.add(0, ThemeSubjectProvider.getInstance().getDefaultSubject(this.context));
            // A null callback is allowed; the lists are then only saved.
            if (this.callback != null) {
                this.callback.onSubjectsLoaded(themeListResponse.patternSubjects, themeListResponse.passcodeSubjects);
            }
        } catch (Exception e) {
            // A null list in the response, for example, throws before the write, so nothing is
            // saved and the callback is not called.
            Log.d(this.manager.TAG, "getAllThemes ERROR: " + e.getMessage());
        }
    }
}
