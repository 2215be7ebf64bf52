package jcolumn;

public class TickerColumn {
    public TickerColumn(Object key, Object tag, Object entryType) {
    }
}
