package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * Pennies of the order price are hidden.
 */
public class HidePennies extends BooleanAttribute {
    public static final HidePennies INSTANCE = new HidePennies();

    public HidePennies() {
        super(4011, "Hide_Pennies");
    }
}
