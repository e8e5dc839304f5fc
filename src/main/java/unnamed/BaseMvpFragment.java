/*
 * Fragment base for the MVP views. It keeps the context from onAttach, sends startActivity through
 * the host when the host is a MyBasicActivity, and reads settings through that same context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.qualezo.applock.stronglock.view.baseview.BaseMvpView;
import com.qualezo.applock.stronglock.view.baseview.MyBasicActivity;

public class BaseMvpFragment extends Fragment implements BaseMvpView {

    public Context context;

    public BaseMvpFragment() {
        getClass().getSimpleName();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void startActivity(Intent intent) {
        FragmentActivity activity = this.getActivity();
        // When the host isn't a MyBasicActivity, the intent is dropped and nothing is started.
        if (activity instanceof MyBasicActivity) {
            ((MyBasicActivity) activity).startActivity(intent);
        }
    }

    /**
     * Subclasses return true to block back navigation; the default lets it through.
     */
    public boolean isBackBlocked() {
        return false;
    }

    /**
     * Valid only after onAttach, and only when the attached context is a MyBasicActivity;
     * otherwise the cast throws.
     */
    protected final AppLockPrefs getSettings() {
        return AppLockPrefs.getInstance(((MyBasicActivity) context).getApplicationContext());
    }

    public void onViewReady() {}
}
