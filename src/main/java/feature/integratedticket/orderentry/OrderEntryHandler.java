package feature.integratedticket.orderentry;

import feature.blotter.BlotterController;
import feature.blotter.BlotterCore;

import norrivio.attribs.TrailingKeyAttrib;

import java.awt.Component;

import jclient.Order;
import jclient.OrderCreator;

/**
 * An {@link OrderEntryContext} backed by a single order.
 */
class OrderEntryHandler implements OrderEntryContext {
    /**
     * The {@link Order} to which this handler is applied
     */
    private final Order order;

    public Order getOrder() {
        return order;
    }

    /**
     * Constructs a {@link OrderEntryContext} handler for a given order
     * @param order The order
     */
    public OrderEntryHandler(final Order order) {
        this.order = order;
    }

    /**
     * Tests whether the order's side matches the given character
     */
    public boolean hasFlag(char flag) {
        return order.getSide() == flag;
    }

    /**
     * Updates the held order from the given one
     */
    public void setOrder(final Order order) {
        // The held instance is kept, since the field is final; the given order's state is applied
        // to it through update, so callers that already hold getOrder() keep the same object.
        this.order.update(order);
    }

    /**
     * Passes the given order creator to the blotter together with the held order
     */
    public void createOrder(OrderCreator orderCreator) {
        // The held order is passed along with the creator; this handler does not build the order
        // itself.
        BlotterCore.createOrder(orderCreator, order);
    }

    /**
     * Sets the trailing key attribute on the given order
     */
    public void setTrailingKey(Order order) {
        // Acts on the argument, not on the held order.
        order.setAttribute(TrailingKeyAttrib.INSTANCE, true);
    }

    /**
     * Tests whether the given order is linked and has the same link id as the held order
     */
    public boolean isLaterThan(Order another) {
        // Returns false for null or unlinked orders; the held order's own link state is not
        // checked, only its link id.
        return another != null && another.isLinked() && another.getLinkId() == order.getLinkId();
    }

    /**
     * Checks the held order against the given {@link Component}
     * @param component The component
     */
    public boolean isVisibleFor(final Component component) {
        return BlotterController.isVisibleFor(component, order, false);
    }
}
