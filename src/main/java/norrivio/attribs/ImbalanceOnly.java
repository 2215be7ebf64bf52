package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order only offsets an auction imbalance.
 */
public class ImbalanceOnly extends BooleanAttribute {
    public static final ImbalanceOnly INSTANCE = new ImbalanceOnly();

    public ImbalanceOnly() {
        super(4012, "Imbalance_Only");
    }
}
