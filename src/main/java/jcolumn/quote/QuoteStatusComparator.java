package jcolumn.quote;

import java.util.Comparator;

import jclient.Order;
import jclient.RowContext;

import jfix.FixOrderState;

/**
 * Orders quote rows by the state of the row's order, in the order of FixOrderState; rows without
 * an order or state come first.
 */
public class QuoteStatusComparator implements Comparator
{
    public int compare(Object first, Object second) {
        return Integer.compare(rank(first), rank(second));
    }

    private static int rank(Object row) {
        Order quote = row instanceof RowContext ? ((RowContext) row).getContract() : null;
        FixOrderState state = quote == null ? null : quote.getState();
        return state == null ? -1 : state.ordinal();
    }
}
