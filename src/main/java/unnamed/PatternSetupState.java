/*
 * Presenter for the pattern setup view, holding a stage counter that starts at 1 and the pattern
 * text.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.fragment.SetupPatternMvpView;

public final class PatternSetupState extends BasePresenter<SetupPatternMvpView> {
	public int stage = 1;
	public String patternText;
}
