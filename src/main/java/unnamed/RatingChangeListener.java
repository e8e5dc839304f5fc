package unnamed;

import android.widget.RatingBar;

import com.qualezo.stronglock.utils.DlgRateAppActivity;

/**
 * Rating bar of the rate dialog: a high score (4 stars or more) goes on to the store page, a lower
 * one to the feedback mail.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final DlgRateAppActivity activity;

    public RatingChangeListener(DlgRateAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (rating >= 4) {
            new RateButtonListener(activity).onClick(ratingBar);
        } else {
            new FeedbackButtonListener(activity).onClick(ratingBar);
        }
    }
}
