/*
 * Reports the result of the verify-code email request that ForgotPasswordPresenter starts. Both
 * callbacks hide the progress dialog. Only a response status of "000" shows the sent-email
 * confirmation; any other status, or an error, shows the try-again toast.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;

final class ResetEmailApiListener implements ApiListener {
	ResetEmailApiListener(ForgotPasswordPresenter forgotPasswordPresenter) {
	}

	@Override
	public final void onResult(Object paramObject, String[] paramArrayOfString) {
		AppItem response = (AppItem) paramObject;
		Logger.debug("onClickResetPassword %s", response.getStatusCode());
		AppUtils.hideProgress();

		if ("000".equals(response.getStatusCode())) {
			AppUtils.showToast(R.string.stronglock_reset_pass_confirm_sent_email);
		} else {
			AppUtils.showToast(R.string.stronglock_please_try_again);
		}
	}

	@Override
	public final void onError(ApiError error) {
		// A missing or empty error message is logged as an empty string.
		String errorMessage = !StringUtils.isEmpty(error.message) ? error.message : "";

		Logger.debug("onClickSendVerifyCode %s", errorMessage);
		AppUtils.hideProgress();
		AppUtils.showToast(R.string.stronglock_please_try_again);
	}
}
