package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The delta of a pegged order.
 */
public class Delta extends DoubleAttribute {
    public static final Delta INSTANCE = new Delta();

    public Delta() {
        super(4009, "Delta");
    }
}
