package jcolumn;

/**
 * The order columns. ALL holds one column of each kind that an order row can show.
 */
public class OrderColumns extends Columns {
    public static final OrderColumns ALL = new OrderColumns();
}
