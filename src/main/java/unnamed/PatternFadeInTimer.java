/*
 * Retries an icon visibility change for SetupPatternFragment made before its view existed: ticking
 * every 50 ms for 500 ms, each tick that finds the icon sets it visible (0) or invisible (4).
 */
package unnamed;

import android.os.CountDownTimer;

import com.qualezo.stronglock.looks.myview.ResizeImgView;

final class PatternFadeInTimer extends CountDownTimer
{
	private SetupPatternFragment fragment;
	private boolean visible;
	
	@Override
	public final void onTick(final long n) {
		if (this.fragment.iconView != null) {
			final ResizeImgView icon = this.fragment.iconView;
			int visibility;
			if (this.visible) {
				visibility = 0;
			}
			else {
				visibility = 4;
			}
			icon.setVisibility(visibility);
			this.onFinish();
		}
	}
	
	@Override
	public final void onFinish() {
	}
	
	PatternFadeInTimer(final SetupPatternFragment fragment, final long n, final long n2, final boolean visible) {
		super(500L, 50L);
		this.fragment = fragment;
		this.visible = visible;
	}
}
