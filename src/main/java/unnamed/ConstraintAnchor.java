/*
 * One edge or center point of a layout widget, plus its link to another anchor. connect checks the
 * pairing by alignment type, then stores the target, margin, fallback offset, strength and
 * connection type; reset and a null connect clear the link. getResolvedMargin picks the effective
 * gap depending on whether either widget is gone. Each anchor owns a ResolutionNode, and update
 * creates or resets its SolverVariable.
 */
package unnamed;

public final class ConstraintAnchor {
    /**
     * Created with the anchor and reset together with it in reset().
     */
    public ResolutionNode resolutionNode;
    public final LayoutWidget owner;
    public final Alignment type;
    public int margin;
    /**
     * -1 means no fallback offset; a value of 0 or more replaces margin only when the target's
     * widget is gone.
     */
    private int resolvedOffset;
    int strength;
    /**
     * A null target means the anchor is unconnected, as isConnected reports.
     */
    public ConstraintAnchor target;
    public SolverVariable solver;
    /**
     * 0 after construction or reset, 2 after connect is called with a null target, otherwise
     * whatever the caller passed to connect.
     */
    int connectionType;

    public ConstraintAnchor(LayoutWidget owner, Alignment type) {
        int mode = LayoutModeCodes.DEFAULT_MODE;
        connectionType = 0;
        this.resolutionNode = new ResolutionNode(this);
        this.margin = 0;
        this.resolvedOffset = -1;
        this.strength = AnchorStrength.WEAK;
        this.owner = owner;
        this.type = type;
    }

    /**
     * Reuses the existing SolverVariable when there is one, so repeated calls reset it in place
     * instead of allocating a new one.
     */
    public final void update() {
        if (this.solver == null) {
            this.solver = new SolverVariable(ConstantHolder.VALUE_1);
        } else {
            this.solver.reset();
        }

    }

    /**
     * A gone owner contributes no gap at all. Example: margin 16 and resolvedOffset 4 give 4 when
     * the target's widget is gone and 16 when it is visible; with resolvedOffset -1 the result is
     * always the margin.
     */
    public final int getResolvedMargin() {
        // 8 == View.GONE
        if (this.owner.visibility == 8) {
            return 0;
        } else {
            return this.resolvedOffset >= 0 && this.target != null && this.target.owner.visibility == 8 ? this.resolvedOffset : this.margin;
        }
    }

    /**
     * Clears the link like a null connect, but leaves strength STRONG and connectionType 0, while
     * construction and a null connect leave strength WEAK.
     */
    public final void reset() {
        this.target = null;
        this.margin = 0;
        this.resolvedOffset = -1;
        this.strength = AnchorStrength.STRONG;
        this.connectionType = 0;
        int mode = LayoutModeCodes.DEFAULT_MODE;
        this.resolutionNode.reset();
    }

    /**
     * A null target clears the link and always succeeds. An invalid pairing returns false and
     * changes nothing unless force is set. A margin of 0 or less is stored as 0, e.g. -5 becomes
     * 0, while resolvedOffset is stored unchecked.
     */
    public final boolean connect(ConstraintAnchor target, int margin, int resolvedOffset, int strength, int connectionType, boolean force) {
        if (target == null) {
            this.target = null;
            this.margin = 0;
            this.resolvedOffset = -1;
            this.strength = AnchorStrength.WEAK;
            this.connectionType = 2;
            return true;
        } else if (!force && !this.isValidConnection(target)) {
            return false;
        } else {
            this.target = target;
            if (margin > 0) {
                this.margin = margin;
            } else {
                this.margin = 0;
            }

            this.resolvedOffset = resolvedOffset;
            this.strength = strength;
            this.connectionType = connectionType;
            return true;
        }
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Anchors of the same type may link, except that baseline-to-baseline needs both widgets to
     * have a baseline. CENTER accepts LEFT, RIGHT, TOP, BOTTOM or NONE. LEFT and RIGHT accept the
     * horizontal edges, plus CENTER_X on a GuideWidget; TOP and BOTTOM accept the vertical edges,
     * plus CENTER_Y on a GuideWidget. BASELINE, CENTER_X, CENTER_Y and NONE accept no other type.
     */
    private boolean isValidConnection(ConstraintAnchor target) {
        if(target == null) {
            return false;
        } else {
            Alignment type = target.type;
            if(type != this.type) {
                switch(this.type) {
                    case CENTER:
                        if(type != Alignment.BASELINE && type != Alignment.CENTER_X && type != Alignment.CENTER_Y) {
                            return true;
                        }

                        return false;
                    case LEFT:
                    case RIGHT:
                        boolean horizontal = type == Alignment.LEFT || type == Alignment.RIGHT;
                        if(!(target.owner instanceof GuideWidget)) {
                            return horizontal;
                        }

                        if(!horizontal && type != Alignment.CENTER_X) {
                            return false;
                        }

                        return true;
                    case TOP:
                    case BOTTOM:
                        boolean vertical = type == Alignment.TOP || type == Alignment.BOTTOM;
                        if(!(target.owner instanceof GuideWidget)) {
                            return vertical;
                        }

                        if(!vertical && type != Alignment.CENTER_Y) {
                            return false;
                        }

                        return true;
                    case BASELINE:
                    case CENTER_X:
                    case CENTER_Y:
                    case NONE:
                        return false;
                    default:
                        // Reached only by an alignment value not listed in the cases above.
                        throw new AssertionError(this.type.name());
                }
            } else {
                return type != Alignment.BASELINE || target.owner.hasBaseline() && this.owner.hasBaseline();
            }
        }
    }

    @Override
    public final String toString() {
        // Produces the owner's debug name and the alignment, separated by a colon.
        return this.owner.debugName + ":" + this.type.toString();
    }
}
