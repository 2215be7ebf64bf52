package feature.integratedticket.orderentry;

import java.awt.Component;

import jclient.Order;
import jclient.OrderCreator;

/**
 * The contract a ticket uses to reach the order it edits; DEFAULT is one instance shared by every
 * user of the interface.
 */
public interface OrderEntryContext {

    /**
     * Default context
     */
    OrderEntryContext DEFAULT = new DefaultOrderEntryContext();

    /**
     * Gets the order attached to this context
     * @return The order
     */
    Order getOrder();

    /**
     * Updates the order of this context from the given one
     * @param order The order
     */
    void setOrder(Order order);

    /**
     * Tests whether the underlying order's side matches the given character
     * @param flag The character to compare with
     * @return true iff it matches
     */
    boolean hasFlag(char flag);

    /**
     * Handles the given order creator for the order of this context
     */
    void createOrder(OrderCreator orderCreator);

    /**
     * Sets the trailing key attribute on the given order
     */
    void setTrailingKey(Order order);

    /**
     * Compares the order of this context with the one supplied as parameter
     */
    boolean isLaterThan(Order order);

    /**
     * Tests whether this context's order is visible for the given component; the order-backed
     * handler asks the blotter controller.
     */
    boolean isVisibleFor(Component component);
}
