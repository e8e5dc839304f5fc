package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.view.config.DiySetupConfirmPassMvpView;

public final class DiySetupConfirmPassPresenter extends BasePresenter<DiySetupConfirmPassMvpView> {

    String password;

    public Intent intent;

    /**
     * Entry stage: 1 stores the first password, 2 checks the repeat.
     */
    int step = 1;

    /**
     * Makes sure the theme settings exist before the selected DIY style is read.
     */
    public static void ensureInitialized() {
        ThemeManager.getInstance();
    }
}
