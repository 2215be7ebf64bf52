package trader.common;

import java.awt.Component;
import java.text.DecimalFormat;

import jclient.Contract2;
import jclient.Order;

import jfix.ContractDescriptor;
import jfix.FixContract;
import jfix.OrderType;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import optionmodel.Expiry;

import trader.common.tag.TagConstants;

/**
 * Values of contracts and orders as numbers and texts.
 */
public class ContractText {
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#,##0.00");
    /** Strikes and prices show the digits they have, without trailing zeros. */
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.########");

    /**
     * The middle of bid and ask. A missing side (Double.MAX_VALUE or NaN) gives Double.MAX_VALUE,
     * unless oneSided allows the other side alone.
     */
    public static double midPoint(boolean oneSided, double bid, double ask) {
        boolean hasBid = isValid(bid);
        boolean hasAsk = isValid(ask);
        if (hasBid && hasAsk)
            return (bid + ask) / 2;
        if (oneSided && hasBid)
            return bid;
        if (oneSided && hasAsk)
            return ask;
        return Double.MAX_VALUE;
    }

    /**
     * Ask less bid; Double.MAX_VALUE when a side is missing (Double.MAX_VALUE or NaN). A one-sided
     * market has no spread either, so oneSided changes nothing here.
     */
    public static double spread(boolean oneSided, double bid, double ask) {
        return isValid(bid) && isValid(ask) ? ask - bid : Double.MAX_VALUE;
    }

    private static boolean isValid(double price) {
        return price != Double.MAX_VALUE && !Double.isNaN(price);
    }

    public static synchronized String formatValue(double value) {
        return VALUE_FORMAT.format(value);
    }

    /** The contract's maturity as shown between its type and its strike; blank when it has none. */
    public static String describe(Contract2 contract) {
        String maturity = contract.getMaturity();
        return maturity == null ? "" : maturity;
    }

    /**
     * The contract's description in a price cell whose data carries a target move (the Last column):
     * describe(contract). No file shows a target move's own text, so the listener and the price factor are not read.
     */
    public static String describe(Contract2 contract, jcolumn.TargetMoveListener listener, boolean shortText, double priceFactor) {
        return describe(contract);
    }

    /** A strike for display; an unset strike (Double.MAX_VALUE or NaN) shows blank. */
    public static synchronized String formatStrike(OrderType secType, double strike) {
        return isValid(strike) ? PRICE_FORMAT.format(strike) : "";
    }

    /** A price for display; an unset price (Double.MAX_VALUE or NaN) shows blank. */
    public static synchronized String formatPrice(OrderType secType, double price) {
        return isValid(price) ? PRICE_FORMAT.format(price) : "";
    }

    /** The expiry of the contract for display. */
    public static String formatExpiry(ContractDescriptor contract) {
        return Expiry.display(contract.expiry());
    }

    /** The route of an order: the routing exchange, then the primary exchange when it differs. */
    public static String routeText(OrderType secType, String exchange, String primaryExchange) {
        boolean hasExchange = exchange != null && exchange.trim().length() > 0;
        boolean hasPrimary = primaryExchange != null && primaryExchange.trim().length() > 0;
        if (hasExchange && hasPrimary && !exchange.equals(primaryExchange))
            return exchange + "/" + primaryExchange;
        return hasExchange ? exchange : (hasPrimary ? primaryExchange : "");
    }

    /** The contract's strike for display; blank when it has none. */
    public static String strike(ContractDescriptor contract) {
        return formatStrike(contract.secType(), contract.getStrike());
    }

    /** The contract's strike; Double.MAX_VALUE without a contract or a strike (0). */
    public static double getValue(Contract2 contract) {
        if (contract == null || contract.getStrike() == 0)
            return Double.MAX_VALUE;
        return contract.getStrike();
    }

    /**
     * An order's price offset is valid when it is above zero and on the order's price increments;
     * otherwise the parent shows why and false is returned.
     */
    public static boolean validateOffset(double offset, Order order, Component parent) {
        boolean valid = isValidOffset(offset, order == null ? null : order.getMarketRule());
        if (!valid)
            StringUtils.showError(parent, TagConstants.INVALID_OFFSET.text());
        return valid;
    }

    /** An offset is set, above zero and, under a rule, on one of its price increments. */
    static boolean isValidOffset(double offset, MarketRule rule) {
        boolean valid = isValid(offset) && offset > 0;
        if (valid && rule != null)
            valid = Math.abs(rule.roundToTick(offset) - offset) < 1e-9;
        return valid;
    }

    /**
     * An order's price must be set; off the ticks of the order's rule the user decides whether to
     * keep it (PriceHelper.confirmRounding).
     */
    public static boolean validatePrice(double price, Order order, Component parent) {
        if (!isValid(price)) {
            StringUtils.showError(parent, TagConstants.INVALID_PRICE.text());
            return false;
        }
        return PriceHelper.confirmRounding(price, order == null ? null : order.getMarketRule(), parent);
    }

    /** The order's value in its contract's currency (Amounts.calcBaseAmount); 0 while the order has no price. */
    public static double getBaseValue(Order order) {
        double amount = Amounts.calcBaseAmount(order);
        return amount == Double.MAX_VALUE ? 0 : amount;
    }

    /** Units one contract stands for: its definition's multiplier, 1 where it names none or none that reads as a number. */
    public static double getMultiplier(FixContract contract) {
        String m = contract.getMultiplier();
        try {
            return m == null || m.trim().length() == 0 ? 1 : Double.parseDouble(m.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The expiry of the contract for display. */
    public static String formatExpiry(Contract2 contract) {
        return Expiry.display(contract.getExpiry());
    }

    /**
     * Whether the price typed in the row's cell is kept: an unsent order takes it; a sent one is changed at the
     * server, so the user confirms the change first.
     */
    public static boolean confirmPrice(jcolumn.Column column, jclient.RowContext row, String text, double price) {
        Order order = row.getContract();
        if (order == null)
            return false;
        if (!order.isTransmitted())
            return true;
        return StringUtils.confirm(jclient.AppContext.getMainFrame(), TagConstants.OTHER_PRICE.text() + ": " + text + "?");
    }

    /** A price given as an amount of money is also the order's monetary value; a price in the price unit changes nothing more. */
    public static void applyUnit(Order order, double price, trader.order.Unit unit) {
        if (unit == trader.order.Unit.AMOUNT && order.getStyle().usesPriceUnits())
            order.getAttributes().setMonetaryValue(price);
    }

    /**
     * The limit price of an offset order: its base (the stop price of a type with an auxiliary price, else the
     * reference price) plus the offset, on the market rule's tick; unset while the base is.
     */
    public static double computeLimitPrice(OrderType type, MarketRule rule, double auxPrice, double offset, double referencePrice) {
        double base = type.hasAuxPrice() ? auxPrice : referencePrice;
        if (!StringUtils.isValid(base) || !StringUtils.isValid(offset))
            return Double.MAX_VALUE;
        return rule == null ? base + offset : rule.round(base + offset);
    }

    /** Whether the creator's order can be placed for the security type: the type is one that trades. */
    public static boolean isSupported(jclient.OrderCreator creator, jfix.OrderType secType) {
        return secType != null && secType.isTradable();
    }
}
