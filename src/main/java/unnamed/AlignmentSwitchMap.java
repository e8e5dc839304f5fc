/*
 * Builds a static table that maps each ConstraintAnchor.Type ordinal to a small case number from 1
 * to 9, so code can switch on those numbers instead of on the enum constants.
 */
package unnamed;

import android.support.constraint.solver.widgets.ConstraintAnchor;

// Ordinal lookup table used by switch statements over Alignment.
final class AlignmentSwitchMap {
    /**
     * Sized to the number of anchor types, so every ordinal has a slot; any type not assigned
     * below keeps 0.
     */
    static final int[] $SwitchMap$unnamed$Alignment = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each entry sits in its own try block, so a constant missing at run time raises
        // NoSuchFieldError only for that entry and the rest still fill in; for example CENTER maps
        // to 1 and NONE maps to 9.
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.BASELINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[ConstraintAnchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
