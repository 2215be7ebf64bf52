package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;

import jclient.Contract2;
import jclient.Order;
import jclient.RowContext;

import jcolumn.quote.QuoteStatusComparator;

import jfix.FixOrderState;

import jtable.basic.IColumn;

import org.junit.jupiter.api.Test;

/**
 * How order rows sort: quote rows by the state of their order, and the underlying column's sort
 * key, which only rows with an order on a derivative get.
 */
class OrderRowSortTest {
    private static RowContext row(Order order, Contract2 snapshot) {
        return new RowContext(null) {
            @Override public Order getContract() { return order; }
            @Override public Contract2 getSnapshot() { return snapshot; }
            @Override public boolean isEditable() { return false; }
            @Override public int getRowType() { return 0; }
            @Override public void clearValues() { }
            @Override public IColumn createColumn(Layout layout, int index) { return null; }
        };
    }

    private static Order order(FixOrderState state, Contract2 contract) {
        return new Order() {
            @Override public FixOrderState getState() { return state; }
            @Override public Contract2 getContract() { return contract; }
        };
    }

    private static Contract2 contract(String symbol, String underlying) {
        return new Contract2() {
            @Override public String getSymbol() { return symbol; }
            @Override public String getUnderlyingSymbol() { return underlying; }
        };
    }

    @Test
    void quoteRowsSortByTheStateOfTheirOrder() {
        Comparator status = new QuoteStatusComparator();
        RowContext none = row(null, null);
        RowContext submitted = row(order(FixOrderState.SUBMITTED, null), null);
        RowContext filled = row(order(FixOrderState.FILLED, null), null);

        assertTrue(status.compare(none, submitted) < 0);
        assertTrue(status.compare(submitted, filled) < 0);
        assertTrue(status.compare(filled, submitted) > 0);
        assertEquals(0, status.compare(filled, row(order(FixOrderState.FILLED, null), null)));
    }

    @Test
    void underlyingSortKeyNeedsAnOrderOnADerivative() {
        UnderlyingSortKey key = new UnderlyingSortKey();
        Contract2 option = contract("IBM  240119C00150000", "IBM");
        Contract2 stock = contract("MSFT", null);

        assertEquals("IBM", key.getSortKey(row(order(null, option), option)));
        assertNull(key.getSortKey(row(order(null, stock), stock)));
        assertNull(key.getSortKey(row(null, option)));
        // the value shown checks no derivative: the stock's own symbol
        assertEquals("MSFT", OrderUnderlyingColumn.underlyingText(row(order(null, stock), stock), true, false));
    }
}
