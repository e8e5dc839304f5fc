/*
 * Holds a sparse row of nonzero float coefficients keyed by each Variable's primaryIndex, as a
 * singly linked list threaded through three parallel slot arrays and kept in ascending
 * primaryIndex order. add sets a coefficient, addValue accumulates into one and removeVariable
 * drops one; each keeps the variable's row registration and its counter in variable.head in step
 * with membership. Freed slots are marked -1 and reused before the arrays double. The read methods
 * walk from head and stop after size nodes.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableList {
    /**
     * Successor slot for each slot, -1 at the end of the list; slot position says nothing about
     * list order.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * primaryIndex stored in each slot, or -1 once a removal frees it; all three arrays are grown
     * together and share one length.
     */
    public int[] variableIds;
    /**
     * Set once slots have been handed out up to the array end; from then on tail names the most
     * recently freed slot instead of the last fresh one.
     */
    private boolean full = false;
    public int head = -1;
    private int capacity = 8;
    /**
     * Last fresh slot handed out, -1 when none; the next fresh slot is tail + 1 while full is
     * false.
     */
    private int tail = -1;
    public int size = 0;

    public final ConstraintRow row;
    private Variable currentVariable = null;
    /**
     * Its variables array maps a primaryIndex back to its Variable wherever the list must return
     * or detach Variable objects.
     */
    public final DrawableIds cache;

    LinkedVariableList(ConstraintRow row, DrawableIds drawableIds) {
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];

        this.row = row;
        this.cache = drawableIds;
    }

    public final void add(Variable variable, float value) {
        // A zero coefficient is never stored: setting 0 removes the entry, so 0 from getValue
        // means absent.
        if (value == 0) {
            removeVariable(variable, true);
        } else {
            // An empty list restarts at slot 0, even after clear has left older slots filled.
            if (this.head == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = variable.primaryIndex;
                this.nextIndices[this.head] = -1;
                ++variable.head;
                variable.addRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }

                return;
            }

            int closestIndex = -1;
            int index = this.head;
            int visited = 0;
            // The walk records in closestIndex the last node with a smaller primaryIndex; since
            // the list is sorted, that node is where the new entry gets linked after.
            while (index != -1 && visited < this.size) {
                if (this.variableIds[index] == variable.primaryIndex) {
                    this.values[index] = value;
                    return;
                }
                if (this.variableIds[index] < variable.primaryIndex) {
                    closestIndex = index;
                }
                index = this.nextIndices[index];
                ++visited;
            }

            // Slot choice: the fresh slot after tail, or once full the freed slot at tail;
            // otherwise the index runs past the end to trigger a free-slot scan or growth.
            int currentIndex = tail + 1;
            if (this.full) {
                if (this.variableIds[this.tail] == -1) {
                    currentIndex = this.tail;
                } else {
                    currentIndex = this.variableIds.length;
                }
            }
            if (currentIndex >= this.variableIds.length && this.size < this.variableIds.length) {
                for (int i = 0; i < this.variableIds.length; ++i) {
                    if (this.variableIds[i] == -1) {
                        currentIndex = i;

                        break;
                    }
                }
            }
            // No free slot: capacity doubles, e.g. 8 to 16, the new entry takes slot 8, the first
            // new one, and tail becomes 7 so the increment below moves it to 8.
            if (currentIndex >= this.variableIds.length) {
                currentIndex = this.variableIds.length;
                this.capacity *= 2;
                this.full = false;
                this.tail = currentIndex - 1;
                this.values = Arrays.copyOf(this.values, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }

            this.variableIds[currentIndex] = variable.primaryIndex;
            this.values[currentIndex] = value;

            // Linking after the predecessor, or at the head when every stored primaryIndex is
            // larger, keeps ascending order.
            if (closestIndex != -1) {
                this.nextIndices[currentIndex] = this.nextIndices[closestIndex];
                this.nextIndices[closestIndex] = currentIndex;
            } else {
                this.nextIndices[currentIndex] = this.head;
                this.head = currentIndex;
            }

            ++variable.head;
            variable.addRow(this.row);
            ++this.size;

            if (!this.full) {
                ++this.tail;
            }

            if (this.size >= this.variableIds.length) {
                this.full = true;
            }

            if (this.tail >= this.variableIds.length) {
                this.full = true;
                this.tail = this.variableIds.length - 1;
            }
        }
    }

    /**
     * Adds value to the variable's coefficient, inserting it when absent; a sum of exactly 0, such
     * as 2.0 plus -2.0, unlinks the entry, and removeFromRow decides whether the variable also
     * drops this row.
     */
    public final void addValue(Variable variable, float value, boolean removeFromRow) {
        if (value == 0) {
            return;
        }
        if (this.head == -1) {
            this.head = 0;
            this.values[this.head] = value;
            this.variableIds[this.head] = variable.primaryIndex;
            this.nextIndices[this.head] = -1;
            ++variable.head;
            variable.addRow(this.row);
            ++this.size;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }

        int i = this.head;
        int j = 0;
        int k = -1;
        while (i != -1 && j < this.size) {
            if (this.variableIds[i] == variable.primaryIndex) {
                this.values[i] += value;
                if (this.values[i] == 0) {
                    if (i == this.head) {
                        this.head = this.nextIndices[i];
                    } else {
                        this.nextIndices[k] = this.nextIndices[i];
                    }

                    if (removeFromRow) {
                        variable.removeRow(this.row);
                    }

                    // The freed slot gets the -1 marker; when the arrays are full, tail moves to
                    // it so the next insert reuses it before scanning.
                    this.variableIds[i] = -1;
                    if (this.full) {
                        this.tail = i;
                    }
                    --variable.head;
                    --this.size;
                }
                return;
            }

            if (this.variableIds[i] < variable.primaryIndex) {
                k = i;
            }
            i = this.nextIndices[i];
            ++j;
        }

        int currentIndex = tail + 1;
        if (full) {
            if (this.variableIds[tail] == -1) {
                currentIndex = tail;
            } else {
                currentIndex = variableIds.length;
            }
        }
        if (currentIndex >= variableIds.length && this.size < this.variableIds.length) {
            for (i = 0; i < this.variableIds.length; ++i) {
                if (this.variableIds[i] == -1) {
                    currentIndex = i;

                    break;
                }
            }
        }
        if (currentIndex >= this.variableIds.length) {
            currentIndex = this.variableIds.length;
            this.capacity *= 2;
            full = false;
            this.tail = currentIndex - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }

        this.variableIds[currentIndex] = variable.primaryIndex;
        this.values[currentIndex] = value;
        if (k != -1) {
            this.nextIndices[currentIndex] = this.nextIndices[k];
            this.nextIndices[k] = currentIndex;
        } else {
            this.nextIndices[currentIndex] = this.head;
            this.head = currentIndex;
        }

        ++variable.head;
        variable.addRow(this.row);
        ++this.size;

        if (!this.full) {
            ++this.tail;
        }

        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Unlinks the entry and returns its coefficient, which is still in the freed slot because only
     * the id is overwritten; returns 0 when the list is empty or the variable is not in it.
     */
    public final float removeVariable(Variable variable, boolean removeFromRow) {
        if (variable == null) {
            this.currentVariable = null;
        }

        if (this.head == -1) {
            return 0;
        }

        int index = this.head;
        int visited = 0;
        int closestIndex = -1;

        while (index != -1 && visited < this.size) {
            if (this.variableIds[index] == variable.primaryIndex) {
                if (index == this.head) {
                    this.head = this.nextIndices[index];
                } else {
                    this.nextIndices[closestIndex] = this.nextIndices[index];
                }

                if (removeFromRow) {
                    variable.removeRow(this.row);
                }

                --variable.head;
                --this.size;
                this.variableIds[index] = -1;

                if (this.full) {
                    this.tail = index;
                }

                return this.values[index];
            }
            closestIndex = index;
            index = this.nextIndices[index];
            ++visited;
        }

        return 0;
    }

    /**
     * Detaches this row from every listed variable, then forgets all entries by resetting head,
     * tail, full and size; the slot arrays keep their old contents.
     */
    public final void clear() {
        int i = this.head;
        int j = 0;
        while (i != -1 && j < this.size) {
            Variable variable = this.cache.variables[this.variableIds[i]];
            if (variable != null) {
                variable.removeRow(this.row);
            }
            i = this.nextIndices[i];
            ++j;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    public static boolean isSingleUse(Variable variable) {
        return variable.head <= 1;
    }

    /**
     * Returns the variable with the most negative coefficient among those not flagged in
     * unrestrictedVar, not equal to pivotCandidate and of kind VALUE_3 or VALUE_4, or null if
     * there is none. With coefficients -1 and -3 the -3 variable wins; on a tie the earlier entry
     * stays, since only a strictly smaller value replaces it.
     */
    public final Variable pickPivot(boolean[] unrestrictedVar, Variable pivotCandidate) {
        Variable variable = null;
        float weakestValue = 0.0F;

        int index = this.head;
        int visited = 0;

        while (index != -1 && visited < this.size) {
            if (this.values[index] < 0.0F) {
                Variable current = this.cache.variables[this.variableIds[index]];

                if ((unrestrictedVar == null || !unrestrictedVar[current.primaryIndex]) && current != pivotCandidate &&
                    (current.kind == ConstantHolder.VALUE_3 || current.kind == ConstantHolder.VALUE_4)) {
                    if (this.values[index] < weakestValue) {
                        weakestValue = this.values[index];
                        variable = current;
                    }
                }
            }

            index = this.nextIndices[index];
            ++visited;
        }

        return variable;
    }

    /**
     * Returns the variable at a position in list order, that is ascending primaryIndex, or null
     * when position is negative or not below size.
     */
    final Variable getVariable(int position) {
        int i = this.head;
        int j = 0;
        while (!(i == -1 || j >= this.size))
        {
            if (j == position) {
                return this.cache.variables[this.variableIds[i]];
            }
            i = this.nextIndices[i];
            j++;
        }
        return null;
    }

    final float getValueAt(int index) {
        int i = this.head;
        int j = 0;
        while (i != -1 && j < this.size) {
            if (j == index) {
                return this.values[i];
            }
            i = this.nextIndices[i];
            ++j;
        }
        return 0;
    }

    public final float getValue(Variable variable) {
        int index = this.head;
        int visited = 0;

        while (index != -1 && visited < this.size) {
            if (this.variableIds[index] == variable.primaryIndex) {
                return this.values[index];
            }

            index = this.nextIndices[index];
            ++visited;
        }

        return 0;
    }

    @Override
    public final String toString() {
        // Each entry appends " -> ", its value, " : " and the variable's text, e.g. " -> 2.0 : "
        // followed by the variable; an empty list yields no text.
        String result = "";

        int index = this.head;
        int visited = 0;

        while (index != -1 && visited < this.size) {
            result = result + " -> ";
            result = result + this.values[index] + " : ";

            result = result + this.cache.variables[this.variableIds[index]];

            index = this.nextIndices[index];

            ++visited;
        }

        return result;
    }
}
