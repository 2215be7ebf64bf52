package feature.blotter;

import jcolumn.SimpleLayoutType;
import jcolumn.TradingLayoutType;

/**
 * The column layouts of the blotter's tables, under the names BlotterLayouts gives them: orders,
 * manual order entry (trades) and cross orders (activity), which show the contract columns of a
 * trade and the order columns (each a BlotterColumnLayout), and the tickets (OMS) list.
 */
public class BlotterLayoutTypes {
    static final int[] ORDER_IDS = new int[] { 3000, 3020, 3130, 3180, 3220, 3300 };

    public static final TradingLayoutType ORDERS_LAYOUT = new BlotterColumnLayout("Orders", TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS, TradingLayoutType.EMPTY_IDS);
    public static final TradingLayoutType TRADES_LAYOUT = new BlotterColumnLayout("Manual_Order_Entry", TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS, TradingLayoutType.EMPTY_IDS);
    public static final TradingLayoutType ACTIVITY_LAYOUT = new BlotterColumnLayout(BlotterConstants.ADDITIONAL_LAYOUT_NAME, TradingLayoutType.DEFAULT_TRADE_IDS, ORDER_IDS, TradingLayoutType.EMPTY_IDS);
    public static final SimpleLayoutType OMS_LAYOUT = new SimpleLayoutType("Tickets", TradingLayoutType.EMPTY_IDS, TradingLayoutType.BLOTTER_OMS_IDS);
}
