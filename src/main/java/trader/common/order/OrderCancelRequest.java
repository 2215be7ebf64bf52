package trader.common.order;

import jclient.Order;

import jfix.FixRequest2;

/**
 * Asks the server to cancel a transmitted order: the order's id (41) and account (1).
 */
public class OrderCancelRequest extends FixRequest2 {
    private static int nextId = 1;

    private final Order order;

    public OrderCancelRequest(Order order) {
        super("CXL" + nextId());
        this.order = order;
        setSummary("cancel " + order.id());
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 41, order.id());
        appendField(sb, 1, order.getAccount());
    }
}
