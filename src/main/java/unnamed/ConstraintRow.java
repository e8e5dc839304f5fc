/*
 * One row of a linear constraint system, made of a pivot variable, a constant and weighted
 * variables, read as pivot = constant + sum of coefficient times variable, as toString prints it.
 * The create methods each add the coefficients for one kind of relation (greater-than, lower-than,
 * error pair, ratio, centering) and return the row for chaining. setPivotVariable solves the row
 * for a chosen variable by dividing through by its coefficient. The overrides with one-letter
 * names expose pivot choice, copying and reset to the LinearSystem solver.
 */
package unnamed;

import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.LinearSystem.Row;

public class ConstraintRow implements LinearSystem.Row {
    public final ArrayLinkedVariables variables;
    public boolean isSimpleDefinition = false;
    /**
     * The variable the row is solved for. It is null until setPivotVariable runs, and it is
     * cleared again by reset or copy.
     */
    public SolverVariable pivotVariable = null;
    /**
     * The constant term. The greater-than and lower-than builders set it only for a non-zero
     * margin.
     */
    public float constant = 0.0f;

    public ConstraintRow(DrawableIds arrayRowVariables) {
        this.variables = new ArrayLinkedVariables(this, arrayRowVariables);
    }

    /**
     * The sign of the margin picks the orientation. For a margin of zero or more, the terms are -A
     * + B + slack with constant = margin; a negative margin stores its absolute value and flips
     * every sign. Example: margin -8 gives constant 8 with A +1, B -1, slack -1. A zero margin
     * leaves the constant unchanged.
     */
    public final ConstraintRow createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        int boolean_margin = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                boolean_margin = 1;
            }
            this.constant = (float) margin;
        }
        if (boolean_margin == 0) {
            this.variables.add(variableA, -1.0f);
            this.variables.add(variableB, 1.0f);
            this.variables.add(slack, 1.0f);
            return this;
        }
        this.variables.add(variableA, 1.0f);
        this.variables.add(variableB, -1.0f);
        this.variables.add(slack, -1.0f);
        return this;
    }

    /**
     * Same as createRowGreaterThan except that the slack sign is reversed. Margin 5 gives constant
     * 5 with A -1, B +1, slack -1; margin -5 gives constant 5 with A +1, B -1, slack +1.
     */
    public final ConstraintRow createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable slack, int margin) {
        int boolean_margin = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                boolean_margin = 1;
            }
            this.constant = (float) margin;
        }
        if (boolean_margin == 0) {
            this.variables.add(variableA, -1.0f);
            this.variables.add(variableB, 1.0f);
            this.variables.add(slack, -1.0f);
        } else {
            this.variables.add(variableA, 1.0f);
            this.variables.add(variableB, -1.0f);
            this.variables.add(slack, 1.0f);
        }
        return this;
    }

    /**
     * Adds a pair of error variables taken from the system at the given strength: the one tagged
     * ep with coefficient +1 and the one tagged em with -1.
     */
    public final ConstraintRow createError(LinearSystem system, int strength) {
        this.variables.add(system.a(strength, "ep"), 1.0f);
        this.variables.add(system.a(strength, "em"), -1.0f);
        return this;
    }

    /**
     * Adds -a + b + ratio·c - ratio·d; for example, ratio 2 gives coefficients -1, 1, 2 and -2.
     */
    public final ConstraintRow createRowRatio(SolverVariable a, SolverVariable b, SolverVariable c, SolverVariable d, float ratio) {
        this.variables.add(a, -1.0f);
        this.variables.add(b, 1.0f);
        this.variables.add(c, ratio);
        this.variables.add(d, -ratio);
        return this;
    }

    /**
     * Half the sum of the two mid variables minus half the sum of A and B, with the constant set
     * to minus the bias; for example, bias 0.5 gives constant -0.5.
     */
    public final ConstraintRow createRowCentering(SolverVariable variableA, SolverVariable variableB, SolverVariable midVariable1, SolverVariable midVariable2, float bias) {
        this.variables.add(midVariable1, 0.5f);
        this.variables.add(midVariable2, 0.5f);
        this.variables.add(variableA, -0.5f);
        this.variables.add(variableB, -0.5f);
        this.constant = -bias;
        return this;
    }

    // The error weight grows with the variable's strength level
    @Override
    public void b(SolverVariable error) {
        // The weight depends on the flags value: 1 gives 1, 2 gives 1000, 3 gives 1e6, 4 gives 1e9
        // and 5 gives 1e12; any other value falls back to 1.
        float weight = 1.0f;
        if (error.flags != 1) {
            if (error.flags == 2) {
                weight = 1000.0f;
            } else if (error.flags == 3) {
                weight = 1000000.0f;
            } else if (error.flags == 4) {
                weight = 1.0E9f;
            } else if (error.flags == 5) {
                weight = 1.0E12f;
            }
        }
        this.variables.add(error, weight);
    }

    /**
     * Solves the row for the given variable. A previous pivot is first put back as a -1 term, then
     * the variable is removed and everything left is scaled by the negated value that
     * removeVariable returns.
     */
    public final void setPivotVariable(SolverVariable variable) {
        if (this.pivotVariable != null) {
            this.variables.add(this.pivotVariable, -1.0f);
            this.pivotVariable = null;
        }
        // Example: if that value is 2, amount is -2, so a constant of 6 becomes -3 and a
        // coefficient of 4 becomes -2. An amount of exactly 1 skips the division.
        float amount = this.variables.removeVariable(variable, true) * -1.0f;
        this.pivotVariable = variable;
        if (amount != 1.0f) {
            this.constant /= amount;
            ArrayLinkedVariables arrayRowVariables = this.variables;
            int currentSize = 0;
            // Walks the linked entries from head through nextIndices, stopping at the -1 end
            // marker or after size entries.
            for (int variableIndex = arrayRowVariables.head; variableIndex != -1 && currentSize < arrayRowVariables.size; variableIndex = arrayRowVariables.nextIndices[variableIndex]) {
                arrayRowVariables.values[variableIndex] = arrayRowVariables.values[variableIndex] / amount;
                currentSize++;
            }
        }
    }

    @Override
    public final SolverVariable a(boolean[] avoid) {
        return this.variables.pickPivot(avoid, null);
    }

    @Override
    public final void a(Row row) {
        if (row instanceof ConstraintRow) {
            ConstraintRow copy = (ConstraintRow) row;
            this.pivotVariable = null;
            this.variables.clear();
            for (int i = 0; i < copy.variables.size; i++) {
                SolverVariable variable = copy.variables.getVariable(i);
                float value = copy.variables.getValueAt(i);
                this.variables.addValue(variable, value, true);
            }
        }
    }

    @Override
    public final SolverVariable b() {
        return this.pivotVariable;
    }

    @Override
    public final void a() {
        this.variables.clear();
        this.pivotVariable = null;
        this.constant = 0.0f;
    }

    @Override
    public String toString() {
        String result = this.pivotVariable == null ? "" + "0" : "" + this.pivotVariable;
        result += " = ";
        boolean addedVariable = false;
        if (this.constant != 0.0f) {
            result += this.constant;
            addedVariable = true;
        }
        int count = this.variables.size;
        for (int i = 0; i < count; i++) {
            SolverVariable variable = this.variables.getVariable(i);
            if (variable != null) {
                float amount = this.variables.getValueAt(i);
                if (amount != 0.0f) {
                    String name = variable.toString();
                    if (!addedVariable) {
                        if (amount < 0.0f) {
                            result += "- ";
                            amount *= -1.0f;
                        }
                    } else if (amount > 0.0f) {
                        result += " + ";
                    } else {
                        result += " - ";
                        amount *= -1.0f;
                    }
                    if (amount == 1.0f) {
                        result += name;
                    } else {
                        result += amount + " " + name;
                    }
                    addedVariable = true;
                }
            }
        }
        return !addedVariable ? result + "0.0" : result;
    }
}
