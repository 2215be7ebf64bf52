package norrivio.attribs.history;

import norrivio.Attribute;

/**
 * The time an order was completed (filled or cancelled), from the order's details.
 */
public class CompletedOrderTime extends Attribute {
    public static final CompletedOrderTime ATTRIBUTE = new CompletedOrderTime();

    public CompletedOrderTime() {
        super(4030, "Completed_Order_Time");
    }
}
