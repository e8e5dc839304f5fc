package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * The navigation item's styleable attributes.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] NavigationItem = R.styleable.NavigationItem;
}
