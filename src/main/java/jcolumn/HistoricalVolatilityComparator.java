package jcolumn;

import java.text.ParseException;

import jclient.ClientFormats;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

/**
 * Orders rows by the historical volatility their market data shows; rows without one come last.
 * MarketData gives the value only as the column's text, so the text is read back as a number.
 */
public class HistoricalVolatilityComparator extends ColumnComparator {
    public double getSortValue(RowContext row) {
        Contract2 ct = row.getSnapshot();
        String text = ct == null ? null : ct.getMarket().getHistoricalVolatility(false);
        if (text == null || text.isEmpty()) {
            return Double.MAX_VALUE;
        }
        try {
            synchronized (ClientFormats.VOLATILITY_FORMAT) {
                return ClientFormats.VOLATILITY_FORMAT.parse(text).doubleValue();
            }
        } catch (ParseException e) {
            return Double.MAX_VALUE;
        }
    }

    protected boolean isNumeric() {
        return true;
    }
}
