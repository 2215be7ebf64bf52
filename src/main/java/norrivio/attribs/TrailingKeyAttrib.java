package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order takes part in a trailing key pair.
 */
public class TrailingKeyAttrib extends BooleanAttribute {
    public static final TrailingKeyAttrib INSTANCE = new TrailingKeyAttrib();

    public TrailingKeyAttrib() {
        super(4026, "Trailing_Key");
    }
}
