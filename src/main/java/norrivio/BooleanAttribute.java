package norrivio;

import jclient.Order;

/**
 * An on/off attribute: an order has it set when it was given the value true for the class, or,
 * with no value given, when its attributes hold the attribute's class.
 */
public class BooleanAttribute extends Attribute {

    public BooleanAttribute() {
    }

    protected BooleanAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }

    public boolean isSet(Order order) {
        // a value the order was given for the class (Order.setAttribute) decides over the holder
        Object value = order == null ? null : order.getAttribute(getClass());
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return of(order) != null;
    }

    /**
     * Recomputes the attribute after the order's other attributes changed: an order it no longer
     * applies to loses it.
     */
    public void update(Order order, Attributes attributes) {
        if (!isApplicable(order)) {
            attributes.remove(getClass());
            order.setAttribute(getClass(), false);
        }
    }
}
