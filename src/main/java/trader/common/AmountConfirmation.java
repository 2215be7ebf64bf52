package trader.common;

import java.awt.Component;

import jmarketrules.MarketRule;

/**
 * An amount typed by the user, checked against the increments of its rule.
 */
public class AmountConfirmation {
    /** True when the amount is on the rule's increments; otherwise the user decides whether to keep it (PriceHelper.confirmRounding). */
    public static boolean confirm(double amount, MarketRule rule, Component parent) {
        return PriceHelper.confirmRounding(amount, rule, parent);
    }
}
