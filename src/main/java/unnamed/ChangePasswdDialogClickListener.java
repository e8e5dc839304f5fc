package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.changepass.ChangePasswdActivity;

public final class ChangePasswdDialogClickListener implements DialogInterface.OnClickListener {

    private ChangePasswdActivity activity;

    public ChangePasswdDialogClickListener(ChangePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears the pending theme choice through the settings object, then closes the activity,
        // in that order.
        ChangePasswdActivity.getSettings().setAppThemeIdSelectInFuture(activity.getContext(), "");
        activity.finish();
    }
}
