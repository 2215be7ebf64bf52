package norrivio.attribs;

import norrivio.Attribute;

/**
 * The customer account the order is for.
 */
public class CustomerAccount extends Attribute {
    public static final CustomerAccount INSTANCE = new CustomerAccount();

    public CustomerAccount() {
        super(4008, "Customer_Account");
    }
}
