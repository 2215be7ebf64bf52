package norrivio.attribs;

import jclient.Order;

import norrivio.BooleanAttribute;

/**
 * Set on an order whose side was reversed from the one the user asked for.
 */
public class SideReversal extends BooleanAttribute {
    public static final SideReversal INSTANCE = new SideReversal();

    public SideReversal() {
        super(4027, "Side_Reversal");
    }

    public static boolean isReversed(Order order) {
        return INSTANCE.isSet(order);
    }
}
