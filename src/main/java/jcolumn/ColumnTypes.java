/*
 * Holds shared MenuEntry constants, each pairing an integer id with a key string. Column classes
 * hand one of these to their superclass constructor to place themselves in a category. VwapColumn
 * and YesterdayCloseColumn use PricesType, and the volume-rate and yesterday high, low and volume
 * columns use HighLowVolumeType. Most constants are plain MenuEntry objects; four are built as
 * MenuItemAction, MenuController, GreeksMenuEntry or ChainTableHolder and held under the MenuEntry
 * type. All are created once when the class loads and shared by reference.
 */
package jcolumn;

import trader.common.tag.TagConstants;

public class ColumnTypes {
    /**
     * Negative ids sit beside the positive ones: -3, -2 and -1 here, with -1 used again by
     * BasketType further down.
     */
    public static final MenuEntry NullType = new MenuEntry(-1, "NULL");
    public static final MenuEntry ContractDescriptionType = new MenuEntry(-3, "Contract_Description");
    public static final MenuEntry AllocationType = new MenuEntry(-2, "Allocation");
    public static final MenuEntry NewsType = new MenuEntry(2, "News");
    public static final MenuEntry PositionAndPnlType = new MenuEntry(3, "Position_and_PnL");
    public static final MenuEntry QuantityType = new MenuEntry(4, "Quantity");
    public static final MenuEntry PricesType = new MenuEntry(5, "Prices");
    public static final MenuEntry HighLowVolumeType = new MenuEntry(6, "High_Low_Volume");
    /**
     * Typed as MenuEntry but built as a MenuItemAction, as the next two are with MenuController
     * and GreeksMenuEntry, so whatever those classes override takes effect wherever the constant
     * is used as a MenuEntry.
     */
    public static final MenuEntry OptionsType = new MenuItemAction(7, "Options");
    public static final MenuEntry BondsType = new MenuController(8, "Bonds");
    public static final MenuEntry GreeksType = new GreeksMenuEntry(9, "Greeks");
    public static final MenuEntry RebalanceType = new MenuEntry(10, "Rebalance");
    public static final MenuEntry MarketScannerType = new MenuEntry(11, "Market_Scanner");
    public static final MenuEntry AuctionType = new MenuEntry(12, "Auction");
    /**
     * The key is read from TagConstants when the class loads rather than written as a literal; the
     * MarketGroup and OrderGroup12 entries do the same.
     */
    public static final MenuEntry LabelledColumnType = new ChainTableHolder(13, TagConstants.LABELLED_COLUMNS.key());
    public static final MenuEntry GraphicPricesType = new MenuEntry(14, "Graphic_Prices");
    public static final MenuEntry DeepDataType = new MenuEntry(15, "Deep_Data");
    public static final MenuEntry ExecSummaryType = new MenuEntry(16, "Exec_Summary");
    public static final MenuEntry OptimizerSblType = new MenuEntry(22, "Optimizer_SBL");
    public static final MenuEntry MarketGroup23Type = new MenuEntry(23, TagConstants.MARKET_GROUP_23.key());
    public static final MenuEntry MarketGroup24Type = new MenuEntry(24, TagConstants.MARKET_GROUP_24.key());
    public static final MenuEntry MarketGroup25Type = new MenuEntry(25, TagConstants.MARKET_GROUP_25.key());
    public static final MenuEntry WarrantType = new MenuEntry(26, "Warrant");
    public static final MenuEntry MarketDataType = new MenuEntry(27, "Market_Data");
    /**
     * From here the ids start again at 1 and reuse values already taken above, such as 2 for both
     * NewsType and TimeInForceType. The key Quantity appears under both id 4 and id 3, so neither
     * id nor key alone tells these constants apart.
     */
    public static final MenuEntry OatsReportsType = new MenuEntry(1, "OATS_Reports");
    public static final MenuEntry TimeInForceType = new MenuEntry(2, "Time_in_force__order_timing_");
    public static final MenuEntry OrderQuantityType = new MenuEntry(3, "Quantity");
    public static final MenuEntry OrdPricesType = new MenuEntry(4, "OrdPrices");
    public static final MenuEntry ActionsType = new MenuEntry(5, "Actions");
    public static final MenuEntry AdjustableStopType = new MenuEntry(6, "Adjustable_Stop");
    public static final MenuEntry VolatilityType = new MenuEntry(7, "Volatility");
    public static final MenuEntry EfpType = new MenuEntry(8, "EFP");
    public static final MenuEntry PeggedToStockType = new MenuEntry(9, "PeggedToStock");
    public static final MenuEntry OrderAttributesType = new MenuEntry(10, "Order_Attributes");
    public static final MenuEntry StatusType = new MenuEntry(11, "Status");
    public static final MenuEntry OrderGroup12Type = new MenuEntry(12, TagConstants.ORDER_GROUP_12.key());
    public static final MenuEntry CrossOrdersType = new MenuEntry(13, "Cross_Orders");
    public static final MenuEntry OmsBasketTraderType = new MenuEntry(14, "OMS_Basket_Trader");
    public static final MenuEntry ScaleOrdersType = new MenuEntry(15, "Scale_Orders");
    /**
     * These two break the ascending run with -1 and 0 before it resumes at 16.
     */
    public static final MenuEntry BasketType = new MenuEntry(-1, "Basket");
    public static final MenuEntry BookTraderType = new MenuEntry(0, "BookTrader");
    public static final MenuEntry BlotterType = new MenuEntry(16, "Blotter");
    public static final MenuEntry SuperUserType = new MenuEntry(17, "Super_User");
    public static final MenuEntry OrderPresetsType = new MenuEntry(18, "Order_Presets");
    public static final MenuEntry StockLoanBorrowType = new MenuEntry(19, "Stock_Loan_Borrow");
    public static final MenuEntry QuoteType = new MenuEntry(20, "Quote");
    public static final MenuEntry CttType = new MenuEntry(21, "CTT");
    public static final MenuEntry DmmType = new MenuEntry(22, "DMM");
}
