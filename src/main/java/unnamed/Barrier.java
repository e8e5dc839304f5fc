/*
 * Places a layout barrier at the outermost of one edge across a set of referenced widgets. analyze
 * must run first: it prepares the barrier's own resolution nodes and records each referenced
 * widget's matching edge node, registering the barrier edge as its dependent. resolve then takes
 * the extreme offset over exactly those recorded nodes, once every one of them is resolved.
 * addToSolver expresses the same rule as rows for the linear solver instead. resetResolutionNodes
 * empties the recorded list between passes.
 */
package unnamed;

import android.support.constraint.solver.LinearSystem;

import java.util.ArrayList;

public final class Barrier extends WidgetHelper {

    /**
     * Which edge the barrier follows, in anchor order: 0 left, 1 right, 2 top, 3 bottom. With any
     * other value analyze and resolve return early, and addToSolver stops after assigning the
     * anchor variables.
     */
    public int barrierSide = 0;
    /**
     * Filled by analyze in widget order and read by resolve, so resolve depends on a prior analyze
     * pass.
     */
    private ArrayList<ResolutionNode> referencedWidgets = new ArrayList<>(4);
    /**
     * When false, widgets whose allowedInBarrier returns false are left out by both analyze and
     * addToSolver.
     */
    public boolean includeHidden = true;

    @Override
    public final void resetResolutionNodes() {
        super.resetResolutionNodes();
        this.referencedWidgets.clear();
    }

    @Override
    public final void analyze(int optimizationLevel) {
        // With no parent there is no container to ask about optimization, so no nodes are
        // prepared.
        if (this.parent == null) {
            return;
        }

        if (!((WidgetContainer) this.parent).optimizeFor(2)) {
            return;
        }

        ResolutionNode target;
        switch (this.barrierSide) {
            case 0:
                target = this.left.resolutionNode;
                break;
            case 1:
                target = this.right.resolutionNode;
                break;
            case 2:
                target = this.top.resolutionNode;
                break;
            case 3:
                target = this.bottom.resolutionNode;
                break;
            default:
                return;
        }

        target.type = 5;

        // The axis the barrier does not move along is fixed at once at offset 0 with no target, so
        // those two nodes never wait on the referenced widgets.
        if (this.barrierSide == 0 || this.barrierSide == 1) {
            // we only constraint horizontally
            this.top.resolutionNode.resolve(null, 0);
            this.bottom.resolutionNode.resolve(null, 0);
        } else {
            // we only constraint vertically
            this.left.resolutionNode.resolve(null, 0);
            this.right.resolutionNode.resolve(null, 0);
        }

        // Cleared here as well as in resetResolutionNodes, so a repeated analyze does not carry
        // nodes over from an earlier pass.
        this.referencedWidgets.clear();
        for (int i = 0; i < this.widgetCount; i++) {
            LayoutWidget widget = this.widgets[i];
            if (this.includeHidden || widget.allowedInBarrier()) {
                ResolutionNode ts = null;

                switch (this.barrierSide) {
                    case 0: // LEFT
                        ts = widget.left.resolutionNode;
                        break;
                    case 1: // RIGHT
                        ts = widget.right.resolutionNode;
                        break;
                    case 2: // TOP
                        ts = widget.top.resolutionNode;
                        break;
                    case 3: // BOTTOM
                        ts = widget.bottom.resolutionNode;
                        break;
                }
                if (ts == null) {
                    continue;
                }
                this.referencedWidgets.add(ts);
                ts.addDependent(target);
            }
        }
    }

    @Override
    public final void resolve() {
        ResolutionNode target = null;
        float value = 0f;
        // Starts from the neutral value for the extreme being sought. Left and top take the
        // minimum, so they start at Float.MAX_VALUE; right and bottom take the maximum, so they
        // start at 0.
        switch (this.barrierSide) {
            case 0:
                target = this.left.resolutionNode;
                value = Float.MAX_VALUE;
                break;
            case 1:
                target = this.right.resolutionNode;
                value = 0f;
                break;
            case 2:
                target = this.top.resolutionNode;
                value = Float.MAX_VALUE;
                break;
            case 3:
                target = this.bottom.resolutionNode;
                value = 0f;
                break;
            default:
                return;
        }

        // With no referenced nodes the loop is skipped, and the barrier resolves with a null
        // target at Float.MAX_VALUE (left/top) or 0 (right/bottom).
        int count = this.referencedWidgets.size();
        ResolutionNode forcedPoint = null;
        for (int i = 0; i < count; i++) {
            ResolutionNode t = this.referencedWidgets.get(i);
            // every referenced node has to be resolved first
            if (t.state != 1) {
                // Leaving before anything is written means a partly resolved set never produces a
                // barrier position.
                return;
            }
            float tempValue = t.resolvedOffset;
            switch (this.barrierSide) {
                case 1:
                case 3:
                    // Example for a right barrier over edges resolved at 120, 80 and 200: value
                    // ends at 200, and forcedPoint is the target of the 200 node.
                    if (tempValue > value) {
                        value = tempValue;
                        forcedPoint = t.resolvedTarget;
                    }
                    break;
                case 0:
                case 2:
                    // The comparison is strict, so among equal offsets the first node in the list
                    // supplies forcedPoint; for left edges at 30 and 10 the value becomes 10.
                    if (tempValue < value) {
                        value = tempValue;
                        forcedPoint = t.resolvedTarget;
                    }
                    break;
            }
        }
        if (LinearSystem.a() != null) {
            LinearSystem.a().y++;
        }
        target.resolvedTarget = forcedPoint;
        target.resolvedOffset = value;
        target.didResolve();
        // The opposite edge gets the same point and offset, so the barrier ends up with no extent
        // across its own axis.
        switch (this.barrierSide) {
            case 0:
                this.right.resolutionNode.resolve(forcedPoint, value);
                break;
            case 1:
                this.left.resolutionNode.resolve(forcedPoint, value);
                break;
            case 2:
                this.bottom.resolutionNode.resolve(forcedPoint, value);
                break;
            case 3:
                this.top.resolutionNode.resolve(forcedPoint, value);
                break;
        }

    }

    @Override
    public final void addToSolver(LinearSystem system) {
        // The anchors are stored in the same left, right, top, bottom order as barrierSide, so
        // anchors[barrierSide] picks the barrier's edge.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        for (int i = 0; i < this.anchors.length; i++) {
            ConstraintAnchor anchor = this.anchors[i];
            anchor.solverVariable = system.a(anchor);
        }
        if (this.barrierSide >= 0 && this.barrierSide < 4) {
            SolverVariable barrier = this.anchors[this.barrierSide].solverVariable;

            // Used as a flag: set to 1 as soon as any included widget matches constraints along
            // the barrier's axis.
            int barrierCount = 0;
            for (int i = 0; i < this.widgetCount; i++) {
                LayoutWidget widget = this.widgets[i];
                if (!this.includeHidden && !widget.allowedInBarrier()) {
                    continue;
                }
                if ((this.barrierSide == 0 || this.barrierSide == 1) && widget.getHorizontalBehaviour() == SizeBehaviour.MATCH_CONSTRAINT
                        || (this.barrierSide == 2 || this.barrierSide == 3) && widget.getVerticalBehaviour() == SizeBehaviour.MATCH_CONSTRAINT) {
                    barrierCount = 1;
                    break;
                }
            }

            // A parent that wraps content on that axis clears the flag. This skips the extra
            // per-row call below and ties the barrier to the parent's far edge instead.
            if ((this.barrierSide == 0 || this.barrierSide == 1)
                    ? this.parent.getHorizontalBehaviour() == SizeBehaviour.WRAP_CONTENT
                    : this.parent.getVerticalBehaviour() == SizeBehaviour.WRAP_CONTENT) {
                barrierCount = 0;
            }

            for (int i = 0; i < this.widgetCount; i++) {
                LayoutWidget widget = this.widgets[i];
                if (!this.includeHidden && !widget.allowedInBarrier()) {
                    continue;
                }
                SolverVariable variable = system.a(widget.anchors[this.barrierSide]);
                widget.anchors[this.barrierSide].solverVariable = variable;
                ConstraintRow row = system.c();
                // Each included widget gets its own row and a fresh slack of strength 0, so every
                // referenced edge bounds the barrier separately.
                SolverVariable slack = system.d();
                slack.strength = 0;
                if (this.barrierSide == 0 || this.barrierSide == 2) {
                    row.createRowLowerThan(barrier, variable, slack, 0);
                } else {
                    row.createRowGreaterThan(barrier, variable, slack, 0);
                }
                if (barrierCount != 0) {
                    // The slack's coefficient is read back from the row, negated and truncated to
                    // int; for example, 1.0 becomes -1.
                    float barrierMargin = row.variables.get(slack);
                    system.a(row, (int) (barrierMargin * -1), 1);
                }
                system.a(row);
            }
            // The far edge is the parent's right for a left barrier, its left for a right barrier,
            // its bottom for a top barrier and its top for a bottom barrier.
            if (this.barrierSide == 0) {
                system.c(this.right.solverVariable, this.left.solverVariable, 0, 6);
                if (barrierCount == 0) {
                    system.c(this.left.solverVariable, this.parent.right.solverVariable, 0, 5);
                }
            } else if (this.barrierSide == 1) {
                system.c(this.left.solverVariable, this.right.solverVariable, 0, 6);
                if (barrierCount == 0) {
                    system.c(this.left.solverVariable, this.parent.left.solverVariable, 0, 5);
                }
            } else if (this.barrierSide == 2) {
                system.c(this.bottom.solverVariable, this.top.solverVariable, 0, 6);
                if (barrierCount == 0) {
                    system.c(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 5);
                }
            } else if (this.barrierSide == 3) {
                system.c(this.top.solverVariable, this.bottom.solverVariable, 0, 6);
                if (barrierCount == 0) {
                    system.c(this.top.solverVariable, this.parent.top.solverVariable, 0, 5);
                }
            }
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        // Always true, so a barrier that is itself referenced is kept even when includeHidden is
        // false.
        return true;
    }
}
