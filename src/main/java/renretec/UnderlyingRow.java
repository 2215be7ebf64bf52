package renretec;

/**
 * One underlying in the underlyings list: its symbol and how many of its contracts the pages
 * hold. Rows are the same row when their symbols are equal, so an update finds the stored row.
 */
public class UnderlyingRow {
    private final String symbol;
    private int quantity;

    public UnderlyingRow(String symbol, int quantity) {
        this.symbol = symbol;
        this.quantity = quantity;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnderlyingRow && String.valueOf(symbol).equals(String.valueOf(((UnderlyingRow) o).symbol));
    }

    @Override
    public int hashCode() {
        return String.valueOf(symbol).hashCode();
    }

    @Override
    public String toString() {
        return symbol;
    }
}
