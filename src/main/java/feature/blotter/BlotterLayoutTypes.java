package feature.blotter;

import jcolumn.SimpleLayoutType;
import jcolumn.TradingLayoutType;

/**
 * The column layouts of the blotter's tables, under the names BlotterLayouts gives them: orders,
 * manual order entry (trades) and cross orders (activity), which show the contract columns of a
 * trade and the order columns, and the tickets (OMS) list.
 */
public class BlotterLayoutTypes {
    static final int[] ORDER_IDS = new int[] { 3000, 3020, 3130, 3180, 3220, 3300 };

    public static final SimpleLayoutType ORDERS_LAYOUT = new SimpleLayoutType("Orders", TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS);
    public static final SimpleLayoutType TRADES_LAYOUT = new SimpleLayoutType("Manual_Order_Entry", TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS);
    public static final SimpleLayoutType ACTIVITY_LAYOUT = new SimpleLayoutType(BlotterConstants.ADDITIONAL_LAYOUT_NAME, TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS);
    public static final SimpleLayoutType OMS_LAYOUT = new SimpleLayoutType("Tickets", TradingLayoutType.EMPTY_IDS, TradingLayoutType.BLOTTER_OMS_IDS);
}
