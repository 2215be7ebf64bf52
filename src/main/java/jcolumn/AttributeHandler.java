/*
 * Writes attribute values straight into an order and asks the shared order service to refresh that
 * order's attributes; no state is kept between calls.
 */
package jcolumn;

import norrivio.Attribute;
import norrivio.Attributes;
import norrivio.attribs.AttributeApplier;
import norrivio.attribs.holder.AttributeWriter;

import jclient.Order;

public class AttributeHandler implements AttributeApplier {
    public void applyValue(Order order, Attributes attributes, Attribute attribute, double value) {
        AttributeWriter.write(order, attribute, value);
    }

    public void apply(Order order) {
        Column.services().getOrders().attributes().refresh(order);
    }

    public void onClear() {
    }
}
