package trader.common.order;

import jclient.Order;

/**
 * Where an activity pane's orders come from: the orders it accepts.
 */
public interface OrderSource {
    boolean accepts(Order order);
}
