package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * Preview images of the theme subjects, used as image placeholders in the subject list.
 */
public final class ThemeStyles {
    /** No subject: the generic subject image. */
    public static final int STYLE_NONE = R.drawable.fallback_subject_image;
    /** The built-in pattern subject (type 0). */
    public static final int STYLE_DEFAULT = R.drawable.pattern_thumb1;
    /** The built-in passcode subject (type 1). */
    public static final int STYLE_DEFAULT_DARK = R.drawable.passcode_thumb1;

    private ThemeStyles() {
    }
}
