package norrivio;

import java.util.ArrayList;
import java.util.Iterator;

import jclient.Order;

/**
 * Keeps the attributes of the session's orders up to date.
 */
public class OrderAttributes {

    /**
     * After one attribute of the order changed: each on/off attribute is recomputed (one that no
     * longer applies is dropped, BooleanAttribute.update), then the order's views read it again.
     */
    public void refresh(Order order) {
        Attributes attributes = order.getAttributes();
        Iterator iter = new ArrayList(attributes.values()).iterator();
        while (iter.hasNext()) {
            Object attribute = iter.next();
            if (attribute instanceof BooleanAttribute) {
                ((BooleanAttribute) attribute).update(order, attributes);
            }
        }
        order.refresh();
    }
}
