package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order fills completely or not at all.
 */
public class AllOrNone extends BooleanAttribute {
    public static final AllOrNone INSTANCE = new AllOrNone();

    public AllOrNone() {
        super(4003, "All_or_None");
    }
}
