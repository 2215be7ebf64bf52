package jcolumn;

/**
 * A column of the market data of a ticker row.
 */
public class TickerColumn extends Column {
    public TickerColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    public TickerColumn(int id, int key, UbCollection entries) {
        super(id, key, entries);
    }
}
