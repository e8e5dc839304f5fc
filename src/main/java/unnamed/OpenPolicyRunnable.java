/*
 * A Runnable that opens the policy web page with a VIEW intent. If starting it fails, for example
 * because no app can show the page, the exception is reported instead of crashing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class OpenPolicyRunnable implements Runnable {
    private StartActivity activity;

    public OpenPolicyRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
        } catch (Exception e) {
            Logger.report(e);
        }
    }
}
