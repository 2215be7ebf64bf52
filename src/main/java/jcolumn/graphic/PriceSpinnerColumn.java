package jcolumn.graphic;

import jcolumn.MenuEntry;
import jcolumn.TickerColumn;

/**
 * Base of the graphic price columns of a ticker row.
 */
public abstract class PriceSpinnerColumn extends TickerColumn {
    public PriceSpinnerColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }
}
