package jcolumn;

import java.util.Comparator;

import jclient.Order;
import jclient.RowContext;

/**
 * Orders rows by the side code of their order ('1' buy, '2' sell, '5' sell short ...); rows
 * without an order come first.
 */
public class SideComparator implements Comparator {
    public int compare(Object first, Object second) {
        return Integer.compare(side(first), side(second));
    }

    private static int side(Object row) {
        Order order = row instanceof RowContext ? ((RowContext) row).getContract() : null;
        return order == null ? -1 : order.getSide();
    }
}
