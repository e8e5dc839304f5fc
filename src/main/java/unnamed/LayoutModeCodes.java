/*
 * Holds mode code constants: MODE_A is 1 and the private mode starts at 2.
 */
package unnamed;

public final class LayoutModeCodes {

    public static final int MODE_A = 1;
    private static int mode = 2;

    /**
     * The values are copied into the array at class load, so later changes to mode do not reach
     * it.
     */
    private static final int[] MODE_CODES = {MODE_A, mode};

    protected LayoutModeCodes() {
    }
}
