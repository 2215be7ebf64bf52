package trader.common;

import jclient.MarketData;

/** The signed values that value styles (jutils.Colors.applyValueStyle) color by. */
public class ValueColoring {

    /**
     * The change (a PriceChange's value, already measured against its base): Double.MAX_VALUE, which
     * keeps the fixed color, when dynamic colors are off or either value is not there.
     */
    public static double forChange(boolean prohibitDynamic, double value, double base) {
        if (prohibitDynamic || !MarketData.isValid(value) || !MarketData.isValid(base))
            return Double.MAX_VALUE;
        return value;
    }
}
