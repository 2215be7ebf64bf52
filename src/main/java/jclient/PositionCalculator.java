package jclient;

/**
 * Works out a row's position figures from its position data: P&L, average cost, quantity and
 * market value (in the contract's currency, before its multiplier and rate).
 */
public class PositionCalculator {
    public static final PositionCalculator INSTANCE = new PositionCalculator();

    private static Position entryOf(RowContext row) {
        PositionData data = row.getPositionData();
        return data == null ? null : data.getEntry(row.getDataKey());
    }

    public double getPnl(RowContext row, Position entry) {
        return entry == null ? Double.MAX_VALUE : entry.getPnl(false);
    }

    public double getPercentPnl(RowContext row, Position entry) {
        return entry == null ? Double.MAX_VALUE : entry.getPnl(true);
    }

    public double getAverageCost(RowContext row) {
        Position p = entryOf(row);
        return p == null ? Double.MAX_VALUE : p.getAverageCost();
    }

    public double getQuantity(RowContext row) {
        Position p = entryOf(row);
        return p == null ? Double.MAX_VALUE : p.getQuantity();
    }

    /** A row with an override value shows the market value the server sent for its contract. */
    public double overrideValue(RowContext row) {
        Contract2 c = row.contract();
        return c == null ? Double.MAX_VALUE : c.getMarketValue();
    }

    /** Quantity times last price. */
    public double marketValue(RowContext row) {
        Position p = entryOf(row);
        if (p == null) return Double.MAX_VALUE;
        double v = p.getMarketValue();
        return v == Double.MAX_VALUE ? v : v / row.contract().multiplier();
    }
}
