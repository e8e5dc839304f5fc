package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.qualezo.applock.stronglock.R;

public final class AnimationRes {
    /**
     * One instance shared by every caller, fading from full to half opacity. No duration is set
     * here, and an Animation's duration defaults to 0 ms.
     */
    public static final AlphaAnimation fadeAnimation;
    static {
        fadeAnimation = new AlphaAnimation(1.0F, 0.5F);
    }

    public static void showFromTop(Context context, View view) {
        // The animation resource is loaded again on every call, so each view gets its own
        // instance.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_show_to_top));
    }

    public static void hideToBottom(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_hide_to_bottom_to_50));
    }
}
