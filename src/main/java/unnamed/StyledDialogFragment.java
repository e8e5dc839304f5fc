/*
 * Dialog fragment base that applies style 1 with its current theme in onCreate, before the dialog
 * is built.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

public class StyledDialogFragment extends DialogFragment {
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, getTheme());
    }
}
