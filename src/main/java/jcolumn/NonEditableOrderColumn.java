package jcolumn;

/**
 * An order column that shows a value of the row's order; it has no cell editor unless a subclass
 * sets one.
 */
public class NonEditableOrderColumn extends OrderColumn {
    public NonEditableOrderColumn(int id, MenuEntry entry) {
        super(id, entry);
    }

    public NonEditableOrderColumn(int id, int key, MenuEntry ct) {
        super(id, key, ct);
    }
}
