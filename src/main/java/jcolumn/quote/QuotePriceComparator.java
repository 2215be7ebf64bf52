package jcolumn.quote;

import java.util.Comparator;

import jclient.Order;
import jclient.RowContext;

import jcolumn.model.OrderAccessor;
import jcolumn.sort.SortSupport;

/**
 * Orders quote rows by the price of the column's quote, numerically; rows without a quote or a
 * price come last.
 */
public class QuotePriceComparator implements Comparator
{
    private final OrderAccessor column;

    public QuotePriceComparator(OrderAccessor column) {
        this.column = column;
    }

    public int compare(Object first, Object second) {
        return SortSupport.compareDoubles(price(first), price(second), true);
    }

    private double price(Object row) {
        Order quote = row instanceof RowContext ? column.getOrder((RowContext) row) : null;
        return quote == null ? Double.MAX_VALUE : quote.getPrice();
    }
}
