/*
 * Holds one unknown of a linear row system together with the set of ConstraintRow objects that
 * mention it. addRow and removeRow keep that set free of duplicates and in insertion order, and
 * the backing array grows by doubling. substituteRow rewrites each listed row by replacing the
 * given row's pivot term with that row's scaled terms and constant, then empties the set. reset
 * clears the fields so the instance can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class EquationVariable {
    private static int sIdCounter = 1;
    public float constantValue;
    private String label;
    public int primaryIndex;
    public int secondaryIndex;
    public int flags;
    public float[] weights;
    private ConstraintRow[] rows;
    private int rowCount;
    public int head;
    public int kind;

    public EquationVariable(final int kind) {
        super();
        // -1 marks an index that has not been assigned yet; reset restores the same value.
        this.primaryIndex = -1;
        this.secondaryIndex = -1;
        this.flags = 0;
        this.weights = new float[7];
        // Starts with room for 8 rows, and addRow doubles the array when it is full.
        this.rows = new ConstraintRow[8];
        this.rowCount = 0;
        this.head = 0;
        this.kind = kind;
    }

    public static void incrementIdCounter() {
        ++EquationVariable.sIdCounter;
    }

    public final void addRow(final ConstraintRow constraintRow) {
        // The scan compares by identity, so adding a row that is already present does nothing.
        for (int i = 0; i < this.rowCount; ++i) {
            if (this.rows[i] == constraintRow) {
                return;
            }
        }
        // With 8 rows stored, the ninth add copies the rows into a 16-slot array.
        if (this.rowCount >= this.rows.length) {
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        this.rows[this.rowCount] = constraintRow;
        ++this.rowCount;
    }

    public final void removeRow(final ConstraintRow constraintRow) {
        final int rowCount = this.rowCount;
        for (int i = 0; i < rowCount; ++i) {
            if (this.rows[i] == constraintRow) {
                int j = 0;
                // Later entries shift down one slot to close the gap; for example, removing b from
                // [a,b,c] gives [a,c] with rowCount 2. Only the first match is removed, and a row
                // that is absent leaves the list unchanged.
                while (j < rowCount - i - 1) {
                    this.rows[i + j] = this.rows[i + j + 1];
                    ++j;
                }
                --this.rowCount;
                return;
            }
        }
    }

    public final void substituteRow(final ConstraintRow constraintRow) {
        // rowCount is read once up front, so rows added during the pass are not visited.
        for (int rowCount = this.rowCount, i = 0; i < rowCount; ++i) {
            final VariableTermList variables = this.rows[i].variables;
            final ConstraintRow row = this.rows[i];
            int head = variables.head;
            int n = 0;
        scan:
            while (head != -1 && n < variables.size) {
                // Terms are matched by the pivot's primaryIndex, so that index must be assigned
                // before this call.
                if (variables.variableIds[head] == constraintRow.pivotVariable.primaryIndex) {
                    final float n2 = variables.values[head];
                    variables.removeVariable(constraintRow.pivotVariable, false);
                    final VariableTermList pivotTerms = (VariableTermList) constraintRow.variables;
                    int head2 = pivotTerms.head;
                    int n3 = 0;
                    while (head2 != -1 && n3 < pivotTerms.size) {
                        // Each pivot term is added scaled by the removed coefficient n2; for
                        // example, a coefficient of 2 and a pivot term 3·y add 6·y to this row.
                        variables.addValue(variables.cache.variablesById[pivotTerms.variableIds[head2]], pivotTerms.values[head2] * n2, false);
                        head2 = pivotTerms.nextIndices[head2];
                        ++n3;
                    }
                    // The pivot row's constant is scaled by the same coefficient, so the row stays
                    // equivalent once the pivot term is gone.
                    row.constant += constraintRow.constant * n2;
                    // the row's terms changed, so scan it again from the start
                    head = variables.head;
                    n = 0;
                    continue scan;
                }
                head = variables.nextIndices[head];
                ++n;
            }
        }
        // Every listed row has now been rewritten, so the whole set is emptied at once.
        this.rowCount = 0;
    }

    /**
     * The weights and rows arrays are kept; only rowCount is zeroed, so later adds overwrite the
     * old entries.
     */
    public final void reset() {
        this.label = null;
        this.kind = VariableKinds.DEFAULT;
        this.flags = 0;
        this.primaryIndex = -1;
        this.secondaryIndex = -1;
        this.constantValue = 0.0f;
        this.rowCount = 0;
        this.head = 0;
    }

    @Override
    public final String toString() {
        // The concatenation turns a null label into the text "null" instead of returning null.
        return "" + this.label;
    }
}
