package feature.blotter;

import jcolumn.SimpleLayoutType;
import jcolumn.TradingLayoutType;

/**
 * The blotter layouts the configuration offers, under the names the blotter's panels give their
 * column actions: manual order entry, tickets, orders and the additional (cross orders) layout.
 */
public class BlotterLayouts {
    /** Read first: TradingLayoutType lists BlotterLayoutTypes' types, so it must be set up before them. */
    private static final TradingLayoutType[] ALL_LAYOUTS = TradingLayoutType.ALL_LAYOUTS;
    public static final TradingLayoutType MANUAL_ORDER_ENTRY = BlotterLayoutTypes.TRADES_LAYOUT;
    public static final SimpleLayoutType TICKETS = BlotterLayoutTypes.OMS_LAYOUT;
    public static final TradingLayoutType ORDERS = BlotterLayoutTypes.ORDERS_LAYOUT;
    public static final TradingLayoutType ADDITIONAL = BlotterLayoutTypes.ACTIVITY_LAYOUT;
}
