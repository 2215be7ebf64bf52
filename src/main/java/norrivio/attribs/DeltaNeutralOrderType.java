package norrivio.attribs;

import jclient.Order;

import norrivio.Attribute;
import norrivio.Attributes;

/**
 * The order type of the delta-neutral hedge leg; an order holding this attribute is delta neutral.
 */
public class DeltaNeutralOrderType extends Attribute {

    public static boolean isDeltaNeutral(Order order) {
        Attributes attributes = order == null ? null : order.getAttributes();
        return attributes != null && attributes.find(DeltaNeutralOrderType.class) != null;
    }
}
