package norrivio.attribs;

import norrivio.DoubleAttribute;

/**
 * The stock reference price of a pegged order.
 */
public class StockRefPrice extends DoubleAttribute {
    public static final StockRefPrice INSTANCE = new StockRefPrice();

    public StockRefPrice() {
        super(4020, "Stock_Ref_Price");
    }
}
