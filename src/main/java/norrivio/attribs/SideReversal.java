package norrivio.attribs;

import jclient.Order;

import jfix.CharUtils;

import norrivio.Attributes;

import norrivio.BooleanAttribute;

/**
 * Set on an order whose side was reversed from the one the user asked for.
 */
public class SideReversal extends BooleanAttribute {
    public static final SideReversal INSTANCE = new SideReversal();

    public SideReversal() {
        super(4027, "Side_Reversal");
    }

    public static boolean isReversed(Order order) {
        return INSTANCE.isSet(order);
    }

    /** Reversal is offered for every order the attribute applies to (any order, as Attribute.appliesTo). */
    public boolean isEnabled(Order order) {
        return isApplicable(order);
    }

    /**
     * Whether the side cell reverses the order's side instead of setting it: an order of a contract
     * basket with a buy or sell side, where reversal is enabled.
     */
    public boolean isReversible(Order order) {
        return isEnabled(order) && order.getContractBasket() != null
            && (CharUtils.isBuy(order.getSide()) || CharUtils.isSell(order.getSide()));
    }

    /** The sides the side cell offers a reversible order: its own side and the reversed one. */
    public String[] getSides(Order order) {
        return new String[] { CharUtils.sideName(order.getSide()), CharUtils.sideName(reversedSide(order.getSide())) };
    }

    /** Whether choosing the side reverses the order: only the reversed side of a reversible order does. */
    public static boolean canReverse(Order order, char side) {
        return side == reversedSide(order.getSide());
    }

    /**
     * Reverses the order's side (a buy becomes a sell, a sell or short sale a buy) and marks the
     * order as reversed, or no longer reversed when it is turned back; the applier then applies
     * the order's attributes.
     */
    public static void reverse(Order order, Attributes attributes, AttributeApplier applier) {
        boolean reversed = !isReversed(order);
        order.setSide(reversedSide(order.getSide()));
        order.setAttribute(INSTANCE, reversed);
        applier.apply(order);
    }

    private static char reversedSide(char side) {
        return CharUtils.isBuy(side) ? CharUtils.SELL : CharUtils.BUY;
    }
}
