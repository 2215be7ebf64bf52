package trader.order.confirm;

import jclient.Order;

/** The rows of label and value that a confirmation shows for an order. */
public abstract class BaseRowsProvider {
    public abstract TagValue[] buildRows(Order order);
}
