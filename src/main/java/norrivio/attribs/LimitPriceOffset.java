package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The offset of the limit price.
 */
public class LimitPriceOffset extends DoubleAttribute {
    public static final LimitPriceOffset INSTANCE = new LimitPriceOffset();

    public LimitPriceOffset() {
        super(4014, "Limit_Price_Offset");
    }

    /** The offset is written as an offset (MarketRule.format). */
    public int getFormatType() {
        return jmarketrules.MarketRule.OFFSET_FORMAT;
    }
}
