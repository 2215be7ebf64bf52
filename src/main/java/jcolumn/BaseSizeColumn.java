package jcolumn;

/**
 * Base of the columns that show a size of the ticker's market data.
 */
public abstract class BaseSizeColumn extends TickerColumn {
    public BaseSizeColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }
}
