package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPasswordMvpView;

/**
 * Presenter for the password setup view; it carries a result Intent for the view to read or set.
 */
public final class SetupPasswordPresenter<T extends ThemeBase> extends BasePresenter<SetupPasswordMvpView>
{
	public Intent resultIntent;

	/**
	 * The theme settings; with a custom theme, setup saves their current theme index with the
	 * secret.
	 */
	public static ThemeManager getDefaultTheme() {
		return ThemeManager.getInstance();
	}
}
