package norrivio.attribs;

import norrivio.Attribute;

/**
 * The time after which an order becomes active.
 */
public class GoodAfterTimeAttrib extends Attribute {
    public static final GoodAfterTimeAttrib INSTANCE = new GoodAfterTimeAttrib();

    public GoodAfterTimeAttrib() {
        super(4032, "Good_After_Time");
    }
}
