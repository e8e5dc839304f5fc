/*
 * Dialog for picking the auto-lock timeout from seven radio buttons. radioIds and timeoutValues
 * are parallel, so button i stands for timeoutValues[i]; the stored value's button is pre-checked
 * and each button gets a TimeoutClickListener. onStart sizes the window to 80% of the activity
 * width, then onResume narrows it to the smaller of screen width and a maximum.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qualezo.applock.stronglock.R;

import io.paperdb.Paper;

public final class TimeoutDialogFragment extends DelayedDismissDialog {

	private RadioGroup timeoutGroup;
	private RadioButton[] radioButtons;
	private int[] radioIds;
	int[] timeoutValues;

	{
		// Its length drives the loops below, so radioIds and timeoutValues need at least seven
		// entries each.
		radioButtons = new RadioButton[7];
		radioIds = new int[]{R.id.stronglock_rb_immediate, R.id.stronglock_rb_1, R.id.stronglock_rb_2,
				R.id.stronglock_rb_3, R.id.stronglock_rb_4, R.id.stronglock_rb_5, R.id.stronglock_rb_screen_off};
		// Timeouts in milliseconds; -1 locks when the screen turns off
		timeoutValues = new int[]{0, 5000, 30000, 60000, 900000, 1800000, -1};
	}

	public static TimeoutDialogFragment newInstance() {
		return new TimeoutDialogFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_auto_lock_timedout, container, false);
		timeoutGroup = (RadioGroup) view.findViewById(R.id.stronglock_rgOpinion);
		// Defaults to 0 when nothing is stored, which checks the immediate button.
		int timedout = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
		for (int index = 0; index < radioButtons.length; index++) {
			radioButtons[index] = view.findViewById(radioIds[index]);
			// A stored value not in the table leaves no button checked.
			if (timeoutValues[index] == timedout) {
				timeoutGroup.check(radioIds[index]);
			}
		}
		for (int index = 0; index < radioButtons.length; index++) {
			radioButtons[index].setOnClickListener(new TimeoutClickListener(this, index));
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int maxWidth = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);
		int screenWidth = displayMetrics.widthPixels;
		// With a 600 px maximum and a 1080 px screen the dialog is 600 px wide; on a 480 px screen
		// it is 480.
		int dialogWidth = Math.min(maxWidth, screenWidth);
		Window window = getDialog().getWindow();
		window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(getString(R.string.stronglock_set_auto_lock_time_out));
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog().getWindow() != null) {
			// Uses the decor view's current width; a 1000 px width gives an 800 px dialog.
			getDialog().getWindow().setLayout(getActivity().getWindow().getDecorView().getWidth() * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


}
