package norrivio.attribs;

import jclient.Order;

import norrivio.BooleanAttribute;

/**
 * The order may fill outside the regular trading hours.
 */
public class OutsideRth extends BooleanAttribute {
    public static final OutsideRth HANDLER = new OutsideRth();

    public OutsideRth() {
    }

    /**
     * Whether the order's outside-hours choice can be taken back: only one that is set.
     */
    public boolean canClear(Order order) {
        return isSet(order);
    }
}
