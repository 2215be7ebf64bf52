package trader.order.proc;

import jalrorio.OrderContract;
import jclient.Order;

public class OrderProcessor {
    public OrderProcessor(Order order, Object arg1, Object arg2) {
    }
    public OrderProcessor(Order order, Object arg1, Object arg2, boolean arg3) {
    }
    public OrderProcessor(Order order, Object arg1, Object arg2, boolean arg3, OrderContract leg) {
    }
}
