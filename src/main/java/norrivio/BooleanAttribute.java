package norrivio;

import jclient.Order;

/**
 * An on/off attribute: an order has it set when its attributes hold the attribute's class.
 */
public class BooleanAttribute extends Attribute {

    public BooleanAttribute() {
    }

    protected BooleanAttribute(int columnId, String titleKey) {
        super(columnId, titleKey);
    }

    public boolean isSet(Order order) {
        return of(order) != null;
    }
}
