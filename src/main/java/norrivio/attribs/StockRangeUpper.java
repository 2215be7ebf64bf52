package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The upper stock price of a pegged order's range.
 */
public class StockRangeUpper extends DoubleAttribute {
    public static final StockRangeUpper INSTANCE = new StockRangeUpper();

    public StockRangeUpper() {
        super(4019, "Stock_Range_Upper");
    }
}
