package jalrorio;

import jclient.OrderCreator;

import jfix.Order;

/**
 * The leg definition data of a delta-neutral combination: the creator it belongs to and the
 * combination order last submitted through it (null after a reset).
 */
public class CombLegDefData {
    private final OrderCreator creator;
    private Order order;

    public CombLegDefData(OrderCreator creator) {
        this.creator = creator;
    }

    public OrderCreator getCreator() {
        return creator;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
