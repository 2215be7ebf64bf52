package trader.common.order;

import jclient.Contract2;
import jclient.Order;

import jfix.FixRequest2;

/**
 * Asks the server to work an order: its id (11), account (1), contract (6008 conid, 55 symbol, 207 exchange),
 * side (54), quantity (38), order type (40), limit price (44, for a priced order), stop price (99, for a type with an
 * aux price) and time in force (59).
 */
public class OrderTransmitRequest extends FixRequest2 {
    private static int nextId = 1;

    private final Order order;

    public OrderTransmitRequest(Order order) {
        super("ORD" + nextId());
        this.order = order;
        setSummary("transmit " + order.id());
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 11, order.id());
        appendField(sb, 1, order.getAccount());
        Contract2 contract = order.getContract();
        if (contract != null) {
            appendField(sb, 6008, contract.getConid());
            appendField(sb, 55, contract.getSymbol());
            appendField(sb, 207, contract.getExchange());
        }
        if (order.getSide() != 0)
            appendField(sb, 54, String.valueOf(order.getSide()));
        appendField(sb, 38, order.getQuantity());
        if (order.getFixOrdType() != 0)
            appendField(sb, 40, String.valueOf(order.getFixOrdType()));
        if (order.getLimitPrice() != 0 && order.getLimitPrice() != Double.MAX_VALUE)
            appendField(sb, 44, String.valueOf(order.getLimitPrice()));
        if (order.acceptsOtherPrice() && order.getAuxPrice() != 0 && order.getAuxPrice() != Double.MAX_VALUE)
            appendField(sb, 99, String.valueOf(order.getAuxPrice()));
        appendField(sb, 59, order.getTif());
    }
}
