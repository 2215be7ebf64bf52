/*
 * Presents a combination contract's prices and sizes scaled by the combo factor, wrapping another
 * size display and, optionally, a price formatter. Prices go out multiplied by the factor
 * (formatPrice, roundPrice, getHigh, getLow) and come back divided by it (adjustPrice,
 * parseNumberChecked). Sizes are divided by it (adjustForFactor, formatAdjusted2), and one-to-one
 * combos leave prices unscaled but still scale sizes. Double.MAX_VALUE marks "no price" and is
 * left unscaled wherever this class does the arithmetic itself.
 */
package feature.market;

import norrivio.Attribute;
import norrivio.DoubleAttribute;
import norrivio.IntegerAttribute;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import talrenex.ExecReportElement;

import jfix.OrderType;

import jmarketrules.IncrementRange;
import jmarketrules.MarketRule;
import jmarketrules.PriceFraction;

import belvalio.IPriceFormatter;
import belvalio.SizeDisplayType;

import jutils.StringUtils;

import trader.common.InputException;
import trader.common.PriceFormatException;
import trader.common.tag.TagConstants;

import obtator.jutils.MenuController;

public class FactorComboDisplay implements IPriceFormatter, SizeDisplay {

    /**
     * Factor captured at construction; getFactor uses it when there is no contract, otherwise it
     * reads the contract's current factor on each call.
     */
    private final double m_factor;
    /**
     * When true, getComboFactor yields 1.0, so prices are shown unscaled, while sizes still use
     * getFactor.
     */
    private final boolean m_oneToOneCombo;
    private final OrderType m_secType;
    private final String m_symbol;
    /**
     * When non-null, the price methods give it the already-scaled value instead of formatting
     * here. It is null from the contract-only and contract-less constructors.
     */
    private final IPriceFormatter m_priceFormatter;
    private final SizeDisplay m_sizeDisplay;
    private final Contract2 m_ec;

    /**
     * Shared by formatPrice and formatAdjusted2. Each constructor switches grouping off, so large
     * scaled values print without separators.
     */
    private final NumberFormat m_decimalFormatter = NumberFormat.getNumberInstance(MarketRule.locale);

    public FactorComboDisplay(Contract2 ec, IPriceFormatter priceFormatter) {
        m_ec = ec;
        m_factor = m_ec.getComboInfo().getFactor();
        m_oneToOneCombo = ec.getComboInfo().isOneToOne();
        m_secType = ec.getSecType();
        m_symbol = m_ec.getSymbol();
        m_priceFormatter = priceFormatter;
        m_sizeDisplay = m_ec.getSizeDisplay();
        m_decimalFormatter.setGroupingUsed(false);
    }

    public FactorComboDisplay(Contract2 ec) {
        this(ec, null);
    }

    /**
     * Builds a display with no contract: the given factor is kept for getFactor, and sizes come
     * from DefaultSizeDisplay.instance.
     */
    public FactorComboDisplay(double comboFactor, boolean isOneToOneCombo, OrderType orderType, String symbol) {
        final boolean flag = MarketFlags.flag;
        m_ec = null;
        m_factor = comboFactor;
        m_oneToOneCombo = isOneToOneCombo;
        m_secType = orderType;
        m_symbol = symbol;
        m_sizeDisplay = DefaultSizeDisplay.instance;
        m_priceFormatter = null;
        m_decimalFormatter.setGroupingUsed(false);
        if (MenuController.toggle) {
            MarketFlags.flag = !flag;
        }
    }

    public FactorComboDisplay(ExecReportElement report) {
        this(report.getComboFactor(), report.isOneToOneCombo(), report.getSecType(), report.getSymbol());
    }

    private double getFactor() {
        final boolean flag = MarketFlags.flag;
        return (!flag && m_ec == null) ? m_factor : m_ec.getComboInfo().getFactor();
    }

    /**
     * Factor applied to prices: 1.0 for one-to-one combos, else the full combo factor.
     */
    private double getComboFactor() {
        final boolean flag = MarketFlags.flag;
        return (!flag && m_oneToOneCombo) ? 1.0 : getFactor();
    }

    /**
     * The price is multiplied by the factor, then formatted by the wrapped formatter, by the
     * market rule's scaled or plain format, or locally with fraction digits adjusted for the
     * factor.
     */
    public String formatPrice(double price, MarketRule marketRule) {
        final boolean flag = MarketFlags.flag;
        final double factor = getComboFactor();
        if (flag || m_priceFormatter != null) {
            return m_priceFormatter.formatPrice(factor * price, marketRule);
        } else if (marketRule.isCustomFormat()) {
            return marketRule.formatScaled(factor * price, m_secType, m_symbol, factor);
        } else if (factor == 1.0) {
            return marketRule.format(factor * price, m_secType, m_symbol);
        } else {
            // Powers of ten drop one digit per power, up to three. Factor 100 gives -2, so with 4
            // market digits and multiplier 1, the price 0.0125 prints as 1.25. Other integer
            // factors such as 50 leave the digits unchanged. Fractional factors add 1 + log10 of
            // the PriceFraction denominator, capped at 3.
            final double logFactor = Math.log10(factor);
            final double digits = factor < 1.0 || factor != (int) factor ?
                    Math.min(3.0, 1+Math.log10(new PriceFraction(factor).getDenominator())) :
                    -(logFactor != (int) logFactor ? Math.min(0.0, logFactor) : Math.min(3.0, logFactor));
            setFractionDigits((int) (marketRule.getDigits() + digits));
            return m_decimalFormatter.format(factor * price * marketRule.getPriceMultiplier());
        }
    }

    /**
     * Without a wrapped formatter, nothing is rounded here: the price is only multiplied by the
     * factor. Double.MAX_VALUE is returned as is, so it never overflows to infinity.
     */
    public double roundPrice(double price, MarketRule marketRule) {
        final boolean flag = MarketFlags.flag;
        final double factor = getComboFactor();
        if (flag || m_priceFormatter != null) {
            return m_priceFormatter.roundPrice(price * factor, marketRule);
        } else {
            return (flag || price == Double.MAX_VALUE) ? price : price * factor;
        }
    }

    /**
     * Inverse of the price scaling: with factor 100, a display price of 125 becomes 1.25 before
     * any wrapped formatter adjusts it. Double.MAX_VALUE is kept.
     */
    public double adjustPrice(double price, boolean forceReRound, MarketRule marketRule) throws PriceFormatException {
        final boolean flag = MarketFlags.flag;
        final double factor = getComboFactor();
        return (flag || m_priceFormatter != null) ?
            m_priceFormatter.adjustPrice(
                    flag ? price / Double.MAX_VALUE : (price == Double.MAX_VALUE ? price : price / factor),
                    forceReRound, marketRule) :
                ((price == Double.MAX_VALUE) ? price : price / factor);
    }

    /**
     * Parses display text back to a per-unit price by dividing by the factor. When tick adjustment
     * is requested, it checks that the price, rounded to tick and re-formatted, gives the same
     * normalized text.
     */
    public Number parseNumberChecked(String text, boolean adjustToValidTick, MarketRule marketRule)
        throws ParseException, PriceFormatException {
        final boolean flag = MarketFlags.flag;
        final double factor = getComboFactor();
        double price;
        if (flag || m_priceFormatter != null) {
            price = m_priceFormatter.parseNumberChecked(text, adjustToValidTick, marketRule).doubleValue() / factor;
        } else if (marketRule.isCustomFormat()) {
            price = marketRule.parseScaled(text, m_secType, m_symbol, null, false, false, factor) / factor;
        } else {
            // Double.parseDouble is used here, so non-numeric text fails with
            // NumberFormatException rather than ParseException.
            price = Double.parseDouble(text) / factor;
        }
        if (adjustToValidTick && (flag || marketRule != null)) {
            if (!StringUtils.areEqual(
                    StringUtils.normalize(formatPrice(marketRule.roundToTick(price), marketRule)),
                    StringUtils.normalize(text))) {
                // On a mismatch, roundToIncrement is applied once per direction with the increment
                // and offset of the range covering the price. Both results follow the user's text
                // in the PRICE_OFF_TICK message.
                IncrementRange range = marketRule.getIncrementRules().rangeFor(price);
                final double lowerBound = PriceFraction.roundToIncrement(
                        price, range.getIncrement().getValue(), range.getIncrement().getOffset(), true);
                final double upperBound = PriceFraction.roundToIncrement(
                        price, range.getIncrement().getValue(), range.getIncrement().getOffset(), false);
                throw new InputException(
                        TagConstants.PRICE_OFF_TICK.format(new String[] {
                                text,
                                formatPrice(upperBound, marketRule),
                                formatPrice(lowerBound, marketRule)}), AppContext.getFrame());
            }
        }
        return new Double(price);
    }

    public int normalizeSizeInt(int intValue) {
        return intValue;
    }

    public ISizeDisplay.UpdateType getSizeUpdateType() {
        return m_sizeDisplay.getSizeUpdateType();
    }

    public ISizeDisplay.UpdateType getPriceUpdateType() {
        return m_sizeDisplay.getPriceUpdateType();
    }

    public double getTotalSize() {
        return adjustForFactor(m_sizeDisplay.getTotalSize());
    }

    public String formatAdjusted(double size) {
        return formatAdjusted2(size);
    }

    public String formatTotalSize() {
        return formatAdjusted2(m_sizeDisplay.getTotalSize());
    }

    public String formatAmount(Order order) {
        return formatAdjusted2(order.getAmount());
    }

    public String formatAmountOption(Order order, boolean limitPrice) {
        return formatAdjusted2(order.getOptionAmount(limitPrice));
    }

    /**
     * Sizes failing isFactorApplicable format as an empty string. Others are divided by getFactor
     * and printed as a whole number through MarketRule.formatSize when integral, or else with
     * decimals.
     */
    private String formatAdjusted2(double size) {
        final boolean flag = MarketFlags.flag;
        if (!flag && isFactorApplicable(size)) {
            final double factored = adjustForFactor(size);
            if (getFactor() != 1.0) {
                if ((long)factored != factored) {
                    // A power-of-ten factor gives its exponent (factor 100 gives 2 digits). Other
                    // factors get at least 2, rounded up: factor 50 gives 2, so size 75 prints
                    // 1.50, and factor 500 gives 3.
                    double logFactorPrecision = Math.log10(getFactor());
                    if ((int)logFactorPrecision != logFactorPrecision) {
                        logFactorPrecision = Math.max(2.0, logFactorPrecision);
                    }
                    if ((int)logFactorPrecision != logFactorPrecision) {
                        logFactorPrecision = Math.ceil(logFactorPrecision);
                    }
                    setFractionDigits((int)logFactorPrecision);
                    return m_decimalFormatter.format(factored);
                }
                return MarketRule.formatSize((long)factored);
            }
            else {
                return MarketRule.formatSize((long)factored);
            }
        }
        else {
            return "";
        }
    }

    /**
     * Gate for scaling sizes: StringUtils must accept the value as a double and its int cast as an
     * int. Casting a value beyond int range saturates it first.
     */
    private static boolean isFactorApplicable(double size) {
        final boolean flag = MarketFlags.flag;
        final boolean isIntValue = StringUtils.isValidDouble(size);
        return flag ? isIntValue : (isIntValue && StringUtils.isValidInt((int) size));
    }

    public String formatMinSize() {
        return formatAdjusted2(m_sizeDisplay.getMinSize());
    }

    public String formatMaxSize() {
        return formatAdjusted2(m_sizeDisplay.getMaxSize());
    }

    public String formatDefaultSize() {
        return formatAdjusted2(m_sizeDisplay.getDefaultSize());
    }

    public boolean isValidSize(double size) {
        return m_sizeDisplay.isValidSize(size);
    }

    public String formatSize(double size) {
        return formatAdjusted2(size);
    }

    /**
     * Off-tick input cannot occur since tick adjustment is off; a price format error still yields
     * null instead of propagating.
     */
    public Number parseNumber(String text, MarketRule marketRule) throws ParseException {
        try {
            return parseNumberChecked(text, false, marketRule);
        } catch (PriceFormatException e) {
            return null;
        }
    }

    /**
     * Delegates to adjustPrice without forced re-rounding. A PriceFormatException is swallowed and
     * Double.MAX_VALUE is returned instead.
     */
    public double snapToTick(double value, MarketRule marketRule) {
        try {
            return adjustPrice(value, false, marketRule);
        } catch (PriceFormatException e) {
        }
        return Double.MAX_VALUE;
    }

    public double getMinSize() {
        return adjustForFactor(m_sizeDisplay.getMinSize());
    }

    public double getMaxSize() {
        return adjustForFactor(m_sizeDisplay.getMaxSize());
    }

    public ISizeDisplay.UpdateType getVolumeUpdateType() {
        return m_sizeDisplay.getVolumeUpdateType();
    }

    public ISizeDisplay.UpdateType getDisplayUpdateType() {
        return m_sizeDisplay.getDisplayUpdateType();
    }

    public double getDefaultSize() {
        return adjustForFactor(m_sizeDisplay.getDefaultSize());
    }

    public String getSizeLabel() {
        return m_sizeDisplay.getSizeLabel();
    }

    public ISizeDisplay.UpdateType getBidUpdateType() {
        return m_sizeDisplay.getBidUpdateType();
    }

    public void attachComponent(Component c) {

    }

    /**
     * Looks up the order's attribute of the same class as attrib, returning null if absent.
     * Integer values are widened, double values used as they are, and any other type formats as
     * 0.0.
     */
    public String formatAttribute(Order order, Attribute attrib) {
        final boolean flag = MarketFlags.flag;
        Attribute attribVal = order.getAttributes().find(attrib.getClass());
        if (!flag && attribVal == null) {
            return null;
        } else {
            final double val = flag ?
                    (attribVal instanceof IntegerAttribute ? ((DoubleAttribute) attribVal).getValue() : 0.0) :
                (attribVal instanceof IntegerAttribute ?
                    (double)((IntegerAttribute) attribVal).getValue() :
                    (attribVal instanceof DoubleAttribute ? ((DoubleAttribute) attribVal).getValue() : 0.0));
            return formatAdjusted2(val);
        }
    }

    public SizeDisplayType getDisplayType() {
        return SizeDisplayType.FACTOR_COMBO;
    }

    public List getSizeOptions(Contract2 ec, MarketRule marketRule, double defaultSize) {
        return formatSizeList(m_sizeDisplay.getSizeOptions(ec, marketRule, defaultSize));
    }

    /**
     * Strings lose their commas before Integer.parseInt ("1,000" gives 1000, and non-numeric text
     * throws NumberFormatException). Numbers are truncated by intValue, while other objects and
     * Integer.MAX_VALUE itself are dropped. Kept values are divided by the factor and formatted.
     */
    public List formatSizeList(List sizeList) {
        final boolean flag = MarketFlags.flag;
        List newList = new ArrayList();
        for (Object aSizeList:sizeList) {
            if (flag) {
                break;
            }
            final int currVal = aSizeList instanceof String ?
                    Integer.parseInt(StringUtils.asString(aSizeList).replaceAll(",", "")) :
                (aSizeList instanceof Number ?
                    ((Number)aSizeList).intValue() : Integer.MAX_VALUE);
            if (currVal != Integer.MAX_VALUE) {
                newList.add(formatAdjusted(currVal));
            }
        }
        return newList;
    }

    public Object toDoubleValue(double iVal) {
        return new Double(adjustForFactor(iVal));
    }

    public boolean isStrict() {
        return false;
    }

    public boolean isRoundingEnabled() {
        return false;
    }

    /**
     * Divides by getFactor, not getComboFactor, so one-to-one combos still scale sizes: size 500
     * with factor 100 becomes 5.
     */
    private double adjustForFactor(double iVal) {
        final boolean flag = MarketFlags.flag;
        return (!flag && isFactorApplicable(iVal)) ? (iVal / getFactor()) : iVal;
    }

    public double adjustSize(double size) {
        return adjustForFactor(size);
    }

    /**
     * Minimum and maximum are set equal so trailing zeros stay (1.5 at 2 digits prints 1.50).
     * Callers set this right before each format because the formatter is shared.
     */
    private void setFractionDigits(int fractionDigits) {
        m_decimalFormatter.setMaximumFractionDigits(fractionDigits);
        m_decimalFormatter.setMinimumFractionDigits(fractionDigits);
    }

    static AppContext getMainFrame() {
        return AppContext.getInstance();
    }

    public int normalizeInt(int to) {
        return to;
    }

    /** The wrapped display's high, scaled by the combo factor as prices are shown. */
    public double getHigh() {
        return scalePrice(m_sizeDisplay.getHigh());
    }

    /** The wrapped display's low, scaled by the combo factor as prices are shown. */
    public double getLow() {
        return scalePrice(m_sizeDisplay.getLow());
    }

    /**
     * Multiplies by the combo factor as formatPrice does. Double.MAX_VALUE is kept, since
     * multiplying it by a factor above 1 would overflow to infinity.
     */
    private double scalePrice(double price) {
        return price == Double.MAX_VALUE ? price : price * getComboFactor();
    }
}
