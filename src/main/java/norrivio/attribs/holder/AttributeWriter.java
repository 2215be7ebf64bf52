package norrivio.attribs.holder;

import jclient.Order;

import norrivio.Attribute;

/**
 * Writes an attribute's value onto an order, under the attribute's class.
 */
public class AttributeWriter {
    public static void write(Order order, Attribute attribute, double value) {
        order.setAttribute(attribute.getClass(), value);
    }
}
