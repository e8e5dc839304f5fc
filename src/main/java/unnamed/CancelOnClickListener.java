/*
 * A dialog button listener that cancels the dialog it belongs to, whichever button was pressed;
 * the activity argument plays no part.
 */
package unnamed;

import android.content.DialogInterface;

import com.qualezo.applock.stronglock.view.vault.HomeActivity;

public final class CancelOnClickListener implements DialogInterface.OnClickListener
{
    public CancelOnClickListener(HomeActivity activity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
