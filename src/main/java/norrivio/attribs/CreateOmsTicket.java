package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * An OMS ticket is made for the order.
 */
public class CreateOmsTicket extends BooleanAttribute {
    public static final CreateOmsTicket INSTANCE = new CreateOmsTicket();

    public CreateOmsTicket() {
        super(4007, "Create_OMS_Ticket");
    }
}
