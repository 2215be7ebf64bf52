package jmarketrules;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import jclient.Contract2;
import jclient.ContractDetails;
import jclient.ContractInfo;
import jclient.Instrument2;
import jclient.Order;
import belvalio.UISettings;
import jfix.OrderType;
import obtator.ji18n.Language2;
import trader.common.TraderException;
import trader.common.ValidationException;

/**
 * The price rules of a market: the increment ranges a price must keep to, the decimals a price
 * shows with and the magnifier between the price of the market and the price shown.
 */
public class MarketRule {
    public static final Locale locale = Locale.US;
    public static final NumberFormat QUANTITY_FORMAT = NumberFormat.getIntegerInstance(locale);
    public static final MarketRule DEFAULT = new MarketRule(0, new double[] { 0 }, new double[] { 0.01 });

    private final int id;
    private final IncrementRanges ranges = new IncrementRanges();
    private final int digits;
    private final double magnifier;
    private final boolean fractional;
    private final boolean trailingZeros;
    /** The step sizes are entered in; rules give whole units. */
    private final double sizeIncrement = 1.0;

    /** A rule whose increment from lowEdges[i] on is increments[i]. */
    public MarketRule(int id, double[] lowEdges, double[] increments) {
        this(id, lowEdges, increments, 1.0, -1, true);
    }

    private MarketRule(int id, double[] lowEdges, double[] increments, double magnifier, int digits, boolean trailingZeros) {
        this.id = id;
        double minTick = Double.MAX_VALUE;
        for (int i = 0; i < lowEdges.length; i++) {
            ranges.add(new IncrementRange(lowEdges[i], new Increment(increments[i], 0)));
            minTick = Math.min(minTick, increments[i]);
        }
        this.magnifier = magnifier;
        long den = new Fraction(minTick * magnifier).getDenominator();
        this.fractional = den > 8 && (den & (den - 1)) == 0;
        this.digits = digits >= 0 ? digits : decimalsOf(minTick * magnifier);
        this.trailingZeros = trailingZeros;
    }

    /** The same rule showing extra decimals more. */
    public static MarketRule withExtraDecimals(MarketRule rule, int extra) {
        MarketRule r = rule == null ? DEFAULT : rule;
        double[] lows = new double[r.ranges.size()];
        double[] incs = new double[r.ranges.size()];
        for (int i = 0; i < lows.length; i++) {
            lows[i] = r.ranges.get(i).getLowEdge();
            incs[i] = r.ranges.get(i).getIncrement().getValue();
        }
        return new MarketRule(r.id, lows, incs, r.magnifier, r.digits + extra, false);
    }

    private static int decimalsOf(double tick) {
        if (tick <= 0 || tick == Double.MAX_VALUE) {
            return 2;
        }
        BigDecimal bd = new BigDecimal(Double.toString(tick)).stripTrailingZeros();
        return Math.max(0, bd.scale());
    }

    public int getId() {
        return id;
    }

    public int getDigits() {
        return digits;
    }

    public double getPriceMagnifier() {
        return magnifier;
    }

    public double getPriceMultiplier() {
        return magnifier;
    }

    public double getMultiplier() {
        return magnifier;
    }

    public boolean isFractional() {
        return fractional;
    }

    public boolean keepsTrailingZeros() {
        return trailingZeros;
    }

    /** A rule with its own display differs from plain decimals when it shows fractions. */
    public boolean isCustomFormat() {
        return fractional || magnifier != 1.0;
    }

    public boolean hasFormat() {
        return true;
    }

    public IncrementRanges getIncrementRules() {
        return ranges;
    }

    /** The range of the lowest prices, which holds the smallest tick. */
    public IncrementRange getIncrementRule() {
        return ranges.get(0);
    }

    public Increment getIncrement() {
        return ranges.get(0).getIncrement();
    }

    /** The smallest increment of the rule. */
    public Increment getPriceIncrement() {
        Increment min = ranges.get(0).getIncrement();
        for (IncrementRange r : ranges) {
            if (r.getIncrement().getValue() < min.getValue()) {
                min = r.getIncrement();
            }
        }
        return min;
    }

    /** The nearest valid price; Double.MAX_VALUE, the unset price, stays as it is. */
    public double roundToTick(double price) {
        if (price == Double.MAX_VALUE) {
            return price;
        }
        IncrementRange range = ranges.rangeFor(price);
        Increment inc = range.getIncrement();
        if (inc.getValue() <= 0) {
            return price;
        }
        double steps = Math.rint((price - inc.getOffset()) / inc.getValue());
        return new BigDecimal(inc.getOffset() + steps * inc.getValue()).setScale(Math.max(digits, decimalsOf(inc.getValue())) + 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public double round(double price) {
        return roundToTick(price);
    }

    // display

    /** The price as shown: magnified, with the rule's decimals; the unset price shows as "". */
    public String format(double price) {
        if (price == Double.MAX_VALUE || Double.isNaN(price)) {
            return "";
        }
        double shown = price * magnifier;
        if (fractional) {
            return formatFraction(shown);
        }
        DecimalFormat f = new DecimalFormat("#,##0", new DecimalFormatSymbols(locale));
        f.setGroupingUsed(false);
        f.setMinimumFractionDigits(trailingZeros ? digits : 0);
        f.setMaximumFractionDigits(digits);
        return f.format(shown);
    }

    private String formatFraction(double shown) {
        Fraction fr = new Fraction(Math.abs(shown) - Math.floor(Math.abs(shown)));
        long whole = (long) Math.floor(Math.abs(shown));
        String sign = shown < 0 ? "-" : "";
        if (fr.getNumerator() == 0) {
            return sign + whole;
        }
        return sign + (whole != 0 ? whole + " " : "") + fr.getNumerator() + "/" + fr.getDenominator();
    }

    public String formatPrice(double price) {
        return format(price);
    }

    public String format(double price, Contract2 contract) {
        return format(price);
    }

    /** The price as the contract shows it (the form order descriptions use). */
    public String formatPrice(double price, Contract2 contract) {
        return format(price, contract);
    }

    public String formatForContract(double price, Instrument2 contract) {
        return format(price);
    }

    public String format(double price, OrderType secType, String symbol) {
        return format(price);
    }

    /** The price shown scaled by a factor: the decimals grow with the digits the factor adds. */
    public String formatScaled(double price, OrderType secType, String symbol, double factor) {
        if (factor == 1.0) {
            return format(price);
        }
        MarketRule scaled = withExtraDecimals(this, (int) Math.ceil(Math.log10(new Fraction(factor).getDenominator())));
        return scaled.format(price);
    }

    // input

    /** The price of a text as typed, the magnifier taken off. */
    public double parseValue(String text) {
        return PriceParser.parse(text) / magnifier;
    }

    /**
     * The price of a text; when strict, text that is not a price throws NumberFormatException,
     * otherwise it gives Double.MAX_VALUE, the unset price.
     */
    public double parse(String text, Order order, boolean strict) {
        return parse(text, strict);
    }

    public double parse(String text, Contract2 contract, boolean strict) {
        return parse(text, strict);
    }

    private double parse(String text, boolean strict) {
        try {
            return parseValue(text);
        } catch (NumberFormatException e) {
            if (strict) {
                throw e;
            }
            return Double.MAX_VALUE;
        }
    }

    public double parsePrice(String text, Order order, boolean strict) {
        return parse(text, strict);
    }

    public double toPrice(String text, Order order, boolean strict) {
        return parse(text, strict);
    }

    public double parseScaled(String text, OrderType secType, String symbol, Object unused, boolean strict, boolean round, double factor) {
        double v = parse(text, strict);
        return round && v != Double.MAX_VALUE ? roundToTick(v / factor) * factor : v;
    }

    // sizes

    public static String formatSize(long size) {
        synchronized (QUANTITY_FORMAT) {
            return QUANTITY_FORMAT.format(size);
        }
    }

    public static String format(int size) {
        return formatSize((long) size);
    }

    /** A size with up to four decimals, as fractional sizes need. */
    public static String formatSize(double size, Contract2 contract) {
        if (size == Double.MAX_VALUE) {
            return "";
        }
        DecimalFormat f = new DecimalFormat("#,##0.####", new DecimalFormatSymbols(locale));
        return f.format(size);
    }

    /** The size a text gives, read the way formatSize writes it; text that is no size throws. */
    public static double parseSize(String text, Contract2 contract) throws TraderException {
        String s = text == null ? "" : text.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = new DecimalFormat("#,##0.####", new DecimalFormatSymbols(locale)).parse(s, pos);
        if (n == null || s.length() == 0 || pos.getIndex() != s.length()) {
            throw new TraderException(Language2.get("Invalid_size"));
        }
        return n.doubleValue();
    }

    @Override
    public String toString() {
        return "MarketRule " + id;
    }

    public String formatValue(double price) {
        return format(price);
    }

    public String formatValue(double price, Contract2 contract) {
        return format(price, contract);
    }

    /** A computed value brought onto the rule's price grid; the unset price stays unset. */
    public double adjust(double value) {
        return value == Double.MAX_VALUE ? value : round(value);
    }

    /** A price off the rule's increments is rejected, over the field it was typed in. */
    public void check(double price, Component field) throws ValidationException {
        if (price == Double.MAX_VALUE) {
            return;
        }
        double valid = roundToTick(price);
        if (Math.abs(valid - price) > 1e-9 * Math.max(1.0, Math.abs(price))) {
            throw new ValidationException(Language2.getFormattedString("price_xxx_not_valid_increment",
                    new String[] { format(price), format(valid) }), field);
        }
    }

    /** A price offset as typed, read like a price; when strict, text that is no number throws NumberFormatException. */
    public double parseOffset(String text, ContractDetails details, boolean strict) throws TraderException {
        return parse(text, strict);
    }

    /** A whole size as typed for a contract of the info, read as parseSize reads it; text that is no size throws. */
    public static int parseSize(String text, ContractInfo info) throws TraderException {
        return (int) Math.round(parseSize(text, (Contract2) null));
    }

    /** The whole size a shown size text stands for; text that is no size gives 0. */
    public static int estimateSize(String text, ContractInfo info) {
        try {
            return parseSize(text, info);
        } catch (TraderException e) {
            return 0;
        }
    }

    /** The step sizes of this market are entered and formatted in. */
    public double getSizeIncrement() {
        return sizeIncrement;
    }

    /**
     * The scale an amount is edited in for an order: ten to the power of the decimals the amount
     * needs, at least the rule's own decimals and at most maxDecimals.
     */
    public int getMagnifier(double value, Order order, UISettings settings, int maxDecimals) {
        int decimals = digits;
        if (value != Double.MAX_VALUE && !Double.isNaN(value) && !Double.isInfinite(value)) {
            BigDecimal bd = new BigDecimal(Double.toString(Math.abs(value))).stripTrailingZeros();
            decimals = Math.max(decimals, bd.scale());
        }
        decimals = Math.max(0, Math.min(decimals, maxDecimals));
        int magnifier = 1;
        for (int i = 0; i < decimals; i++) {
            magnifier *= 10;
        }
        return magnifier;
    }

    /**
     * The names of the order types the market offers: AUCTION only when asked for. MARKET and VWAP are left to the
     * caller, which adds them where they apply.
     */
    public jutils.ArString orderTypesFor(double refPrice, Order order, jclient.AppContext rules, boolean includeAuction) {
        jutils.ArString names = new jutils.ArString();
        jibtypes.OrderType[] types = jibtypes.OrderType.values();
        for (int i = 0; i < types.length; i++) {
            jibtypes.OrderType t = types[i];
            if (t == jibtypes.OrderType.NONE || t == jibtypes.OrderType.MARKET || t == jibtypes.OrderType.VWAP
                    || (t == jibtypes.OrderType.AUCTION && !includeAuction))
                continue;
            names.add(t.name());
        }
        return names;
    }

    /** The order types the market offers for the reference price, for an order of the contract (orderTypesFor). */
    public jutils.ArString orderTypesForContract(double refPrice, Contract2 contract, jclient.AppContext rules, boolean includeAuction) {
        return orderTypesFor(refPrice, null, rules, includeAuction);
    }

    /** The order types the market offers: every type but NONE. */
    public java.util.List getOrderTypes() {
        java.util.List types = new java.util.ArrayList(java.util.Arrays.asList(jibtypes.OrderType.values()));
        types.remove(jibtypes.OrderType.NONE);
        return types;
    }

    /** A price written as a price. */
    public static final int PRICE_FORMAT = 0;
    /** An offset from a price: written without its sign, as the offset fields take it. */
    public static final int OFFSET_FORMAT = 1;

    /** The price of the order in the session's price format: an offset without its sign. */
    public String format(double price, jclient.Order order, belvalio.IPriceFormatter formatter, int formatType) {
        if (price == Double.MAX_VALUE)
            return "";
        return formatter.formatPrice(formatType == OFFSET_FORMAT ? Math.abs(price) : price, this);
    }
}
