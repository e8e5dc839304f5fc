/*
 * Makes the answer field's cursor visible again on any touch, undoing the hidden cursor left by
 * the done action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qualezo.applock.stronglock.view.locking.fragment.GrandAccessFragment;

public final class AnswerTouchListener implements View.OnTouchListener
{
	private GrandAccessFragment fragment;
	
	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		this.fragment.edtAnswer.setCursorVisible(true);
		// The touch is not consumed, so the field still takes focus normally.
		return false;
	}
	
	public AnswerTouchListener(final GrandAccessFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
