package jcolumn;

import java.awt.Component;

/**
 * Base of the stock loan and borrow columns of a ticker row.
 */
public abstract class SlbFlipableColumn extends TickerColumn {
    public SlbFlipableColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    /**
     * A cell that no contract's view colours (no snapshot, or dynamic colours locked) takes the
     * column's own colours.
     */
    public void unbindView(Component component) {
        applyDefaultColors(component);
    }
}
