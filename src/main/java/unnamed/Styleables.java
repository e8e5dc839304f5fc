package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * The empty-state view's styleable attributes.
 */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] BlankContentView = R.styleable.BlankContentView;
}
