package norrivio.attribs;

import norrivio.EnumAttribute;

/**
 * The commission policy chosen for the order.
 */
public class CommissionPolicy extends EnumAttribute {
    public static final CommissionPolicy INSTANCE = new CommissionPolicy();

    public CommissionPolicy() {
        super(4005, "Commission_Policy");
    }
}
