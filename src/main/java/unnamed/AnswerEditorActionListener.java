/*
 * Handles the done action of GrandAccessFragment's answer field by hiding its cursor and the soft
 * keyboard; any other editor action is handed back unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;

public final class AnswerEditorActionListener implements TextView.OnEditorActionListener
{
	private GrandAccessFragment fragment;
	
	public AnswerEditorActionListener(final GrandAccessFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
		// 6 = EditorInfo.IME_ACTION_DONE
		if (n == 6) {
			this.fragment.edtAnswer.setCursorVisible(false);
			AppLockHelper.hideKeyboard(this.fragment.context, this.fragment.edtAnswer);
			// Consuming the action stops the default done handling from also running.
			return true;
		}
		return false;
	}
}
