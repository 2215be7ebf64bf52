package pelbetec.order;

import jclient.PriceType;

public class PriceTypeChoices {
    /** The price types a relative or adjusted price may start from, or none. */
    public static final PriceType[] DEFAULT_TYPES = { PriceType.BID, PriceType.ASK, PriceType.LAST, PriceType.NONE };
}
