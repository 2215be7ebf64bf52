package norrivio.attribs;

import jclient.Order;

public interface AttributeApplier {
    /** Applies the order's attributes after one of them changed. */
    void apply(Order order);
}
