/*
 * A Runnable that starts whichever activity class it was given from StartActivity, so one class
 * can serve plain launches of different screens posted for later.
 */
package unnamed;

import android.content.Intent;

import com.qualezo.applock.stronglock.view.home.StartActivity;

public final class StartActivityLauncher implements Runnable {
    private StartActivity activity;
    private Class targetClass;

    public StartActivityLauncher(StartActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, this.targetClass);
        this.activity.startActivity(intent);
    }
}
