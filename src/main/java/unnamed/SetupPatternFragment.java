/*
 * Pattern setup page: the user draws a pattern of at least 4 points, draws it again, and a
 * matching second drawing is reported to the unlock listener through onCheckPassedWith.
 * PatternSetupState keeps the stage (1 for first drawing, 2 for confirmation) and the first
 * pattern as a JSON string, with this fragment as its view, so its calls come back to the methods
 * here. onViewReady returns the page to stage 1 each time the pager selects it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.locking.fragment.SetupPatternMvpView;
import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;
import com.qualezo.stronglock.looks.myview.ResizeImgView;
import com.qualezo.stronglock.looks.myview.pattern.PatternView;

import java.util.List;

public final class SetupPatternFragment extends BaseLockFragment implements SetupPatternMvpView, OnPasswordListener
{
	private PatternSetupState presenter;
	private PatternView patternView;
	private TextView statusView;
	ResizeImgView iconView;
	private CheckAuthenUnlockListener unlockListener;
	
	@Override
	public final void onPasswordCleared() {
		this.presenter.view.showPatternTooShort();
	}
	
	@Override
	public final void onPasswordLengthChanged(final int n) {}
	
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		final View inflate = layoutInflater.inflate(R.layout.frag_setting_locktype_pattern, viewGroup, false);
		// State is rebuilt with each view, so getStep needs onCreateView to have run.
		this.presenter = new PatternSetupState();
		this.presenter.view = this;
		this.patternView = (PatternView)inflate.findViewById(R.id.stronglock_pv_setup_pattern);
		this.statusView = (TextView)inflate.findViewById(R.id.stronglock_tv_state_setup_pattern);
		this.iconView = (ResizeImgView)inflate.findViewById(R.id.stronglock_img_setup_pattern_default_icon);
		this.iconView.setVisibility(View.VISIBLE);
		this.patternView.setOnPasswordListener(this);
		final PatternSetupState presenter = this.presenter;
		// Styling applies only when themes are enabled and the selected theme's id is 0, the case
		// that is cast to PatternTheme.
		if (AppUtils.isThemeEnabled()) {
			final ThemeBase selectedTheme = ThemeRepository.getInstance(presenter.view.getContext()).getSelectedTheme(presenter.view.getContext());
			if (selectedTheme.id == 0) {
				presenter.view.showPatternSettings((PatternTheme)selectedTheme);
			}
		}
		return inflate;
	}
	
	@Override
	public final void onPatternReset() {
		this.statusView.setText(this.getText(R.string.stronglock_warning_pattern_not_acceptable));
		this.patternView.clearPattern();
	}
	
	@Override
	public final void onPatternConfirmed() {
		this.statusView.setText(this.getText(R.string.stronglock_draw_pattern_again));
		this.patternView.clearPattern();
	}
	
	@Override
	public final void showPatternError(final String s) {
		if (this.unlockListener != null) {
			this.unlockListener.onCheckPassedWith(s);
		}
	}
	
	@Override
	public final void showPatternHint() {
		this.statusView.setText(this.getText(R.string.stronglock_pattern_not_matched));
		this.patternView.clearPattern();
	}
	
	@Override
	public final void showPatternCleared() {
		this.patternView.clearPattern();
		this.statusView.setText(this.getText(R.string.stronglock_draw_locker_pattern));
	}
	
	@Override
	public final void showPatternTooShort() {
		this.statusView.setText("");
	}
	
	@Override
	public final void showPatternSettings(final PatternTheme patternTheme) {
		// The views are null-checked because this can run before they exist; the icon then falls
		// back to the timer in setIconVisible.
		if (patternTheme == null) {
			return;
		}
		if (this.patternView != null) {
			this.patternView.setTheme(patternTheme);
		}
		if (this.statusView != null) {
			this.statusView.setTextColor(this.getResources().getColor(patternTheme.bgColor));
		}
		this.setIconVisible(patternTheme.index == 1);
	}
	
	@Override
	public final void onViewReady() {
		if (this.presenter != null) {
			final PatternSetupState presenter = this.presenter;
			presenter.stage = 1;
			presenter.view.showPatternCleared();
		}
	}
	
	@Override
	public final void setUnlockListener(final CheckAuthenUnlockListener unlockListener) {
		this.unlockListener = unlockListener;
	}
	
	@Override
	public final void onPasswordEntered(final String s) {
		final PatternSetupState presenter = this.presenter;
		// A pattern must connect at least 4 points
		final boolean b = ((List)new Gson().fromJson(s, new PointListTypeToken(presenter).getType())).size() >= 4;
		// A short drawing, e.g. a list of 3 points, is rejected at either stage and leaves the
		// stage unchanged.
		if (!b) {
			presenter.view.onPatternReset();
			return;
		}
		// Stage 1 keeps the drawing and asks for it again; stage 2 compares the raw JSON strings,
		// so the same points in the same order are needed.
		if (presenter.stage == 1) {
			presenter.patternText = s;
			presenter.view.onPatternConfirmed();
			presenter.stage = 2;
		}
		else if (presenter.stage == 2) {
			if (presenter.patternText.equals(s)) {
				presenter.view.showPatternError(s);
			}
			else {
				// A mismatch clears the drawing but stays at stage 2, so the next attempt is again
				// compared with the first pattern.
				presenter.view.showPatternHint();
			}
		}
	}
	
	@Override
	public final void setIconVisible(final boolean b) {
		if (this.iconView != null) {
			int visibility;
			if (b) {
				visibility = 0;
			}
			else {
				visibility = 4;
			}
			this.iconView.setVisibility(visibility);
		}
		else {
			// View not created yet: apply the visibility once it exists
			new PatternFadeInTimer(this, 500L, 50L, b).start();
		}
	}
	
	@Override
	public final int getStep() {
		// Gives 1 until a first drawing is accepted, 2 after.
		return this.presenter.stage;
	}
}
