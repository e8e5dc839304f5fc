/*
 * Click handler that fades the pressed view and then notifies the UnlockView's gift click
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.qualezo.stronglock.looks.myview.UnlockView;

public final class UnlockViewClickListener implements View.OnClickListener {

    private UnlockView unlockView;

    public UnlockViewClickListener(UnlockView view) {
        this.unlockView = view;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(ViewUtils.FADE_ANIMATION);
        // The fade starts even when no listener is set.
        if (UnlockView.getOnGiftClickListener(unlockView) != null) {
            UnlockView.getOnGiftClickListener(unlockView).onGiftClicked();
        }
    }
}
