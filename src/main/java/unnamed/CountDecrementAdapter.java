/*
 * Updates a row entry through the ConstraintRow logic first, then decrements the entry's head
 * field by one.
 */
package unnamed;

public final class CountDecrementAdapter extends ConstraintRow {
    public CountDecrementAdapter(DrawableIds ids) {
        super(ids);
    }

    @Override
    public final void update(RowEntry entry) {
        super.update(entry);
        entry.head--;
    }
}
