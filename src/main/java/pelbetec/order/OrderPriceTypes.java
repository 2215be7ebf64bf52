package pelbetec.order;

import jclient.PriceType;

/** The price types a kind of order price may start from. */
public class OrderPriceTypes {
    /** The adjusted stop prices of an attached order. */
    public static final int ADJUSTED = 1;

    /** The choices of the kind: an adjusted price starts from the bid, ask or last price, or none. */
    public static PriceType[] typesFor(int kind) {
        return PriceTypeChoices.DEFAULT_TYPES.clone();
    }
}
