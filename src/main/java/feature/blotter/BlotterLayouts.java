package feature.blotter;

import jcolumn.SimpleLayoutType;
import jcolumn.TradingLayoutType;

/**
 * The blotter layouts the configuration offers, under the names the blotter's panels give their
 * column actions: manual order entry, tickets, orders and the additional (cross orders) layout.
 */
public class BlotterLayouts {
    public static final SimpleLayoutType MANUAL_ORDER_ENTRY = new SimpleLayoutType("Manual_Order_Entry", TradingLayoutType.DEFAULT_TRADE_IDS, TradingLayoutType.EMPTY_IDS);
    public static final SimpleLayoutType TICKETS = new SimpleLayoutType("Tickets", TradingLayoutType.DEFAULT_TRADE_IDS, TradingLayoutType.EMPTY_IDS);
    public static final SimpleLayoutType ORDERS = BlotterLayoutTypes.ORDERS_LAYOUT;
    public static final SimpleLayoutType ADDITIONAL = new SimpleLayoutType(BlotterConstants.ADDITIONAL_LAYOUT_NAME, TradingLayoutType.DEFAULT_TRADE_IDS, TradingLayoutType.EMPTY_IDS);
}
