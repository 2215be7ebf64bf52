package jcolumn;

/**
 * Base of the stock loan and borrow columns of a ticker row.
 */
public abstract class SlbFlipableColumn extends TickerColumn {
    public SlbFlipableColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }
}
