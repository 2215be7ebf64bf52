package norrivio.attribs.hedging;

import jclient.Order;

import norrivio.Attribute;
import norrivio.Attributes;

/**
 * The hedge an order carries (delta, beta, FX or pair); an order holding this attribute is hedged.
 */
public class HedgingType extends Attribute {

    public static boolean isHedged(Order order) {
        Attributes attributes = order == null ? null : order.getAttributes();
        return attributes != null && attributes.find(HedgingType.class) != null;
    }
}
