package jcolumn;

import java.util.Comparator;

import jclient.Order;
import jclient.RowContext;

import jcolumn.sort.SortSupport;

/**
 * Orders rows by the other price of their order, numerically; rows without an order or without a
 * numeric other price come last.
 */
public class OtherPriceComparator implements Comparator {
    public int compare(Object first, Object second) {
        return SortSupport.compareDoubles(otherPrice(first), otherPrice(second), true);
    }

    private static double otherPrice(Object row) {
        Order order = row instanceof RowContext ? ((RowContext) row).getContract() : null;
        String text = order == null ? null : order.getOtherPrice();
        if (text == null) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
