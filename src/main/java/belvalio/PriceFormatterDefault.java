package belvalio;

import java.text.ParseException;

import jmarketrules.MarketRule;

import trader.common.PriceFormatException;

/**
 * Formats and reads prices by the market rule alone: the formatter used when no other is set.
 */
public class PriceFormatterDefault implements IPriceFormatter {

    public static final PriceFormatterDefault DEFAULT = new PriceFormatterDefault();

    private static MarketRule ruleOf(MarketRule mrl) {
        return mrl != null ? mrl : MarketRule.DEFAULT;
    }

    public boolean isRoundingEnabled() {
        return false;
    }

    public String formatPrice(double price, MarketRule mrl) {
        return ruleOf(mrl).format(price);
    }

    public double roundPrice(double price, MarketRule mrl) {
        return ruleOf(mrl).round(price);
    }

    /**
     * The price on the rule's tick grid; with strictTicks a price off the grid is refused.
     */
    public double adjustPrice(double price, boolean strictTicks, MarketRule mrl) throws PriceFormatException {
        double snapped = snapToTick(price, mrl);
        if (strictTicks && Math.abs(snapped - price) > 1e-9) {
            throw new PriceFormatException();
        }
        return snapped;
    }

    public double snapToTick(double price, MarketRule mrl) {
        return ruleOf(mrl).roundToTick(price);
    }

    public Number parseNumber(String string, MarketRule mrl) throws ParseException {
        try {
            return Double.valueOf(ruleOf(mrl).parseValue(string));
        } catch (NumberFormatException e) {
            throw new ParseException(string, 0);
        }
    }

    /**
     * As parseNumber; a price (isPriceFormat) must also lie on the rule's tick grid.
     */
    public Number parseNumberChecked(String string, boolean isPriceFormat, MarketRule mrl) throws ParseException, PriceFormatException {
        Number value = parseNumber(string, mrl);
        if (isPriceFormat) {
            adjustPrice(value.doubleValue(), true, mrl);
        }
        return value;
    }

    public boolean isStrict() {
        return false;
    }
}
