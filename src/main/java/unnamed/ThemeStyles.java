package unnamed;

/**
 * Preview images of the theme subjects, used as image placeholders in the subject list.
 */
public final class ThemeStyles {
    /** No subject: the generic subject image. */
    public static final int STYLE_NONE = DrawableIds.fallbackSubjectImage;
    /** The built-in pattern subject (type 0). */
    public static final int STYLE_DEFAULT = DrawableIds.patternThumb1;
    /** The built-in passcode subject (type 1). */
    public static final int STYLE_DEFAULT_DARK = DrawableIds.passcodeThumb1;

    private ThemeStyles() {
    }
}
