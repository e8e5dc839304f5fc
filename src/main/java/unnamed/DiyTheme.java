package unnamed;

/**
 * A DIY photo keypad theme: the keypad layout (plain and scaled), the shape each photo key is
 * clipped to, the mask drawn over it, and the ten key images shown while no photos are chosen.
 */
public class DiyTheme extends ThemeBase {
    public int diyLayout;
    public int diyLayoutScaled;
    public int shapeRes;
    public int maskRes;
    public int[] photoBackgrounds = new int[10];
}
