/*
 * Presenter for the settings view that also implements the network connection result callback and
 * exposes a SettingsDataHolder for the app's preferences.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.baseview.NetworkConnectResult;
import com.qualezo.applock.stronglock.view.system.SettingsMvpView;

public final class SettingsPresenter extends BasePresenter<SettingsMvpView> implements NetworkConnectResult {

	public SettingsDataHolder dataHolder;
}
