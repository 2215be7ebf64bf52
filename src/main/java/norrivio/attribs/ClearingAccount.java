package norrivio.attribs;

import norrivio.Attribute;

/**
 * The account an order clears through.
 */
public class ClearingAccount extends Attribute {
    public static final ClearingAccount ATTRIBUTE = new ClearingAccount();

    public ClearingAccount() {
        super(4033, "Clearing_Acct");
    }
}
