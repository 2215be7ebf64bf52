package trader.order;

import jclient.AppContext;
import jclient.Order;

import jutils.StringUtils;

import talrenex.ExecMessage;

/** Brings the server's messages about orders to the orders they name. */
public class OrderMessages {
    /**
     * The order the message names shows its text (the raw message when it has none) as its status
     * text; a message about an order the session does not have is logged.
     */
    public void dispatch(String fix, ExecMessage message) {
        Order order = AppContext.getInstance().getOrderBook().findOrder(message.getOrderId());
        if (order == null) {
            StringUtils.logWarning("Message for unknown order " + message.getOrderId() + ": " + fix);
            return;
        }
        order.setStatusText(message.getText() != null ? message.getText() : fix);
        order.refresh();
    }
}
