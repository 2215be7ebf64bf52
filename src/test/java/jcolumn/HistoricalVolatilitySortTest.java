/*
 * Builds rows as anonymous RowContext stubs that hand the comparator nothing but a snapshot
 * contract, and checks the comparator's sign for two set volatilities, for a fresh Contract2 with
 * none set and for a row whose snapshot is null.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.Contract2;
import jclient.RowContext;

import jtable.basic.IColumn;

import org.junit.jupiter.api.Test;

/**
 * The historical volatility column sorts rows by the volatility their market data holds, larger
 * first, and rows without one last.
 */
class HistoricalVolatilitySortTest {
    /**
     * Only getSnapshot returns data; the other overrides are inert, so the comparator can read
     * nothing else from the row, and the snapshot may be null.
     */
    private static RowContext row(Contract2 contract) {
        return new RowContext(null) {
            @Override public Contract2 getSnapshot() { return contract; }
            @Override public boolean isEditable() { return false; }
            @Override public int getRowType() { return 0; }
            @Override public void clearValues() { }
            @Override public IColumn createColumn(Layout layout, int index) { return null; }
        };
    }

    private static RowContext withVolatility(double volatility) {
        Contract2 contract = new Contract2();
        contract.getMarketData().setHistoricalVolatility(volatility);
        return row(contract);
    }

    @Test
    void sortsByVolatilityWithMissingValuesLast() {
        HistoricalVolatilityComparator comparator = new HistoricalVolatilityComparator();
        RowContext high = withVolatility(0.35);
        RowContext low = withVolatility(0.12);
        RowContext unset = row(new Contract2());
        RowContext noContract = row(null);

        // Both argument orders are checked for the two set values, so the sign must flip; the
        // unset contract is tried as the second argument and the missing contract as the first.
        assertTrue(comparator.compare(high, low) < 0);
        assertTrue(comparator.compare(low, high) > 0);
        assertTrue(comparator.compare(low, unset) < 0);
        assertTrue(comparator.compare(noContract, low) > 0);
    }
}
