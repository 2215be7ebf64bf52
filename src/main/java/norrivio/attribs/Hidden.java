package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order is not shown in the market.
 */
public class Hidden extends BooleanAttribute {
    public static final Hidden INSTANCE = new Hidden();

    public Hidden() {
        super(4010, "Hidden");
    }
}
