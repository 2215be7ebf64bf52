package norrivio.attribs;

import norrivio.IntegerAttribute;

/**
 * The precautionary price limit of an order, in ticks.
 */
public class PricePrecautionaryTicks extends IntegerAttribute {
    public static final PricePrecautionaryTicks INSTANCE = new PricePrecautionaryTicks();

    public PricePrecautionaryTicks() {
        super(4025, "Price_Precautionary_Ticks");
    }
}
