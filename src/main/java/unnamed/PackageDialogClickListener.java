/*
 * Dialog button listener that remembers a context and package name, and confirms that package when
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.qualezo.applock.stronglock.service.EventPackageReceiver;

public final class PackageDialogClickListener implements DialogInterface.OnClickListener {
    private final EventPackageReceiver receiver;
    private final Context context;
    private final String packageName;

    public PackageDialogClickListener(EventPackageReceiver receiver, Context context, String packageName) {
        this.receiver = receiver;
        this.context = context;
        this.packageName = packageName;
    }

    public final void onClick(DialogInterface dialog, int which) {
        EventPackageReceiver receiver = this.receiver;
        Context context = this.context;
        String packageName = this.packageName;
        // The receiver comes from getInstance with the stored context, and the same confirm runs
        // whichever button was pressed.
        EventPackageReceiver.getInstance(context).confirmPackage(packageName);
    }
}
