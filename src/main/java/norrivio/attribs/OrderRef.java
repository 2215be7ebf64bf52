package norrivio.attribs;

import norrivio.Attribute;

/**
 * The user's reference text of the order.
 */
public class OrderRef extends Attribute {
    public static final OrderRef INSTANCE = new OrderRef();

    public OrderRef() {
        super(4016, "Order_Ref");
    }
}
