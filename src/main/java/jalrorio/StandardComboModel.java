package jalrorio;

import jclient.Order;

import trader.order.entry.OrderContext;

/** The model of a combination ticket that sells nothing short: no short sale slots. */
public class StandardComboModel extends ComboModel {
    public StandardComboModel(OrderContext context, Order order) {
        super(context, order);
    }
}
