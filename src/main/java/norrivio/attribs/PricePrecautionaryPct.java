package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The precautionary price limit of an order, in percent of the price.
 */
public class PricePrecautionaryPct extends DoubleAttribute {
    public static final PricePrecautionaryPct INSTANCE = new PricePrecautionaryPct();

    public PricePrecautionaryPct() {
        super(4024, "Price_Precautionary_Pct");
    }
}
