package trader.common;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.Contract2;

import jmarketrules.Increment;
import jmarketrules.MarketRule;
import jmarketrules.PriceFraction;

import trader.common.tag.TagConstants;

/**
 * Price texts.
 */
public class PriceHelper {
    /** The price text without trailing zeros of its fraction, "1.2500" as "1.25" and "3.0" as "3". */
    public static String normalize(String text) {
        if (text == null || text.indexOf('.') < 0 || text.indexOf('E') >= 0 || text.indexOf('e') >= 0)
            return text;
        String trimmed = text.trim();
        int end = trimmed.length();
        while (end > 0 && trimmed.charAt(end - 1) == '0')
            end--;
        if (end > 0 && trimmed.charAt(end - 1) == '.')
            end--;
        return trimmed.substring(0, end);
    }

    /**
     * True when the price lies on a tick of the rule (or there is no rule or price to check);
     * otherwise the user is shown the nearest valid prices and decides whether to keep it.
     */
    public static boolean confirmRounding(double price, MarketRule rule, Component parent) {
        if (rule == null || price == Double.MAX_VALUE || Double.isNaN(price))
            return true;
        if (Math.abs(rule.roundToTick(price) - price) < 1e-9)
            return true;
        Increment increment = rule.getIncrementRules().rangeFor(price).getIncrement();
        double lower = PriceFraction.roundToIncrement(price, increment.getValue(), increment.getOffset(), true);
        double upper = PriceFraction.roundToIncrement(price, increment.getValue(), increment.getOffset(), false);
        String message = TagConstants.PRICE_OFF_TICK.format(new String[] {
                rule.format(price), rule.format(upper), rule.format(lower) });
        return JOptionPane.showConfirmDialog(parent, message, TagConstants.PRICE_OFF_TICK.getText(),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    private final Contract2 contract;

    public PriceHelper() {
        this(null);
    }

    /** The price texts of the contract. */
    public PriceHelper(Contract2 contract) {
        this.contract = contract;
    }

    /** The contract's price multiplier: the money one price unit of one contract is worth (1 without a contract). */
    public double getMultiplier() {
        return contract == null ? 1 : contract.getPriceMultiplier();
    }

    /** The price as the contract shows it, by its market rule (plain digits where it has none); blank when unset. */
    public String format(double price, Contract2 contract) {
        MarketRule rule = contract == null ? null : contract.getMarketRule();
        if (rule == null || price == Double.MAX_VALUE || Double.isNaN(price))
            return ContractText.formatPrice(contract == null ? null : contract.getSecType(), price);
        return rule.format(price, contract);
    }
}
