package norrivio.attribs;

import norrivio.IntegerAttribute;

/**
 * The size of an order that is shown as active.
 */
public class ActiveSize extends IntegerAttribute {
    public static final ActiveSize INSTANCE = new ActiveSize();

    public ActiveSize() {
        super(4001, "Active_Size");
    }
}
