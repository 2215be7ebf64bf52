package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The lower stock price of a pegged order's range.
 */
public class StockRangeLower extends DoubleAttribute {
    public static final StockRangeLower INSTANCE = new StockRangeLower();

    public StockRangeLower() {
        super(4018, "Stock_Range_Lower");
    }
}
