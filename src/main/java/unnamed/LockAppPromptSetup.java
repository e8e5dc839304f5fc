/*
 * Fills in the prompt that asks whether to lock a newly installed app: a message with the colored
 * app name, and No, Yes, open-it and go-to-settings actions. Each button gets its own listener
 * bound to the same service, and each of those listeners ends by stopping the service. Styling of
 * the ads container is posted to run after this setup.
 */
package unnamed;

import android.os.Handler;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.service.EventInstalledAppService;

public final class LockAppPromptSetup implements Runnable {
    private final EventInstalledAppService service;

    public final void run() {
        EventInstalledAppService service = this.service;
        try {
            ViewGroup adsView = (FrameLayout) service.dialogView.findViewById(R.id.stronglock_view_ads);
            TextView textView = (TextView) service.dialogView.findViewById(R.id.stronglock_tv_lock_app);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = service.appName;
            // For an app named Maps, the text is the localized question followed by 'Maps' ? with
            // Maps shown in the #457ecb color.
            textView.setText(Html.fromHtml(service.getStringById(R.string.stronglock_msg_do_you_wan_to_lock_2) + " '<font color='#457ecb'>" + String.format("%s'</font> ?", formatArgs)));
            ((Button) service.dialogView.findViewById(R.id.stronglock_btn_no)).setOnClickListener(new PromptCancelClickListener(service));
            ((Button) service.dialogView.findViewById(R.id.stronglock_btn_yes)).setOnClickListener(new PromptConfirmClickListener(service));

            TextView openSettings = (TextView) service.dialogView.findViewById(R.id.stronglock_btn_open_settings);
            // The settings link is the never-ask text followed by the go-to-settings text,
            // underlined and colored.
            openSettings.setText(Html.fromHtml(service
                            .getStringById(R.string.stronglock_action_never_ask_this)
                            + "  <font color='#457ecb'><u>"
                            + service.getStringById(R.string.stronglock_action_go_to_settings)
                            + "</u></font>"));
            openSettings.setOnClickListener(new OpenSettingsClickListener(service));
            service.dialogView.findViewById(R.id.stronglock_btn_open_it).setOnClickListener(new PromptApplyClickListener(service));

            // Posting defers the ads styling to a later pass of the main loop, after the listeners
            // are wired.
            new Handler().post(() -> EventInstalledAppService.styleViewGroup(adsView));
        } catch (Exception e) {
            // A missing view or any other error is logged and stops the service, so no half-built
            // prompt stays on screen.
            Logger.log(e);
            service.stopSelf();
        }
    }

    public LockAppPromptSetup(EventInstalledAppService service) {
        this.service = service;
    }
}
