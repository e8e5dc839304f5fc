/*
 * A Runnable that starts ChangeQuestionActivity from StartActivity when it runs, so the launch can
 * be posted to a handler and happen later.
 */
package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.view.config.ChangeQuestionActivity;
import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class OpenChangeQuestionRunnable implements Runnable {
    private StartActivity activity;

    public OpenChangeQuestionRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, ChangeQuestionActivity.class);
        this.activity.startActivity(intent);
    }
}
