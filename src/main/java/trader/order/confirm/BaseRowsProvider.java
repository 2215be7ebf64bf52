package trader.order.confirm;

import jclient.Order;

/** The rows of label and value that a confirmation shows for an order. */
public abstract class BaseRowsProvider {
    public abstract TagValue[] buildRows(Order order);

    /** The label of the order's row: "Order". */
    protected Object getLabel(Order order) {
        return ji18n.Language.get("Order");
    }

    /** The value of the order's row: its description. */
    protected Object getValue(Order order) {
        return order.getDescription();
    }
}
