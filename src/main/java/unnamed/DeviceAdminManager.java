/*
 * Lazily created singleton that checks, requests and removes device-admin rights, with
 * EventDeviceRootReceiver as the admin component. The policy manager and component are cached on
 * first use. requestAdmin returns early on a null context or an already active admin; otherwise it
 * flags in DetermineAppServices that the admin screen is showing and opens the system add-admin
 * screen. removeAdmin logs failures instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.DetermineAppServices;
import com.qualezo.applock.stronglock.view.system.EventDeviceRootReceiver;

public final class DeviceAdminManager {

	@SuppressLint("StaticFieldLeak")
	private static DeviceAdminManager instance;
	private DevicePolicyManager devicePolicyManager;
	private ComponentName adminComponent;

	public static synchronized DeviceAdminManager getInstance() {
		if (instance == null) {
			instance = new DeviceAdminManager();
		}
		return instance;
	}

	public final boolean isAdminActive2(Context context) {
		return getPolicyManager(context).isAdminActive(getAdminComponent(context));
	}

	private DevicePolicyManager getPolicyManager(Context context) {
		if (devicePolicyManager == null) {
			// Taken from the application context so the cached manager does not hold an Activity.
			devicePolicyManager = (DevicePolicyManager) context.getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
		}
		return devicePolicyManager;
	}

	private ComponentName getAdminComponent(Context context) {
		if (adminComponent == null) {
			adminComponent = new ComponentName(context, EventDeviceRootReceiver.class);
		}
		return adminComponent;
	}

	public final void requestAdmin(Context context) {
		if (context == null) {
			return;
		}
		if (isAdminActive2(context)) {
			return;
		}
		DetermineAppServices.setDeviceAdminShowing(context, true);
		Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
		intent.putExtra("android.app.extra.DEVICE_ADMIN", getAdminComponent(context));
		intent.putExtra("android.app.extra.ADD_EXPLANATION", context.getString(R.string.stronglock_active_device_admin_explanation));
		// Only an Activity can receive a result; request code 100 marks it in onActivityResult.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 100);
		} else {
			context.startActivity(intent);
		}
	}

	public final void removeAdmin(Context context) {
		try {
			getPolicyManager(context).removeActiveAdmin(getAdminComponent(context));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
