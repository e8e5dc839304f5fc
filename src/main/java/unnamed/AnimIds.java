package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * Names of the lock screen's animations.
 */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int shake = R.anim.shake;
}
