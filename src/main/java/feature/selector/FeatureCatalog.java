/*
 * Builds, once at class initialization, a fixed set of FeatureRule constants and arrays of them
 * that other code reads by field name; no method is declared. Each rule gets a label-like string,
 * a key string (a literal or a TagConstants key), an optional IconRegistry value and an optional
 * fourth string such as a users-guide name or a HelpTopics key. The arrays either list rules from
 * a broad category down to one narrow rule, or gather related rules side by side. The upper-case
 * names near the end either alias earlier rules or add new ones. Static fields initialize in
 * textual order, so every array and alias sits below the rules it names.
 */
package feature.selector;

import jhelp.HelpTopics;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

/**
 * Holds only static members. With the private constructor below, callers go through the class
 * name, for example FeatureCatalog.Stop or FeatureCatalog.STOP_TYPES, and nothing is stored per
 * instance.
 */
public class FeatureCatalog {

  /**
   * Private and empty, so other classes cannot create an instance; an instance would hold nothing
   * of its own anyway.
   */
  private FeatureCatalog() {
  }

  /**
   * Nearly every rule below uses the slot order seen here: a label-like string, an
   * underscore-joined key, an IconRegistry value or null, and a fourth string or null. FxTrader
   * has the most common shape, with no icon and a users-guide style fourth string. FX_ENTRY later
   * places it under OrderManagement and OrderEntryTools.
   */
  public static final FeatureRule FxTrader =
          new FeatureRule("FX Trader", "FX_Trader", null, "usersguidebook_specializedorderentry_fxtrader_htm");
  /**
   * One of eight rules that pass an IconRegistry value. The others are FsRootKey, MarketDataTools,
   * FundamentalAnalysis, TechnicalAnalysis, RiskManagementTools, RealTimeActivityMonitoring and
   * WorkspaceConfiguration. OrderManagement is the first element of every array from
   * ATTACHED_AUTO_ORDERS through FX_ENTRY, and of INTEGRATED_TICKET, so a change here alters the
   * head of each of those paths.
   */
  public static final FeatureRule OrderManagement =
          new FeatureRule("Order Management", "Order_Management", IconRegistry.ORDER_MANAGEMENT, null);
  /**
   * The only rule with an empty string in both the label and the key slots. TopOptionAnalytics,
   * TrailingKey and Indicators also pass an empty key but carry a label, so these four share one
   * key value and cannot be told apart by key alone; identity comparison still separates them.
   */
  public static final FeatureRule BlankEntry = new FeatureRule("", "", null, null);
  /**
   * BLOTTER further down is this same object. It is the last element of BLOTTER_ENTRY and the
   * first element of BLOTTER_TRAILING and BLOTTER_REPORT, where it is grouped with peer rules
   * rather than placed under a category.
   */
  public static final FeatureRule Blotter = new FeatureRule("Blotter", "Blotter", null, null);
  /**
   * A separate object from ReportTrade further down, whose label and key drop the leading T.
   * TREPORT_ENTRY and BLOTTER_REPORT both hold this rule, not ReportTrade.
   */
  public static final FeatureRule TReportTrade =
          new FeatureRule("TReport Trade", "TReport_Trade", null, null);
  public static final FeatureRule TopOptionAnalytics = new FeatureRule("Top Option Analytics", "", null, null);
  /**
   * Carries an IconRegistry value and the key Features, and ROOT further down is this same object.
   * Unlike the other seven icon-bearing rules, it is the first element of no array in this class.
   */
  public static final FeatureRule FsRootKey =
          new FeatureRule("FS Root Key", "Features", IconRegistry.FEATURES, null);
  /**
   * Second step of every *_ENTRY array that begins with OrderManagement. For example, RAPID_ENTRY
   * is OrderManagement, OrderEntryTools, RapidOrderEntry. INTEGRATED_TICKET uses it in the same
   * position.
   */
  public static final FeatureRule OrderEntryTools =
          new FeatureRule("Order Entry Tools", "Order_Entry_Tools", null, null);
  public static final FeatureRule RapidOrderEntry =
          new FeatureRule(
                  "Rapid Order Entry",
                  "Rapid_Order_Entry",
                  null,
                  "usersguidebook_specializedorderentry_rapid_order_entry_htm");
  public static final FeatureRule BookTrader =
          new FeatureRule(
                  "Book Trader", "Book_Trader", null, "usersguidebook_specializedorderentry_booktrader_htm");
  /**
   * Distinct from AlgoOrders. ALGO_ENTRY places this rule under OrderEntryTools, while ALGO_ORDERS
   * places AlgoOrders under ComplexOrderTypes, so the two similar array names reach different
   * rules.
   */
  public static final FeatureRule AlgoTrader =
          new FeatureRule(
                  "Algo Trader", "Algo_Trader", null, "usersguidebook_algos_accumulate_distribute_htm");
  public static final FeatureRule OptionTrader =
          new FeatureRule(
                  "Option Trader",
                  "Option_Trader",
                  null,
                  "usersguidebook_specializedorderentry_optiontrader_htm");
  /**
   * The fourth string is the same text passed by RealTimeChartsShow and AddToRealTimeChartsWindow.
   * That slot is not unique across the catalog, and several rules can point at one entry through
   * it.
   */
  public static final FeatureRule ChartTrader =
          new FeatureRule(
                  "Chart Trader",
                  "Chart_Trader",
                  null,
                  "usersguidebook_technicalanalytics_create_a_real-time_chart_htm");
  public static final FeatureRule RebalanceAllocationWindow =
          new FeatureRule(
                  "Rebalance Allocation Window",
                  "Rebalance_Allocation_Window",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_the_rebalance_window_htm");
  /**
   * The key adds a _Txt suffix that the label does not show, and IndexTrader does the same. A key
   * therefore cannot be rebuilt from a label by swapping spaces for underscores; code that needs
   * one should take the exact text from its declaration here.
   */
  public static final FeatureRule BasketTrader =
          new FeatureRule(
                  "Basket Trader",
                  "Basket_Trader_Txt",
                  null,
                  "usersguidebook_specializedorderentry_baskettrader_htm");
  public static final FeatureRule IndexTrader =
          new FeatureRule(
                  "Index Trader",
                  "Index_Trader_Txt",
                  null,
                  "usersguidebook_specializedorderentry_indextrader_htm");
  /**
   * One of only two rules built with a longer constructor: it passes true as a fifth argument
   * after the usual four. AcceptLargeSize passes two extra arguments, false and then true. What
   * these flags do is decided inside FeatureRule, not in this class.
   */
  public static final FeatureRule OptionsExercise =
          new FeatureRule(
                  "Options Exercise",
                  "Options_Exercise",
                  null,
                  "usersguidebook_exerciseandrollover_exercise_and_rollover_htm",
                  true);
  /**
   * Label and key both spell out the whole phrase. DOLLAR_ENTRY is the array that places this rule
   * under OrderManagement and OrderEntryTools.
   */
  public static final FeatureRule TradingByDollarAmount =
          new FeatureRule(
                  "Trading by dollar amount or percentage",
                  "Trading_by_dollar_amount_or_percentage",
                  null,
                  "usersguidebook_specializedorderentry_quantity_calculator_htm");
  public static final FeatureRule OrderProperties =
          new FeatureRule("Order Properties", "Order_Properties", null, null);
  /**
   * Second step of the OrderManagement paths from BOX_AUCTION_TYPES through VWAP_TYPES. The
   * time-in-force arrays skip it and go straight from OrderManagement to TimeInForce.
   */
  public static final FeatureRule OrderTypes =
          new FeatureRule("Order Types", "Order_Types", null, null);
  /**
   * Used as a grouping step, not as the last element, in MARKET_TYPES, MARKET_TO_LIMIT_TYPES,
   * MARKET_PROTECTION_TYPES and TRAILING_MIT_TYPES. Limit plays the same role for LIMIT_TYPES and
   * TRAILING_LIT_TYPES.
   */
  public static final FeatureRule Market = new FeatureRule("Market", "Market", null, null);
  public static final FeatureRule Limit = new FeatureRule("Limit", "Limit", null, null);
  public static final FeatureRule LimitPriceOffset =
          new FeatureRule("Limit Price Offset", "Limit_Price_Offset", null, null);
  /**
   * The key has three underscores where the label has a single space, so it matches neither the
   * label text nor a plain space-to-underscore replacement of it.
   */
  public static final FeatureRule MarketToLimitBoxTop =
          new FeatureRule(
                  "Market To Limit Box Top",
                  "Market_To_Limit___Box_Top",
                  null,
                  "usersguidebook_ordertypes_market-to-limit_htm");
  public static final FeatureRule MarketWithProtection =
          new FeatureRule(
                  "Market With Protection",
                  "Market_With_Protection",
                  null,
                  "usersguidebook_ordertypes_market_with_protection_htm");
  public static final FeatureRule StopPriceColumn =
          new FeatureRule("Stop Price Column", "Stop_Price_Column", null, null);
  /**
   * Held only by REAL_TIME_MOVING, under RealTimeActivityMonitoring, even though it is declared
   * here among the order rules.
   */
  public static final FeatureRule MovingAverageColumn =
          new FeatureRule("Moving Average Column", "Moving_Average_Column", null, null);
  /**
   * Third step of STOP_ADJUSTABLE_TYPES, STOP_TYPES, TRAILING_STOP_TYPES,
   * TRAILING_STOP_LIMIT_TYPES and STOP_LIMIT_TYPES. TrailingMit and TrailingLit are not placed
   * under it.
   */
  public static final FeatureRule StopOrders =
          new FeatureRule("Stop Orders", "Stop_Orders", null, null);
  public static final FeatureRule Stop =
          new FeatureRule("Stop", "Stop", null, "usersguidebook_ordertypes_stop_htm");
  /**
   * Third of four steps in GREEK_DELTA, GREEK_GAMMA, GREEK_VEGA and GREEK_THETA. It sits between
   * OptionColumns and the column rule that ends each array.
   */
  public static final FeatureRule Greeks = new FeatureRule("Greeks", "Greeks", null, null);
  public static final FeatureRule StopLimit =
          new FeatureRule("Stop Limit", "Stop_Limit", null, "usersguidebook_ordertypes_stop_limit_htm");
  public static final FeatureRule TrailingStop =
          new FeatureRule(
                  "Trailing Stop",
                  "Trailing_Stop",
                  null,
                  "usersguidebook_ordertypes_trailing_stop_htm");
  /**
   * Shares its fourth string with TrailingStop. The key writes stop_limit in lower case, unlike
   * the label, so any comparison on keys sees exactly this spelling.
   */
  public static final FeatureRule TrailingStopLimit =
          new FeatureRule(
                  "Trailing Stop Limit",
                  "Trailing_stop_limit",
                  null,
                  "usersguidebook_ordertypes_trailing_stop_htm");
  /**
   * TRAILING_MIT_TYPES puts this rule under Market, and TRAILING_LIT_TYPES puts TrailingLit under
   * Limit. TrailingStop and TrailingStopLimit, by contrast, sit under StopOrders.
   */
  public static final FeatureRule TrailingMit =
          new FeatureRule(
                  "Trailing MIT",
                  "Trailing_MIT",
                  null,
                  "usersguidebook_ordertypes_trailing_market_if_touched_htm");
  public static final FeatureRule TrailingLit =
          new FeatureRule(
                  "Trailing LIT",
                  "Trailing_LIT",
                  null,
                  "usersguidebook_ordertypes_trailing_limit_if_touched_htm");
  /**
   * Last element of STOP_ADJUSTABLE_TYPES and a member of STOP_FAMILY and TRAILING_FAMILY. It is
   * not in TRAILING_ONLY, STOP_ONLY or STOP_TOUCH.
   */
  public static final FeatureRule AdjustableStop =
          new FeatureRule(
                  "Adjustable Stop",
                  "Adjustable_Stop",
                  null,
                  "usersguidebook_specializedorderentry_adjustable_orders_htm");
  /**
   * Third step of the four PEGGED_*_TYPES arrays. The element after it is
   * OptionRelativeToStockOrders, PegToMarket, PegToMidpoint or Relative.
   */
  public static final FeatureRule PeggedOrders =
          new FeatureRule("Pegged Orders", "Pegged_Orders", null, null);
  public static final FeatureRule Relative =
          new FeatureRule(
                  "Relative", "Relative", null, "usersguidebook_ordertypes_relative_pegged-to-primary_htm");
  public static final FeatureRule PegToMarket =
          new FeatureRule(
                  "Peg to market",
                  "Peg_to_market",
                  null,
                  "usersguidebook_ordertypes_pegged-to-market_htm");
  public static final FeatureRule PegToMidpoint =
          new FeatureRule(
                  "Peg to midpoint",
                  "Peg_to_Midpoint",
                  null,
                  "usersguidebook_ordertypes_pegged_to_midpoint_htm");
  /**
   * Appears under two different heads. PEGGED_OPTION_TYPES places it below PeggedOrders inside the
   * order types, while VOLATILITY_OPTION pairs it directly with VolatilityTrading.
   */
  public static final FeatureRule OptionRelativeToStockOrders =
          new FeatureRule(
                  "Option relative to stock orders",
                  "Option_relative_to_stock_orders",
                  null,
                  "usersguidebook_ordertypes_pegged_to_stock_htm");
  /**
   * Third step shared by two arrays: CLOSING_TYPES, which ends at LimitOnClose, and
   * MARKET_ON_CLOSE_TYPES, which ends at MarketOnClose.
   */
  public static final FeatureRule Closing = new FeatureRule("Closing", "Closing", null, null);
  public static final FeatureRule MarketOnClose =
          new FeatureRule(
                  "Market on close",
                  "Market_on_close",
                  null,
                  "usersguidebook_ordertypes_market-on-close_htm");
  public static final FeatureRule LimitOnClose =
          new FeatureRule(
                  "Limit on close",
                  "Limit_on_close",
                  null,
                  "usersguidebook_ordertypes_limit-on-close_htm");
  /**
   * Last element of VOLATILITY_TYPES under OrderTypes, and also the first element of
   * VOLATILITY_OPTION, VOLATILITY_COMBO and VOLATILITY_HEDGE. VolatilityTradingHelp further down
   * is a separate rule.
   */
  public static final FeatureRule VolatilityTrading =
          new FeatureRule(
                  "Volatility Trading",
                  "Volatility_Trading",
                  null,
                  "usersguidebook_ordertypes_volatility_orders_htm");
  /**
   * The label keeps the underscore and matches the key exactly, and ScaleOrders does the same.
   * SCALE_ENTRY places ScaleTrader under OrderEntryTools, while SCALE_TYPES places ScaleOrders
   * under OrderTypes.
   */
  public static final FeatureRule ScaleTrader =
          new FeatureRule(
                  "Scale_Trader",
                  "Scale_Trader",
                  null,
                  "usersguidebook_specializedorderentry_scale_orders_htm");
  public static final FeatureRule ScaleOrders =
          new FeatureRule("Scale_Orders", "Scale_Orders", null, null);
  public static final FeatureRule BoxAuctionOrders =
          new FeatureRule(
                  "Box Auction orders",
                  "Box_Auction_orders",
                  null,
                  "usersguidebook_ordertypes_box_top_htm");
  public static final FeatureRule Vwap =
          new FeatureRule("VWAP", "VWAP", null, "usersguidebook_ordertypes_vwap_htm");
  /**
   * Second step, directly after OrderManagement, of the nine TIF_*_TYPES arrays. Opening,
   * ImmediateOrCancel and GoodUntil pass the same fourth string as this rule.
   */
  public static final FeatureRule TimeInForce =
          new FeatureRule(
                  "Time in force order timing",
                  "Time_in_force__order_timing_",
                  null,
                  "usersguidebook_ordertypes_time_in_force_for_orders_htm");
  public static final FeatureRule Opening =
          new FeatureRule(
                  "Opening", "Opening", null, "usersguidebook_ordertypes_time_in_force_for_orders_htm");
  public static final FeatureRule ImmediateOrCancel =
          new FeatureRule(
                  "Immediate or Cancel",
                  "Immediate_or_Cancel",
                  null,
                  "usersguidebook_ordertypes_time_in_force_for_orders_htm");
  public static final FeatureRule FillOrKill =
          new FeatureRule(
                  "Fill or Kill",
                  "Fill_or_Kill",
                  null,
                  "usersguidebook_ordertypes_fill_or_kill_htm");
  public static final FeatureRule GoodUntil =
          new FeatureRule(
                  "Good until",
                  "Good_until",
                  null,
                  "usersguidebook_ordertypes_time_in_force_for_orders_htm");
  public static final FeatureRule GoodAfter =
          new FeatureRule(
                  "Good after", "Good_after", null, "usersguidebook_ordertypes_good_after_time_htm");
  /**
   * Last element of TIF_AUCTION_TYPES. AUCTION further down is not this rule but ArcaAuction,
   * whose key is AuctionColumns, so the two names resolve to different objects.
   */
  public static final FeatureRule Auction =
          new FeatureRule("Auction", "Auction", null, "usersguidebook_ordertypes_auction_htm");
  /**
   * DeactivateOnClose ends TIF_DEACTIVATE_TYPES and DeactivateOrder ends
   * TIF_DEACTIVATE_ORDER_TYPES. The two similar array names point at these two different rules,
   * and both labels keep their underscores.
   */
  public static final FeatureRule DeactivateOnClose =
          new FeatureRule("Deactivate_on_Close", "Deactivate_on_Close", null, null);
  public static final FeatureRule DeactivateOrder =
          new FeatureRule("Deactivate_order", "Deactivate_order", null, null);
  public static final FeatureRule AlgoOrders =
          new FeatureRule("Algo_Orders", "Algo_Orders", null, null);
  /**
   * CROSS_ORDERS puts this rule under ComplexOrderTypes. BlotterCrossOrders is a separate rule,
   * reached through BLOTTER_CROSS_ENTRY under OrderEntryTools.
   */
  public static final FeatureRule CrossOrders =
          new FeatureRule("Cross_Orders", "Cross_Orders", null, null);
  /**
   * Second step of the three-element attribute arrays, from ALL_OR_NONE_ORDERS through
   * IMBALANCE_ORDERS, and of ACCEPT_LARGE_SIZE_TYPES.
   */
  public static final FeatureRule OrderAttributes =
          new FeatureRule("Order Attributes", "Order_Attributes", null, null);
  public static final FeatureRule AllOrNone =
          new FeatureRule(
                  "All or none",
                  "All_or_none",
                  null,
                  "usersguidebook_ordertypes_all_or_none__aon_htm");
  public static final FeatureRule MinimumQuantity =
          new FeatureRule(
                  "Minimum Quantity",
                  "Minimum_Quantity",
                  null,
                  "usersguidebook_ordertypes_minimum_quantity_htm");
  /**
   * The fourth string lacks the usersguidebook_ prefix that most literal fourth strings carry, as
   * do those of RenreTec and AcceptLargeSize. Code reading that slot cannot assume the prefix.
   */
  public static final FeatureRule FirmElectronicQuotes =
          new FeatureRule(
                  "Firm Electronic quotes only",
                  "Firm_Electronic_quotes_only",
                  null,
                  "attributefirm_htm");
  /**
   * The key ends in _Feat, which the label does not show. DISPLAY_SIZE_ORDERS reaches this rule
   * under OrderAttributes.
   */
  public static final FeatureRule DisplaySize =
          new FeatureRule(
                  "Display size",
                  "Display_size_Feat",
                  null,
                  "usersguidebook_ordertypes_iceberg_reserve_htm");
  /**
   * The first rule whose key comes from a TagConstants key() call rather than a literal. Each such
   * call runs while this class initializes. If one throws, FeatureCatalog fails to initialize and
   * every later use of the class fails as well.
   */
  public static final FeatureRule Solicitation =
          new FeatureRule("Solicitation", TagConstants.SOLICITATION.key(), null, null);
  public static final FeatureRule PreOpenReRoute =
          new FeatureRule(
                  "PreOpenReRoute",
                  "Pre-open_Re-route",
                  null,
                  "usersguidebook_specializedorderentry_miscellaneous_htm");
  /**
   * The label is written as one word while the key is Ignore_opening. TIF_IGNORE_TYPES is the
   * array that reaches this rule under TimeInForce.
   */
  public static final FeatureRule IgnoreOpeningAuctionRth =
          new FeatureRule(
                  "IgnoreOpeningAuctionRth",
                  "Ignore_opening",
                  null,
                  "usersguidebook_configuretws_order_preset_strategies_htm");
  public static final FeatureRule FavorPriceImprovements =
          new FeatureRule(
                  "FavorPriceImprovements",
                  "Favor_price_improvements",
                  null,
                  "usersguidebook_configuretws_configure_smartrouting_directives_htm");
  public static final FeatureRule DiscretionaryAmount =
          new FeatureRule(
                  "Discretionary amount",
                  "Discretionary_amount",
                  null,
                  "usersguidebook_ordertypes_discretionary_htm");
  public static final FeatureRule Hidden =
          new FeatureRule("Hidden", "Hidden", null, "usersguidebook_ordertypes_hidden_htm");
  public static final FeatureRule NysePriority =
          new FeatureRule(
                  "NYSE Priority",
                  "NYSE_Priority",
                  null,
                  "usersguidebook_specializedorderentry_miscellaneous_htm");
  public static final FeatureRule Imbalance =
          new FeatureRule("Imbalance", "Imbalance", null, null);
  public static final FeatureRule SweepToFill =
          new FeatureRule(
                  "Sweep to fill",
                  "Sweep_to_fill",
                  null,
                  "usersguidebook_ordertypes_sweep-to-fill_htm");
  public static final FeatureRule BlockOrder =
          new FeatureRule(
                  "BlockOrder", "BlockOrder", null, "usersguidebook_ordertypes_block_htm");
  /**
   * Second step of ATTACHED_AUTO_ORDERS, COMBO_ORDERS, CONDITIONAL_ORDERS, OCA_ORDERS,
   * ALGO_ORDERS, CROSS_ORDERS and the three HEDGE_*_TYPES arrays.
   */
  public static final FeatureRule ComplexOrderTypes =
          new FeatureRule("Complex Order Types", "Complex_Order_Types", null, null);
  /**
   * Third step of ATTACHED_AUTO_ORDERS, which ends at BracketOrders. AttachedOrdersHedge plays the
   * same role for the hedge arrays, which end at BetaHedge, ForexHedge or PairTrade.
   */
  public static final FeatureRule AttachedOrdersAuto =
          new FeatureRule(
                  "Attached Orders Auto Orders", "Attached_Orders__Auto_Orders_", null, null);
  public static final FeatureRule AttachedOrdersHedge =
          new FeatureRule("Attached Orders Hedge Orders", "Attached_Orders_Hedge_Orders", null, null);
  /**
   * Reached through ATTACHED_AUTO_ORDERS, BLOTTER_TRAILING and the one-element BRACKET array.
   */
  public static final FeatureRule BracketOrders =
          new FeatureRule(
                  "Bracket orders", "Bracket_orders", null, "usersguidebook_ordertypes_bracket_htm");
  public static final FeatureRule ConditionalOrders =
          new FeatureRule(
                  "Conditional Orders",
                  "Conditional_Orders",
                  null,
                  "usersguidebook_specializedorderentry_conditional_htm");
  public static final FeatureRule OcaOrders =
          new FeatureRule(
                  "OCA Orders",
                  "OCA_Orders",
                  null,
                  "usersguidebook_ordertypes_one-cancels-all__oca_htm");
  /**
   * The label has two spaces and the key three underscores. COMBO_ORDERS and VOLATILITY_COMBO both
   * hold this object, while ComboTraderHelp is a separate rule.
   */
  public static final FeatureRule CombosSpreads =
          new FeatureRule(
                  "Combos  Spreads",
                  "Combos___Spreads",
                  null,
                  "usersguidebook_specializedorderentry_combotrader_htm");
  /**
   * Icon-bearing head of every MARKET_DATA_* array, and of OPTION_BID_EXCHANGE, OPTION_MODEL, the
   * GREEK_* arrays, ASK_EXCHANGE, MARKET_DEPTH, ROLLOVER and QUICK_STOCK_ENTRY.
   * MarketDataMenuTools and MARKET_DATA are other rules with a different key.
   */
  public static final FeatureRule MarketDataTools =
          new FeatureRule("Market Data Tools", "Market_Data_Tools", IconRegistry.MARKET_DATA_TOOLS, null);
  /**
   * DEPTH further down is this same object. It ends MARKET_DEPTH, and it is grouped with
   * TimeAndSales in MARKET_DEPTH_TIME and with IntegratedTicket in INTEGRATED_DEPTH.
   */
  public static final FeatureRule MarketDepth =
          new FeatureRule(
                  "Market Depth Open Book Level II",
                  "Market_Depth__Open_Book__Level_II_",
                  null,
                  "usersguidebook_specializedorderentry_aggregated_market_depth_window_htm");
  /**
   * ARBITRAGE further down is this same object. MARKET_DATA_ARBITRAGE places it directly under
   * MarketDataTools.
   */
  public static final FeatureRule ArbitrageMeter =
          new FeatureRule(
                  "Arbitrage Meter",
                  TagConstants.ARBITRAGE_METER.key(),
                  null,
                  "usersguidebook_priceriskanalytics_index_arbitrage_meter_htm");
  public static final FeatureRule QuickStockEntry =
          new FeatureRule(
                  "Quick Stock Entry",
                  "Quick_Stock_Entry",
                  null,
                  "usersguidebook_thetradingwindow_enable_quick_stock_entry_htm");
  public static final FeatureRule Rfq =
          new FeatureRule(
                  "RFQ",
                  TagConstants.RFQ.key(),
                  null,
                  "usersguidebook_menus_right_click_on_a_market_data_line_htm");
  public static final FeatureRule AutoFutureRollover =
          new FeatureRule(
                  "Auto future rollover",
                  "Auto_future_rollover",
                  null,
                  "usersguidebook_exerciseandrollover_automatic_futures_rollover_htm");
  /**
   * The label is Bonds but the key is Bond_Columns. MARKET_DATA_BONDS places this rule directly
   * under MarketDataTools.
   */
  public static final FeatureRule Bonds =
          new FeatureRule(
                  "Bonds",
                  "Bond_Columns",
                  null,
                  "usersguidebook_configuretws_market_data_columns_htm");
  /**
   * Middle step of OPTION_BID_EXCHANGE, OPTION_MODEL and ASK_EXCHANGE, and second of four steps in
   * the GREEK_* arrays. OptionColumns, OptionModelColumn and OptionModeler all pass the same
   * fourth string.
   */
  public static final FeatureRule OptionColumns =
          new FeatureRule(
                  "Option Columns",
                  "Option_Columns",
                  null,
                  "usersguidebook_priceriskanalytics_intro_to_model_navigator_htm");
  public static final FeatureRule OptionModelColumn =
          new FeatureRule(
                  "Option Model column",
                  "Option_Model_column",
                  null,
                  "usersguidebook_priceriskanalytics_intro_to_model_navigator_htm");
  public static final FeatureRule BidExchangeColumn =
          new FeatureRule(
                  "Bid Exchange column",
                  "Bid_Exchange_column",
                  null,
                  "usersguidebook_configuretws_market_data_columns_htm");
  public static final FeatureRule AskExchangeColumn =
          new FeatureRule(
                  "Ask Exchange column",
                  "Ask_Exchange_column",
                  null,
                  "usersguidebook_configuretws_market_data_columns_htm");
  /**
   * The four Greek column rules pass one shared fourth string. Each ends its own GREEK_* array
   * after Greeks.
   */
  public static final FeatureRule GreekDeltaColumn =
          new FeatureRule(
                  "Greek delta column",
                  "Greek_delta_column",
                  null,
                  "usersguidebook_specializedorderentry_using_the_optiontrader_htm");
  public static final FeatureRule GreekGammaColumn =
          new FeatureRule(
                  "Greek gamma column",
                  "Greek_gamma_column",
                  null,
                  "usersguidebook_specializedorderentry_using_the_optiontrader_htm");
  public static final FeatureRule GreekVegaColumn =
          new FeatureRule(
                  "Greek vega column",
                  "Greek_vega_column",
                  null,
                  "usersguidebook_specializedorderentry_using_the_optiontrader_htm");
  public static final FeatureRule GreekThetaColumn =
          new FeatureRule(
                  "Greek theta column",
                  "Greek_theta_column",
                  null,
                  "usersguidebook_specializedorderentry_using_the_optiontrader_htm");
  /**
   * Icon-bearing head of every FUNDAMENTAL_* array, each of which has two elements. Fundamentals,
   * which ends FUNDAMENTAL_DATA, is a separate rule.
   */
  public static final FeatureRule FundamentalAnalysis =
          new FeatureRule("Fundamental Analysis", "Fundamental_Analysis", IconRegistry.FUNDAMENTAL_ANALYSIS, null);
  public static final FeatureRule EarningEstimate =
          new FeatureRule(
                  "Earning Estimate",
                  TagConstants.EARNING_ESTIMATE.key(),
                  null,
                  "usersguidebook_fundamentalanalytics_earnings_estimates_htm_ix_earnings_estimates");
  public static final FeatureRule AnalystInformation =
          new FeatureRule(
                  "Analyst Information",
                  "Analyst_Information",
                  null,
                  "usersguidebook_fundamentalanalytics_analyst_information_htm");
  public static final FeatureRule CompanyProfile =
          new FeatureRule(
                  "Company Profile",
                  "Company_Profile",
                  null,
                  "usersguidebook_fundamentalanalytics_company_profile_htm");
  public static final FeatureRule Financials =
          new FeatureRule(
                  "Financials",
                  "Financials",
                  null,
                  "usersguidebook_fundamentalanalytics_company_financials_htm");
  public static final FeatureRule InsiderTrading =
          new FeatureRule(
                  "Insider Trading",
                  "Insider_Trading",
                  null,
                  "usersguidebook_fundamentalanalytics_insider_trading_information_htm");
  public static final FeatureRule NewsAndResearch =
          new FeatureRule(
                  "News and Research",
                  "News_and_Research",
                  null,
                  "usersguidebook_fundamentalanalytics_news_and_commentary_htm");
  public static final FeatureRule SecFilings =
          new FeatureRule(
                  "SEC Filings",
                  "SEC_Filings",
                  null,
                  "usersguidebook_fundamentalanalytics_sec_filings_htm");
  /**
   * NEWS further down is this same object. FUNDAMENTAL_NEWS_FEED ends here, FUNDAMENTAL_NEWS ends
   * at NewsAndResearch instead, and MARKET_NEWS is a separate new rule.
   */
  public static final FeatureRule News =
          new FeatureRule(
                  "News",
                  "News",
                  null,
                  "usersguidebook_fundamentalanalytics_streaming_news_feeds_htm");
  /**
   * Icon-bearing head of TECHNICAL_CHARTS, TECHNICAL_HISTORICAL, TECHNICAL_TIME_SALES and
   * TECHNICAL_SCANNER, each of which has two elements.
   */
  public static final FeatureRule TechnicalAnalysis =
          new FeatureRule("Technical Analysis", "Technical_Analysis", IconRegistry.TECHNICAL_ANALYSIS, null);
  /**
   * SCANNER and MARKET_SCANNER further down both refer to this object, and TECHNICAL_SCANNER holds
   * it as well.
   */
  public static final FeatureRule MarketScanner =
          new FeatureRule(
                  "Market Scanner",
                  "Market_Scanner",
                  null,
                  "usersguidebook_technicalanalytics_create_a_market_scanner_htm");
  /**
   * Label and key are both Penny_Option, and the fourth string lacks the usersguidebook_ prefix.
   * PENNY_TYPES places this rule directly under OrderTypes.
   */
  public static final FeatureRule RenreTec =
          new FeatureRule("Penny_Option", "Penny_Option", null, "penny_option_htm");
  public static final FeatureRule HistoricalCharts =
          new FeatureRule(
                  "Historical Charts",
                  "Historical_Charts",
                  null,
                  "usersguidebook_fundamentalanalytics_historical_charts_htm");
  /**
   * TIME_SALES further down is this same object. It ends TECHNICAL_TIME_SALES and follows
   * MarketDepth in MARKET_DEPTH_TIME.
   */
  public static final FeatureRule TimeAndSales =
          new FeatureRule(
                  "Time_and_sales",
                  "Time_and_sales",
                  null,
                  "usersguidebook_technicalanalytics_time_and_sales_data_htm");
  /**
   * The key puts Show first, reversing the label's word order. AddToRealTimeChartsWindow's key
   * uses Chart where its label says Charts, so neither key can be derived from its label.
   */
  public static final FeatureRule RealTimeChartsShow =
          new FeatureRule(
                  "Real time Charts Show",
                  "Show_Real_time_Charts",
                  null,
                  "usersguidebook_technicalanalytics_create_a_real-time_chart_htm");
  public static final FeatureRule AddToRealTimeChartsWindow =
          new FeatureRule(
                  "Add to Real time Charts Window",
                  "Add_to_Real_time_Chart_Window",
                  null,
                  "usersguidebook_technicalanalytics_create_a_real-time_chart_htm");
  /**
   * Icon-bearing head of RISK_PORTFOLIO, RISK_OPTION, RISK_MARGIN, RISK_MODELER, RISK_CHECK and
   * RISK_VAR, each of which has two elements.
   */
  public static final FeatureRule RiskManagementTools =
          new FeatureRule("Risk Management Tools", "Risk_Management_Tools", IconRegistry.RISK_MANAGEMENT_TOOLS, null);
  /**
   * Ends RISK_PORTFOLIO and is also the second element of OPTION_ANALYTICS.
   */
  public static final FeatureRule PortfolioAnalytics =
          new FeatureRule(
                  "Portfolio Analytics",
                  "Portfolio_Analytics",
                  null,
                  "usersguidebook_priceriskanalytics_intro_to_ib_risk_navigatorsm_htm");
  /**
   * Although it is declared among the risk rules, GREEK_PORTFOLIO_ENTRY places it under
   * OrderManagement and OrderEntryTools.
   */
  public static final FeatureRule GreekPortfolio =
          new FeatureRule(
                  "Greek Portfolio",
                  "Greek_Portfolio",
                  null,
                  "usersguidebook_algos_option_portfolio_htm");
  /**
   * Ends RISK_OPTION and is the first element of OPTION_ANALYTICS, which groups it with
   * PortfolioAnalytics and OptionModeler without any category rule in front.
   */
  public static final FeatureRule OptionAnalytics =
          new FeatureRule(
                  "Option Analytics",
                  "Option_Analytics",
                  null,
                  "usersguidebook_priceriskanalytics_intro_to_option_analytics_htm");
  public static final FeatureRule PricePdfTool =
          new FeatureRule("Price PDF Tool", "Price_PDF_Tool", null, null);
  /**
   * The key is Edit_Model, which shares no text with the label. RISK_MODELER and OPTION_ANALYTICS
   * both hold this object.
   */
  public static final FeatureRule OptionModeler =
          new FeatureRule(
                  "Option Modeler",
                  "Edit_Model",
                  null,
                  "usersguidebook_priceriskanalytics_intro_to_model_navigator_htm");
  public static final FeatureRule WhatIfCheckMargin =
          new FeatureRule(
                  "What if Check Margin feature",
                  "What_if_Check_Margin_feature",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_real_time_margin_monitoring_htm");
  public static final FeatureRule CheckRiskFeature =
          new FeatureRule("Check Risk feature", "Check_Risk_feature", null, null);
  public static final FeatureRule Var =
          new FeatureRule(
                  "VAR",
                  "VAR",
                  null,
                  "usersguidebook_priceriskanalytics_value_at_risk_report_htm");
  /**
   * Icon-bearing head of every REAL_TIME_* array. The P&L column arrays among them add PlColumns
   * as a middle step.
   */
  public static final FeatureRule RealTimeActivityMonitoring =
          new FeatureRule(
                  "Real time Activity Monitoring", "Real_time_Activity_Monitoring",
                  IconRegistry.REAL_TIME_ACTIVITY_MONITORING, null);
  public static final FeatureRule Alerts =
          new FeatureRule(
                  "Alerts",
                  "Alerts",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_alerts_and_notifications_htm");
  public static final FeatureRule Alarms =
          new FeatureRule(
                  "Alarms",
                  "Alarms",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_set_price_movement_alarms_htm");
  /**
   * Middle step of REAL_TIME_AVERAGE, REAL_TIME_POSITION, REAL_TIME_PROFIT, REAL_TIME_ACCOUNT and
   * REAL_TIME_UNREALIZED. It shares its fourth string with ProfitAndLossColumn, AverageCostColumn
   * and UnrealizedPnlColumn.
   */
  public static final FeatureRule PlColumns =
          new FeatureRule("P L Columns", "P_L_Columns", null, "usersguidebook_realtimeactivitymonitoring_profit_and_loss_htm");
  public static final FeatureRule ProfitAndLossColumn =
          new FeatureRule(
                  "Profit and Loss column",
                  "Profit_and_Loss_column",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_profit_and_loss_htm");
  /**
   * The label says cost while the key says price, so searching for one by the other's wording
   * finds nothing.
   */
  public static final FeatureRule AverageCostColumn =
          new FeatureRule(
                  "Average cost column",
                  "Average_price_column",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_profit_and_loss_htm");
  public static final FeatureRule PositionValueColumn =
          new FeatureRule(
                  "Position Value column",
                  "Position_Value_column",
                  null,
                  "usersguidebook_configuretws_market_data_columns_htm");
  public static final FeatureRule UnrealizedPnlColumn =
          new FeatureRule(
                  "Unrealized pnl column",
                  "Unrealized_pnl_column",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_profit_and_loss_htm");
  public static final FeatureRule PlColumnsOnAccountWindow =
          new FeatureRule(
                  "P L columns on account window",
                  "P_L_columns_on_account_window",
                  null,
                  "usersguidebook_realtimeactivitymonitoring_view_portfolio_values_htm");
  /**
   * The only rule with both an IconRegistry value and a fourth string. WORKSPACE lists it before
   * WorkspaceManager, which passes the same fourth string, as IntegratedTicket does too.
   */
  public static final FeatureRule WorkspaceConfiguration =
          new FeatureRule(
                  "Workspace Configuration",
                  "Workspace_Configuration",
                  IconRegistry.WORKSPACE_CONFIGURATION,
                  "usersguidebook_configuretws_managing_workspaces_htm");
  public static final FeatureRule WorkspaceManager =
          new FeatureRule(
                  "Workspace Manager",
                  "Workspace_Manager",
                  null,
                  "usersguidebook_configuretws_managing_workspaces_htm");
  public static final FeatureRule TrailingKey = new FeatureRule("Trailing Key", "", null, null);
  /**
   * The key MIT_Order_Type does not follow the label. This rule ends MARKET_TYPES and is also in
   * TOUCH_TRAILING and STOP_TOUCH. LimitIfTouched mirrors it with LIT_Order_Type and ends
   * LIMIT_TYPES.
   */
  public static final FeatureRule MarketIfTouched =
          new FeatureRule(
                  "Market If Touched",
                  "MIT_Order_Type",
                  null,
                  "usersguidebook_ordertypes_market_if_touched_htm");
  public static final FeatureRule LimitIfTouched =
          new FeatureRule(
                  "Limit If Touched",
                  "LIT_Order_Type",
                  null,
                  "usersguidebook_ordertypes_limit_if_touched_htm");
  /**
   * Passes the same users-guide style string as both label and key and leaves the fourth slot
   * null, the reverse of the usual layout where such a string goes last. ComboTraderHelp below is
   * built the same way.
   */
  public static final FeatureRule VolatilityTradingHelp =
          new FeatureRule(
                  "usersguidebook_specializedorderentry_volatility_trading_htm",
                  "usersguidebook_specializedorderentry_volatility_trading_htm",
                  null,
                  null);
  public static final FeatureRule ComboTraderHelp =
          new FeatureRule(
                  "usersguidebook_specializedorderentry_combotrader_htm",
                  "usersguidebook_specializedorderentry_combotrader_htm",
                  null,
                  null);
  /**
   * AUCTION further down is this same object. Its key is AuctionColumns, and MARKET_DATA_AUCTION
   * places it under MarketDataTools.
   */
  public static final FeatureRule ArcaAuction =
          new FeatureRule("ArcaAuction", "AuctionColumns", null, null);
  /**
   * REAL_TIME_DASHBOARD places this rule under RealTimeActivityMonitoring rather than under
   * MarketDataTools.
   */
  public static final FeatureRule TraderDashboard =
          new FeatureRule("Trader Dashboard", TagConstants.TRADER_DASHBOARD.key(), null, null);
  public static final FeatureRule DirectedOrders =
          new FeatureRule("Directed Orders", TagConstants.DIRECTED_ORDERS.key(), null, null);
  /**
   * The three non-matching-symbol rules each sit directly under MarketDataTools: in
   * MARKET_DATA_NON_MATCH, MARKET_DATA_COMBO and MARKET_DATA_DIRECTED_NON_MATCH. MARKET_DATA_COMBO
   * therefore holds the combo variant below, not CombosSpreads.
   */
  public static final FeatureRule ShowNonMatchingSymbols =
          new FeatureRule("Show Non-matching Symbols", TagConstants.SHOW_NON_MATCHING_SYMBOLS.key(), null, null);
  public static final FeatureRule ShowNonMatchingComboSymbols =
          new FeatureRule("Show Non-matching combo Symbols", TagConstants.SHOW_NON_MATCHING_COMBO_SYMBOLS.key(), null, null);
  public static final FeatureRule ShowNonMatchingDirectedSymbols =
          new FeatureRule("Show Non-matching directed Symbols", TagConstants.SHOW_NON_MATCHING_DIRECTED_SYMBOLS.key(), null, null);
  /**
   * FUNDAMENTALS further down is this same object. FUNDAMENTAL_DATA places it under
   * FundamentalAnalysis.
   */
  public static final FeatureRule Fundamentals =
          new FeatureRule(
                  "Fundamentals",
                  TagConstants.FUNDAMENTALS.key(),
                  null,
                  "usersguidebook_fundamentalanalytics_reuters_fundamentals_htm");
  /**
   * The key names a legacy-format page export. FUNDAMENTAL_EXCEL holds this rule, while EXCEL and
   * LEGACY_EXCEL further down are separate rules.
   */
  public static final FeatureRule ExcelFormat =
          new FeatureRule("ExcelFormat", "Export_Page_in_Legacy_Excel_Format", null, null);
  /**
   * PRESETS_TYPES has only two elements, placing this rule directly under OrderManagement with no
   * middle step.
   */
  public static final FeatureRule Presets =
          new FeatureRule(
                  "Presets",
                  TagConstants.PRESETS.key(),
                  null,
                  "usersguidebook_configuretws_configure_order_presets_htm");
  public static final FeatureRule PostOnly = new FeatureRule("PostOnly", "PostOnly", null, null);
  public static final FeatureRule IndicativeOrder =
          new FeatureRule("IndicativeOrder", TagConstants.INDICATIVE_ORDER.key(), null, null);
  public static final FeatureRule BlotterCrossOrders =
          new FeatureRule("Blotter Cross Orders", "Blotter_Cross_Orders", null, null);
  /**
   * One of just two rules whose fourth string comes from HelpTopics rather than a literal; the
   * other is YieldOptimizer. Both HelpTopics key() calls, like the TagConstants ones, run during
   * this class's initialization.
   */
  public static final FeatureRule StockLoanBorrow =
          new FeatureRule("StockLoanBorrow", TagConstants.STOCK_LOAN_BORROW.key(), null, HelpTopics.STOCK_LOAN_BORROW.key());
  public static final FeatureRule YieldOptimizer =
          new FeatureRule("YieldOptimizer", TagConstants.YIELD_OPTIMIZER.key(), null, HelpTopics.YIELD_OPTIMIZER.key());
  /**
   * BetaHedge, ForexHedge and PairTrade each end a HEDGE_*_TYPES array. Together they fill HEDGE
   * and, after VolatilityTrading, VOLATILITY_HEDGE.
   */
  public static final FeatureRule BetaHedge =
          new FeatureRule("BetaHedge", TagConstants.BETA_HEDGE.key(), null, null);
  public static final FeatureRule ForexHedge =
          new FeatureRule("ForexHedge", TagConstants.FOREX_HEDGE.key(), null, null);
  public static final FeatureRule PairTrade =
          new FeatureRule("PairTrade", TagConstants.PAIR_TRADE.key(), null, null);
  /**
   * Uses the six-argument form: after the four usual slots it passes false and then true. Its
   * fourth string, FC_LARGESIZE, has a different shape from the users-guide names.
   * ACCEPT_LARGE_SIZE_TYPES places it under OrderAttributes.
   */
  public static final FeatureRule AcceptLargeSize =
          new FeatureRule("AcceptLargeSize", TagConstants.ACCEPT_LARGE_SIZE.key(), null, "FC_LARGESIZE", false, true);
  public static final FeatureRule CompanyCalendar =
          new FeatureRule("CompanyCalendar", TagConstants.COMPANY_CALENDAR.key(), null, null);
  /**
   * MARKET_DATA_DMM places this rule directly under MarketDataTools.
   */
  public static final FeatureRule Dmm =
          new FeatureRule("DMM", "DMM", null, null);
  /**
   * The key comes from TagConstants and the fourth string matches the workspace rules.
   * INTEGRATED_TICKET places it under OrderEntryTools, and INTEGRATED_DEPTH pairs it with
   * MarketDepth.
   */
  public static final FeatureRule IntegratedTicket =
          new FeatureRule("IntegratedTicket", TagConstants.INTEGRATED_TICKET.key(), null, "usersguidebook_configuretws_managing_workspaces_htm");

  /** *****************************************************************************************************************************************
   * DEFINE FEATURES FOR INDICATOR CATEGORIES
   */
  public static final FeatureRule Indicators =
          new FeatureRule("Indicators", "", null, null);
  /**
   * Overlayed and NonOverlayed are not members of INDICATORS, which lists only the individual
   * indicator rules declared below.
   */
  public static final FeatureRule Overlayed =
          new FeatureRule("Overlayed", "Overlayed", null, null);
  public static final FeatureRule NonOverlayed =
          new FeatureRule("Non overlayed", "Non_overlayed", null, null);

  /**
   * Each rule from here to WilliamsOscillator goes into INDICATORS. Most carry a users-guide style
   * fourth string, but CommodityChannelIndex, Cmf, Mfi and AccumulationDistributionLine leave that
   * slot null.
   */
  public static final FeatureRule AdxDmi =
          new FeatureRule(
                  "ADX DMI",
                  "ADX_DMI",
                  null,
                  "usersguidebook_technicalanalytics_apply_adx_dmi_indicator_htm");
  public static final FeatureRule AverageTrueRange =
          new FeatureRule(
                  "Average True Range",
                  "Average_True_Range",
                  null,
                  "usersguidebook_technicalanalytics_apply_an_average_true_range_indicator_htm");
  public static final FeatureRule BollingerBands =
          new FeatureRule(
                  "Bollinger Bands",
                  "Bollinger_Bands",
                  null,
                  "usersguidebook_technicalanalytics_apply_bollinger_band_indicator_htm");
  public static final FeatureRule CommodityChannelIndex =
          new FeatureRule("Commodity Channel Index", "Commodity_Channel_Index", null, null);
  public static final FeatureRule Envelope =
          new FeatureRule(
                  "Envelope",
                  "Envelope",
                  null,
                  "usersguidebook_technicalanalytics_apply_envelope_indicator_htm");
  public static final FeatureRule ExponentialMovingAverage =
          new FeatureRule(
                  "Exponential Moving Average",
                  "Exponential_Moving_Average",
                  null,
                  "usersguidebook_technicalanalytics_apply_exponential_moving_average_indicator_htm");
  public static final FeatureRule KeltnerChannel =
          new FeatureRule(
                  "Keltner Channel",
                  "Keltner_Channel",
                  null,
                  "usersguidebook_technicalanalytics_apply_a_keltner_channel_indicator_htm");
  public static final FeatureRule Macd =
          new FeatureRule(
                  "MACD",
                  "MACD",
                  null,
                  "usersguidebook_technicalanalytics_apply_macd_indicator_htm");
  public static final FeatureRule Momentum =
          new FeatureRule(
                  "Momentum",
                  "Momentum",
                  null,
                  "usersguidebook_technicalanalytics_apply_a_momentum_indicator_htm");
  public static final FeatureRule Obv =
          new FeatureRule(
                  "OBV",
                  "OBV",
                  null,
                  "usersguidebook_technicalanalytics_apply_an_on_balance_volume_indicator_htm");
  /**
   * Built on a single line with null icon and fourth slot, and Mfi below is built the same way.
   */
  public static final FeatureRule Cmf = new FeatureRule("CMF", "CMF", null, null);

  public static final FeatureRule Mfi = new FeatureRule("MFI", "MFI", null, null);
  /**
   * The label's slash becomes an underscore in the key. INDICATORS lists this rule first.
   */
  public static final FeatureRule AccumulationDistributionLine =
          new FeatureRule("Accumulation/Distribution Line", "Accumulation_Distribution_Line", null, null);
  public static final FeatureRule ParabolicSar =
          new FeatureRule(
                  "Parabolic SAR",
                  "Parabolic_SAR",
                  null,
                  "usersguidebook_technicalanalytics_apply_parabolic_sar_indicator_htm");
  public static final FeatureRule PivotPoints =
          new FeatureRule(
                  "Pivot Points",
                  "Pivot_points",
                  null,
                  "usersguidebook_technicalanalytics_pivot_points_htm");
  public static final FeatureRule RateOfChange =
          new FeatureRule(
                  "Rate of Change",
                  "Rate_of_Change",
                  null,
                  "usersguidebook_technicalanalytics_apply_rate_of_change_indicator_htm");
  public static final FeatureRule Rsi =
          new FeatureRule(
                  "RSI",
                  "RSI",
                  null,
                  "usersguidebook_technicalanalytics_apply_a_relative_strength_indicator_htm");
  public static final FeatureRule SimpleMovingAverage =
          new FeatureRule(
                  "Simple Moving Average",
                  "Simple_Moving_Average",
                  null,
                  "usersguidebook_technicalanalytics_apply_simple_moving_average_indicator_htm");
  public static final FeatureRule StochasticOscillator =
          new FeatureRule(
                  "Stochastic Oscillator",
                  "Stochastic_Oscillator",
                  null,
                  "usersguidebook_technicalanalytics_apply_a_stochastic_oscillator_indicator_htm");
  public static final FeatureRule UltimateOscillator =
          new FeatureRule(
                  "Ultimate Oscillator",
                  "Ultimate_Oscillator",
                  null,
                  "usersguidebook_technicalanalytics_apply_an_ultimate_oscillator_indicator_htm");
  public static final FeatureRule WeightedMovingAverage =
          new FeatureRule(
                  "Weighted Moving average",
                  "Weighted_Moving_average",
                  null,
                  "usersguidebook_technicalanalytics_apply_weighted_moving_average_indicator_htm");
  public static final FeatureRule WilliamsOscillator =
          new FeatureRule(
                  "Williams Oscillator",
                  "Williams_Oscillator",
                  null,
                  "usersguidebook_technicalanalytics_apply_a_williams_oscillator_indicator_htm");
  /**
   * Declared after the indicators but not part of INDICATORS. MARKET_DATA_ESIGNAL places it under
   * MarketDataTools.
   */
  public static final FeatureRule ESignalMarketData =
          new FeatureRule("eSignal Market Data", "Esignal_market_data", null, null);

  /**
   * FUNDAMENTAL_TOPIC places this rule under FundamentalAnalysis.
   */
  public static final FeatureRule TopicChooser =
          new FeatureRule("Topic Chooser", "Topic_Chooser", null, null);
  /**
   * ACCOUNT_MODELS places this rule directly under OrderManagement with no middle step.
   */
  public static final FeatureRule AccountModels =
          new FeatureRule("Account Models", "Account_Models", null, null);
  /**
   * The key Market_Data is the same text as the key of MARKET_DATA further down, yet the two are
   * separate objects. Identity checks tell them apart, while key comparisons do not.
   */
  public static final FeatureRule MarketDataMenuTools =
          new FeatureRule("Market Data Menu Tools", "Market_Data", null, null);
  public static final FeatureRule ReportTrade =
          new FeatureRule("Report Trade", "Report_Trade", null, null);
  public static final FeatureRule DeepData =
          new FeatureRule("Deep Data", "Deep_Data", null, null);

  /**
   * A flat list, not a path: it holds each of the 22 rules from AdxDmi to WilliamsOscillator and
   * no category rule. The order is alphabetical by field name except for CommodityChannelIndex,
   * which comes last, so any code that indexes into the array by position depends on this order.
   */
  public static final FeatureRule[] INDICATORS =
          new FeatureRule[] {
                  AccumulationDistributionLine,
                  AdxDmi,
                  AverageTrueRange,
                  BollingerBands,
                  Cmf,
                  Envelope,
                  ExponentialMovingAverage,
                  KeltnerChannel,
                  Macd,
                  Mfi,
                  Momentum,
                  Obv,
                  ParabolicSar,
                  PivotPoints,
                  RateOfChange,
                  Rsi,
                  SimpleMovingAverage,
                  StochasticOscillator,
                  UltimateOscillator,
                  WeightedMovingAverage,
                  WilliamsOscillator,
                  CommodityChannelIndex
          };

  /**
   * Path arrays run from the broadest rule to the narrowest. This one has four steps:
   * OrderManagement, ComplexOrderTypes, AttachedOrdersAuto, and finally BracketOrders. Many of the
   * paths below have three steps, and the last element is always the narrowest rule.
   */
  public static final FeatureRule[] ATTACHED_AUTO_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, AttachedOrdersAuto, BracketOrders};
  public static final FeatureRule[] COMBO_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, CombosSpreads};
  public static final FeatureRule[] CONDITIONAL_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, ConditionalOrders};
  public static final FeatureRule[] OCA_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, OcaOrders};
  public static final FeatureRule[] ALGO_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, AlgoOrders};
  public static final FeatureRule[] CROSS_ORDERS =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, CrossOrders};
  /**
   * Only two steps: AccountModels sits directly under OrderManagement, as Presets does in
   * PRESETS_TYPES.
   */
  public static final FeatureRule[] ACCOUNT_MODELS =
          new FeatureRule[] {OrderManagement, AccountModels};
  /**
   * The OrderAttributes arrays from here to IMBALANCE_ORDERS each have three steps and differ only
   * in the last element, which here is AllOrNone.
   */
  public static final FeatureRule[] ALL_OR_NONE_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, AllOrNone};
  public static final FeatureRule[] BLOCK_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, BlockOrder};
  public static final FeatureRule[] DISCRETIONARY_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, DiscretionaryAmount};
  public static final FeatureRule[] DISPLAY_SIZE_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, DisplaySize};
  public static final FeatureRule[] FIRM_QUOTES_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, FirmElectronicQuotes};
  public static final FeatureRule[] HIDDEN_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, Hidden};
  public static final FeatureRule[] MINIMUM_QUANTITY_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, MinimumQuantity};
  public static final FeatureRule[] NYSE_PRIORITY_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, NysePriority};
  public static final FeatureRule[] PRE_OPEN_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, PreOpenReRoute};
  public static final FeatureRule[] FAVOR_PRICE_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, FavorPriceImprovements};
  public static final FeatureRule[] SOLICITATION_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, Solicitation};
  public static final FeatureRule[] SWEEP_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, SweepToFill};
  public static final FeatureRule[] POST_ONLY_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, PostOnly};
  public static final FeatureRule[] INDICATIVE_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, IndicativeOrder};
  public static final FeatureRule[] IMBALANCE_ORDERS =
          new FeatureRule[] {OrderManagement, OrderAttributes, Imbalance};
  /**
   * The OrderEntryTools arrays follow the same three-step shape. BASKET_ENTRY, for example, ends
   * at BasketTrader.
   */
  public static final FeatureRule[] BASKET_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, BasketTrader};
  public static final FeatureRule[] INDEX_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, IndexTrader};
  public static final FeatureRule[] BLOTTER_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, Blotter};
  public static final FeatureRule[] TREPORT_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, TReportTrade};
  public static final FeatureRule[] BOOK_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, BookTrader};
  public static final FeatureRule[] ALGO_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, AlgoTrader};
  public static final FeatureRule[] OPTIONS_EXERCISE_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, OptionsExercise};
  public static final FeatureRule[] OPTION_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, OptionTrader};
  public static final FeatureRule[] CHART_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, ChartTrader};
  public static final FeatureRule[] GREEK_PORTFOLIO_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, GreekPortfolio};
  public static final FeatureRule[] RAPID_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, RapidOrderEntry};
  public static final FeatureRule[] REBALANCE_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, RebalanceAllocationWindow};
  public static final FeatureRule[] SCALE_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, ScaleTrader};
  public static final FeatureRule[] DOLLAR_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, TradingByDollarAmount};
  public static final FeatureRule[] STOCK_LOAN_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, StockLoanBorrow};
  public static final FeatureRule[] YIELD_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, YieldOptimizer};
  /**
   * OrderTypes arrays have three steps when the last rule sits directly under OrderTypes, as here.
   * They have four when a grouping rule such as Closing, Market, Limit, PeggedOrders or StopOrders
   * comes in between.
   */
  public static final FeatureRule[] BOX_AUCTION_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, BoxAuctionOrders};
  public static final FeatureRule[] CLOSING_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Closing, LimitOnClose};
  public static final FeatureRule[] MARKET_ON_CLOSE_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Closing, MarketOnClose};
  /**
   * The last element is LimitIfTouched, declared far below Limit. This array still comes after
   * both, so each element is already assigned when the array is built. MARKET_TYPES ends at
   * MarketIfTouched in the same way.
   */
  public static final FeatureRule[] LIMIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Limit, LimitIfTouched};
  public static final FeatureRule[] MARKET_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Market, MarketIfTouched};
  public static final FeatureRule[] MARKET_TO_LIMIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Market, MarketToLimitBoxTop};
  public static final FeatureRule[] MARKET_PROTECTION_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Market, MarketWithProtection};
  public static final FeatureRule[] PEGGED_OPTION_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, PeggedOrders, OptionRelativeToStockOrders};
  public static final FeatureRule[] PEGGED_MARKET_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, PeggedOrders, PegToMarket};
  public static final FeatureRule[] PEGGED_MIDPOINT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, PeggedOrders, PegToMidpoint};
  public static final FeatureRule[] PEGGED_RELATIVE_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, PeggedOrders, Relative};
  public static final FeatureRule[] PENNY_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, RenreTec};
  public static final FeatureRule[] STOP_ADJUSTABLE_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, StopOrders, AdjustableStop};
  public static final FeatureRule[] STOP_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, StopOrders, Stop};
  public static final FeatureRule[] TRAILING_STOP_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, StopOrders, TrailingStop};
  public static final FeatureRule[] TRAILING_STOP_LIMIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, StopOrders, TrailingStopLimit};
  public static final FeatureRule[] STOP_LIMIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, StopOrders, StopLimit};
  public static final FeatureRule[] TRAILING_LIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Limit, TrailingLit};
  public static final FeatureRule[] TRAILING_MIT_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Market, TrailingMit};
  public static final FeatureRule[] VOLATILITY_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, VolatilityTrading};
  public static final FeatureRule[] SCALE_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, ScaleOrders};
  public static final FeatureRule[] VWAP_TYPES =
          new FeatureRule[] {OrderManagement, OrderTypes, Vwap};
  /**
   * Time-in-force arrays drop OrderTypes: they run OrderManagement, TimeInForce, then the last
   * rule, here Auction.
   */
  public static final FeatureRule[] TIF_AUCTION_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, Auction};
  public static final FeatureRule[] TIF_FILL_KILL_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, FillOrKill};
  public static final FeatureRule[] TIF_GOOD_AFTER_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, GoodAfter};
  public static final FeatureRule[] TIF_GOOD_UNTIL_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, GoodUntil};
  public static final FeatureRule[] TIF_IMMEDIATE_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, ImmediateOrCancel};
  public static final FeatureRule[] TIF_OPENING_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, Opening};
  public static final FeatureRule[] TIF_DEACTIVATE_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, DeactivateOnClose};
  public static final FeatureRule[] TIF_IGNORE_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, IgnoreOpeningAuctionRth};
  public static final FeatureRule[] TIF_DEACTIVATE_ORDER_TYPES =
          new FeatureRule[] {OrderManagement, TimeInForce, DeactivateOrder};
  public static final FeatureRule[] PRESETS_TYPES =
          new FeatureRule[] {OrderManagement, Presets};
  public static final FeatureRule[] BLOTTER_CROSS_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, BlotterCrossOrders};
  /**
   * Four steps through ComplexOrderTypes and AttachedOrdersHedge. The forex and pair variants
   * below differ only in their last element.
   */
  public static final FeatureRule[] HEDGE_BETA_TYPES =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, AttachedOrdersHedge, BetaHedge};
  public static final FeatureRule[] HEDGE_FOREX_TYPES =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, AttachedOrdersHedge, ForexHedge};
  public static final FeatureRule[] HEDGE_PAIR_TYPES =
          new FeatureRule[] {OrderManagement, ComplexOrderTypes, AttachedOrdersHedge, PairTrade};
  public static final FeatureRule[] ACCEPT_LARGE_SIZE_TYPES =
          new FeatureRule[] {OrderManagement, OrderAttributes, AcceptLargeSize};
  public static final FeatureRule[] FX_ENTRY =
          new FeatureRule[] {OrderManagement, OrderEntryTools, FxTrader};
  /**
   * From here through MARKET_DATA_AUCTION, the arrays start at a rule other than OrderManagement,
   * in every case but VOLATILITY_OPTION and VOLATILITY_COMBO an icon-bearing category. Most have
   * two steps, category then leaf; the option-column and P&L-column arrays add a middle step.
   */
  public static final FeatureRule[] TECHNICAL_CHARTS =
          new FeatureRule[] {TechnicalAnalysis, RealTimeChartsShow};
  public static final FeatureRule[] RISK_PORTFOLIO =
          new FeatureRule[] {RiskManagementTools, PortfolioAnalytics};
  public static final FeatureRule[] RISK_OPTION =
          new FeatureRule[] {RiskManagementTools, OptionAnalytics};
  public static final FeatureRule[] FUNDAMENTAL_ESTIMATE =
          new FeatureRule[] {FundamentalAnalysis, EarningEstimate};
  public static final FeatureRule[] FUNDAMENTAL_ANALYST =
          new FeatureRule[] {FundamentalAnalysis, AnalystInformation};
  public static final FeatureRule[] FUNDAMENTAL_DATA =
          new FeatureRule[] {FundamentalAnalysis, Fundamentals};
  public static final FeatureRule[] FUNDAMENTAL_EXCEL =
          new FeatureRule[] {FundamentalAnalysis, ExcelFormat};
  public static final FeatureRule[] MARKET_DATA_ARBITRAGE =
          new FeatureRule[] {MarketDataTools, ArbitrageMeter};
  public static final FeatureRule[] MARKET_DATA_DIRECTED =
          new FeatureRule[] {MarketDataTools, DirectedOrders};
  public static final FeatureRule[] MARKET_DATA_NON_MATCH =
          new FeatureRule[] {MarketDataTools, ShowNonMatchingSymbols};
  public static final FeatureRule[] MARKET_DATA_COMBO =
          new FeatureRule[] {MarketDataTools, ShowNonMatchingComboSymbols};
  public static final FeatureRule[] MARKET_DATA_DIRECTED_NON_MATCH =
          new FeatureRule[] {MarketDataTools, ShowNonMatchingDirectedSymbols};
  public static final FeatureRule[] RISK_MARGIN =
          new FeatureRule[] {RiskManagementTools, WhatIfCheckMargin};
  /**
   * Three steps through OptionColumns. The GREEK_* arrays add Greeks as a fourth step; for
   * example, GREEK_DELTA is MarketDataTools, OptionColumns, Greeks, GreekDeltaColumn.
   */
  public static final FeatureRule[] OPTION_BID_EXCHANGE =
          new FeatureRule[] {MarketDataTools, OptionColumns, BidExchangeColumn};
  public static final FeatureRule[] REAL_TIME_AVERAGE =
          new FeatureRule[] {RealTimeActivityMonitoring, PlColumns, AverageCostColumn};
  public static final FeatureRule[] REAL_TIME_POSITION =
          new FeatureRule[] {RealTimeActivityMonitoring, PlColumns, PositionValueColumn};
  public static final FeatureRule[] OPTION_MODEL =
          new FeatureRule[] {MarketDataTools, OptionColumns, OptionModelColumn};
  public static final FeatureRule[] REAL_TIME_ALARMS =
          new FeatureRule[] {RealTimeActivityMonitoring, Alarms};
  public static final FeatureRule[] REAL_TIME_DASHBOARD =
          new FeatureRule[] {RealTimeActivityMonitoring, TraderDashboard};
  public static final FeatureRule[] MARKET_DATA_RFQ =
          new FeatureRule[] {MarketDataTools, Rfq};
  public static final FeatureRule[] MARKET_DATA_DMM =
          new FeatureRule[] {MarketDataTools, Dmm};
  public static final FeatureRule[] FUNDAMENTAL_NEWS =
          new FeatureRule[] {FundamentalAnalysis, NewsAndResearch};
  public static final FeatureRule[] FUNDAMENTAL_TOPIC =
          new FeatureRule[] {FundamentalAnalysis, TopicChooser};
  public static final FeatureRule[] TECHNICAL_HISTORICAL =
          new FeatureRule[] {TechnicalAnalysis, HistoricalCharts};
  public static final FeatureRule[] TECHNICAL_TIME_SALES =
          new FeatureRule[] {TechnicalAnalysis, TimeAndSales};
  public static final FeatureRule[] MARKET_DEPTH =
          new FeatureRule[] {MarketDataTools, MarketDepth};
  public static final FeatureRule[] REAL_TIME_PROFIT =
          new FeatureRule[] {RealTimeActivityMonitoring, PlColumns, ProfitAndLossColumn};
  public static final FeatureRule[] FUNDAMENTAL_INSIDER =
          new FeatureRule[] {FundamentalAnalysis, InsiderTrading};
  public static final FeatureRule[] GREEK_DELTA =
          new FeatureRule[] {MarketDataTools, OptionColumns, Greeks, GreekDeltaColumn};
  public static final FeatureRule[] ASK_EXCHANGE =
          new FeatureRule[] {MarketDataTools, OptionColumns, AskExchangeColumn};
  public static final FeatureRule[] FUNDAMENTAL_PROFILE =
          new FeatureRule[] {FundamentalAnalysis, CompanyProfile};
  public static final FeatureRule[] REAL_TIME_ALERTS =
          new FeatureRule[] {RealTimeActivityMonitoring, Alerts};
  public static final FeatureRule[] FUNDAMENTAL_SEC =
          new FeatureRule[] {FundamentalAnalysis, SecFilings};
  public static final FeatureRule[] FUNDAMENTAL_NEWS_FEED =
          new FeatureRule[] {FundamentalAnalysis, News};
  public static final FeatureRule[] GREEK_GAMMA =
          new FeatureRule[] {MarketDataTools, OptionColumns, Greeks, GreekGammaColumn};
  public static final FeatureRule[] GREEK_VEGA =
          new FeatureRule[] {MarketDataTools, OptionColumns, Greeks, GreekVegaColumn};
  public static final FeatureRule[] RISK_MODELER =
          new FeatureRule[] {RiskManagementTools, OptionModeler};
  public static final FeatureRule[] RISK_CHECK =
          new FeatureRule[] {RiskManagementTools, CheckRiskFeature};
  public static final FeatureRule[] FUNDAMENTAL_FINANCIALS =
          new FeatureRule[] {FundamentalAnalysis, Financials};
  /**
   * Unlike the other two-step market-data arrays, its name carries no MARKET_DATA prefix. It pairs
   * AutoFutureRollover with MarketDataTools.
   */
  public static final FeatureRule[] ROLLOVER =
          new FeatureRule[] {MarketDataTools, AutoFutureRollover};
  public static final FeatureRule[] REAL_TIME_ACCOUNT =
          new FeatureRule[] {RealTimeActivityMonitoring, PlColumns, PlColumnsOnAccountWindow};
  public static final FeatureRule[] TECHNICAL_SCANNER =
          new FeatureRule[] {TechnicalAnalysis, MarketScanner};
  public static final FeatureRule[] GREEK_THETA =
          new FeatureRule[] {MarketDataTools, OptionColumns, Greeks, GreekThetaColumn};
  /**
   * The only array headed by WorkspaceConfiguration. It pairs that rule with WorkspaceManager, and
   * both pass the same fourth string.
   */
  public static final FeatureRule[] WORKSPACE =
          new FeatureRule[] {WorkspaceConfiguration, WorkspaceManager};
  public static final FeatureRule[] RISK_VAR =
          new FeatureRule[] {RiskManagementTools, Var};
  public static final FeatureRule[] QUICK_STOCK_ENTRY =
          new FeatureRule[] {MarketDataTools, QuickStockEntry};
  public static final FeatureRule[] REAL_TIME_UNREALIZED =
          new FeatureRule[] {RealTimeActivityMonitoring, PlColumns, UnrealizedPnlColumn};
  public static final FeatureRule[] REAL_TIME_MOVING =
          new FeatureRule[] {RealTimeActivityMonitoring, MovingAverageColumn};
  /**
   * VOLATILITY_OPTION and VOLATILITY_COMBO start at VolatilityTrading, which elsewhere is the last
   * element of VOLATILITY_TYPES. The same rule can therefore be a head in one array and a leaf in
   * another.
   */
  public static final FeatureRule[] VOLATILITY_OPTION =
          new FeatureRule[] {VolatilityTrading, OptionRelativeToStockOrders};
  public static final FeatureRule[] VOLATILITY_COMBO =
          new FeatureRule[] {VolatilityTrading, CombosSpreads};
  public static final FeatureRule[] MARKET_DATA_BONDS =
          new FeatureRule[] {MarketDataTools, Bonds};
  public static final FeatureRule[] MARKET_DATA_AUCTION =
          new FeatureRule[] {MarketDataTools, ArcaAuction};
  /**
   * From here most arrays group peer rules with no category rule in front; OPTION_ANALYTICS, for
   * example, lists three analytics rules side by side. INTEGRATED_TICKET, MARKET_DATA_ESIGNAL and
   * FUNDAMENTAL_CALENDAR below still start with a category rule.
   */
  public static final FeatureRule[] OPTION_ANALYTICS =
          new FeatureRule[] {OptionAnalytics, PortfolioAnalytics, OptionModeler};
  /**
   * Seven stop-style rules. TRAILING_FAMILY below is this set minus Stop and StopLimit, giving 7 -
   * 2 = 5. TRAILING_ONLY further removes AdjustableStop, giving 5 - 1 = 4.
   */
  public static final FeatureRule[] STOP_FAMILY =
          new FeatureRule[] {Stop, AdjustableStop, StopLimit, TrailingStop, TrailingStopLimit, TrailingMit, TrailingLit};
  public static final FeatureRule[] TRAILING_FAMILY =
          new FeatureRule[] {AdjustableStop, TrailingStop, TrailingStopLimit, TrailingMit, TrailingLit};
  /**
   * Mixes rules from different paths: Blotter from the entry tools, two trailing stops from
   * StopOrders, and BracketOrders from the attached orders.
   */
  public static final FeatureRule[] BLOTTER_TRAILING =
          new FeatureRule[] {Blotter, TrailingStop, TrailingStopLimit, BracketOrders};
  /**
   * A one-element array, the same shape as the AUTOHIDE_*_LIST arrays below.
   */
  public static final FeatureRule[] BRACKET =
          new FeatureRule[] {BracketOrders};
  public static final FeatureRule[] INTEGRATED_TICKET =
          new FeatureRule[] {OrderManagement, OrderEntryTools, IntegratedTicket};
  public static final FeatureRule[] MARKET_DATA_ESIGNAL =
          new FeatureRule[] {MarketDataTools, ESignalMarketData};
  public static final FeatureRule[] TRAILING_ONLY =
          new FeatureRule[] {TrailingStop, TrailingStopLimit, TrailingMit, TrailingLit};
  /**
   * Holds Stop and StopLimit together with TrailingStop and TrailingStopLimit. It does not hold
   * AdjustableStop, TrailingMit or TrailingLit.
   */
  public static final FeatureRule[] STOP_ONLY =
          new FeatureRule[] {Stop, StopLimit, TrailingStop, TrailingStopLimit};
  /**
   * Both touched rules and their trailing forms. TrailingMit and TrailingLit also appear in
   * TRAILING_ONLY, STOP_FAMILY and STOP_TOUCH, so one rule can sit in several groups at once.
   */
  public static final FeatureRule[] TOUCH_TRAILING =
          new FeatureRule[] {MarketIfTouched, LimitIfTouched, TrailingMit, TrailingLit};
  /**
   * Also seven entries, but not the same seven as STOP_FAMILY. Compared with it, this array drops
   * AdjustableStop and TrailingStopLimit and adds MarketIfTouched and LimitIfTouched.
   */
  public static final FeatureRule[] STOP_TOUCH =
          new FeatureRule[] {Stop, StopLimit, MarketIfTouched, LimitIfTouched, TrailingStop, TrailingMit, TrailingLit};
  /**
   * HEDGE below with VolatilityTrading in front, giving 1 + 3 = 4 entries. HEDGE is declared after
   * this array, but this one names the three hedge rules directly, so the order between the two
   * arrays does not matter.
   */
  public static final FeatureRule[] VOLATILITY_HEDGE =
          new FeatureRule[] {VolatilityTrading, BetaHedge, ForexHedge, PairTrade};
  public static final FeatureRule[] HEDGE =
          new FeatureRule[] {BetaHedge, ForexHedge, PairTrade};
  public static final FeatureRule[] FUNDAMENTAL_CALENDAR =
          new FeatureRule[] {FundamentalAnalysis, CompanyCalendar};
  public static final FeatureRule[] MARKET_DEPTH_TIME =
          new FeatureRule[] {MarketDepth, TimeAndSales};
  public static final FeatureRule[] BLOTTER_REPORT =
          new FeatureRule[] {Blotter, TReportTrade};
  public static final FeatureRule[] INTEGRATED_DEPTH =
          new FeatureRule[] {IntegratedTicket, MarketDepth};
  /**
   * Each of the first six AUTOHIDE rules is followed by a one-element list that holds it, so the
   * rule and its list always refer to the same object. The label is the upper-case field name, and
   * the key comes from TagConstants.
   */
  public static final FeatureRule AutohideImportExport = new FeatureRule("AUTOHIDE_IMPORT_EXPORT", TagConstants.IMPORT_EXPORT.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_IMPORT_EXPORT_LIST = new FeatureRule[] {AutohideImportExport};
  public static final FeatureRule AutohideMistradeRequest = new FeatureRule("AUTOHIDE_MISTRADE_REQUEST", TagConstants.MISTRADE_REQUEST.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_MISTRADE_REQUEST_LIST = new FeatureRule[] {AutohideMistradeRequest};
  public static final FeatureRule AutohideMergerArbitrage = new FeatureRule("AUTOHIDE_MERGER_ARBITRAGE", TagConstants.MERGER_ARBITRAGE.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_MERGER_ARBITRAGE_LIST = new FeatureRule[] {AutohideMergerArbitrage};
  public static final FeatureRule AutohideClearingInstructions = new FeatureRule("AUTOHIDE_CLEARING_INSTRUCTIONS", TagConstants.CLEARING_INSTRUCTIONS.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_CLEARING_INSTRUCTIONS_LIST = new FeatureRule[] {AutohideClearingInstructions};
  public static final FeatureRule AutohideContractDescriptionDetail = new FeatureRule("AUTOHIDE_CONTRACT_DESCRIPTION_DETAIL", TagConstants.CONTRACT_DESCRIPTION_DETAIL.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_CONTRACT_DESCRIPTION_DETAIL_LIST = new FeatureRule[] {AutohideContractDescriptionDetail};
  public static final FeatureRule AutohideEditDividendSchedule = new FeatureRule("AUTOHIDE_EDIT_DIVIDEND_SCHEDULE", TagConstants.EDIT_DIVIDEND_SCHEDULE.key(), null, null);
  public static final FeatureRule[] AUTOHIDE_EDIT_DIVIDEND_SCHEDULE_LIST = new FeatureRule[] {AutohideEditDividendSchedule};
  /**
   * AutohideOatsReports, AutohideCompletedOrders and AutohideOpenSavedChart have no matching
   * one-element list, so code that needs one for them has to wrap the rule itself.
   */
  public static final FeatureRule AutohideOatsReports = new FeatureRule("AUTOHIDE_OATS_REPORTS", TagConstants.OATS_REPORTS.key(), null, null);
  public static final FeatureRule AutohideCompletedOrders = new FeatureRule("AUTOHIDE_COMPLETED_ORDERS", TagConstants.COMPLETED_ORDERS.key(), null, null);
  public static final FeatureRule AutohideOpenSavedChart = new FeatureRule("AUTOHIDE_OPEN_SAVED_CHART", TagConstants.OPEN_SAVED_CHART.key(), null, null);

  /**
   * Rules under the names the menus, columns and actions use. DEFAULT is the blank entry, so an
   * action built with it needs no feature; the others that name a rule above are that same rule.
   */
  public static final FeatureRule DEFAULT = BlankEntry;
  public static final FeatureRule ROOT = FsRootKey;
  public static final FeatureRule BLOTTER = Blotter;
  /**
   * From here on, fields built with new are fresh rules, distinct by identity from every earlier
   * rule even where the key text matches, as MARKET_DATA's key matches MarketDataMenuTools'.
   */
  public static final FeatureRule SHARED = new FeatureRule("Shared", "Shared", null, null);
  public static final FeatureRule QUICK_ENTRY = new FeatureRule("Quick Entry", "Quick_Entry", null, null);
  public static final FeatureRule QUICK_EXCHANGES = new FeatureRule("Quick Exchanges", "Quick_Exchanges", null, null);
  public static final FeatureRule GENERAL = new FeatureRule("General", "General", null, null);
  public static final FeatureRule AUXILIARY = new FeatureRule("Auxiliary", "Auxiliary", null, null);
  public static final FeatureRule BASIC = new FeatureRule("Basic", "Basic", null, null);
  /**
   * TICKER and TickerMenu further down are separate rules with different keys, Ticker and
   * Ticker_Menu.
   */
  public static final FeatureRule TICKER = new FeatureRule("Ticker", "Ticker", null, null);
  public static final FeatureRule HELP = new FeatureRule("Help", "Help", null, null);
  public static final FeatureRule TRADING = new FeatureRule("Trading", "Trading", null, null);
  public static final FeatureRule ORDER_ENTRY = new FeatureRule("Order Entry", "Order_Entry", null, null);
  public static final FeatureRule BOOK_DEPTH = new FeatureRule("Book Depth", "Book_Depth", null, null);
  public static final FeatureRule ALGO = new FeatureRule("Algo", "Algo", null, null);
  public static final FeatureRule ACCOUNTS = new FeatureRule("Accounts", "Accounts", null, null);
  public static final FeatureRule INFO = new FeatureRule("Info", "Info", null, null);
  public static final FeatureRule CHART = new FeatureRule("Chart", "Chart", null, null);
  public static final FeatureRule TIME_SALES = TimeAndSales;
  public static final FeatureRule OPTIONS = new FeatureRule("Options", "Options", null, null);
  public static final FeatureRule NEWS = News;
  public static final FeatureRule EXPORT = new FeatureRule("Export", "Export", null, null);
  public static final FeatureRule PRINT = new FeatureRule("Print", "Print", null, null);
  public static final FeatureRule PRINT_PREVIEW = new FeatureRule("Print Preview", "Print_Preview", null, null);
  public static final FeatureRule DEPTH = MarketDepth;
  /**
   * SCANNER and MARKET_SCANNER both refer to MarketScanner, so SCANNER == MARKET_SCANNER is true.
   */
  public static final FeatureRule SCANNER = MarketScanner;
  public static final FeatureRule ARBITRAGE = ArbitrageMeter;
  public static final FeatureRule ANALYTICS = new FeatureRule("Analytics", "Analytics", null, null);
  public static final FeatureRule FUNDAMENTALS = Fundamentals;
  public static final FeatureRule WHAT_IF = new FeatureRule("What If", "What_If", null, null);
  public static final FeatureRule MARKET_DATA = new FeatureRule("Market Data", "Market_Data", null, null);
  public static final FeatureRule CHARTING = new FeatureRule("Charting", "Charting", null, null);
  public static final FeatureRule LIST_SETTINGS = new FeatureRule("List Settings", "List_Settings", null, null);
  public static final FeatureRule SNAPSHOT = new FeatureRule("Snapshot", "Snapshot", null, null);
  public static final FeatureRule ALERTS = Alerts;
  public static final FeatureRule CHART_STUDIES = new FeatureRule("Chart Studies", "Chart_Studies", null, null);
  public static final FeatureRule CHART_BARS = new FeatureRule("Chart Bars", "Chart_Bars", null, null);
  public static final FeatureRule ADVANCED_CHART_SETTINGS = new FeatureRule("Advanced Chart Settings", "Advanced_Chart_Settings", null, null);
  public static final FeatureRule REPORTS = new FeatureRule("Reports", "Reports", null, null);
  public static final FeatureRule LAYOUT = new FeatureRule("Layout", "Layout", null, null);
  public static final FeatureRule TEMPLATES = new FeatureRule("Templates", "Templates", null, null);
  public static final FeatureRule STATEMENTS = new FeatureRule("Statements", "Statements", null, null);
  public static final FeatureRule PREFERENCES = new FeatureRule("Preferences", "Preferences", null, null);
  public static final FeatureRule DISPLAY = new FeatureRule("Display", "Display", null, null);
  public static final FeatureRule COLORS = new FeatureRule("Colors", "Colors", null, null);
  public static final FeatureRule LOCKING = new FeatureRule("Locking", "Locking", null, null);
  public static final FeatureRule CONFIGURATION = new FeatureRule("Configuration", "Configuration", null, null);
  public static final FeatureRule ORDER_DEFAULTS = new FeatureRule("Order Defaults", "Order_Defaults", null, null);
  public static final FeatureRule HOTKEYS = new FeatureRule("Hotkeys", "Hotkeys", null, null);
  public static final FeatureRule SOUNDS = new FeatureRule("Sounds", "Sounds", null, null);
  public static final FeatureRule BACKUP = new FeatureRule("Backup", "Backup", null, null);
  public static final FeatureRule API = new FeatureRule("Api", "Api", null, null);
  public static final FeatureRule FEEDS = new FeatureRule("Feeds", "Feeds", null, null);
  public static final FeatureRule PAGES = new FeatureRule("Pages", "Pages", null, null);
  public static final FeatureRule COLUMNS = new FeatureRule("Columns", "Columns", null, null);
  public static final FeatureRule MISCELLANEOUS = new FeatureRule("Miscellaneous", "Miscellaneous", null, null);
  public static final FeatureRule MARKET_SCANNER = MarketScanner;
  public static final FeatureRule MARKET_MOVERS = new FeatureRule("Market Movers", "Market_Movers", null, null);
  public static final FeatureRule MARKET_NEWS = new FeatureRule("Market News", "Market_News", null, null);
  public static final FeatureRule MARKET_EVENTS = new FeatureRule("Market Events", "Market_Events", null, null);
  public static final FeatureRule MARKET_CALENDAR = new FeatureRule("Market Calendar", "Market_Calendar", null, null);
  public static final FeatureRule PORTFOLIO = new FeatureRule("Portfolio", "Portfolio", null, null);
  public static final FeatureRule SPREADS = new FeatureRule("Spreads", "Spreads", null, null);
  public static final FeatureRule PAIRS = new FeatureRule("Pairs", "Pairs", null, null);
  public static final FeatureRule RISK = new FeatureRule("Risk", "Risk", null, null);
  public static final FeatureRule WHAT_IF_RESULTS = new FeatureRule("What If Results", "What_If_Results", null, null);
  public static final FeatureRule COMPARISON = new FeatureRule("Comparison", "Comparison", null, null);
  /**
   * EXCEL, LEGACY_EXCEL and ExcelFormat are three separate rules. Only ExcelFormat appears in an
   * array, FUNDAMENTAL_EXCEL.
   */
  public static final FeatureRule EXCEL = new FeatureRule("Excel", "Excel", null, null);
  public static final FeatureRule LEGACY_EXCEL = new FeatureRule("Legacy Excel", "Legacy_Excel", null, null);
  public static final FeatureRule LIST_ITEMS = new FeatureRule("List Items", "List_Items", null, null);
  public static final FeatureRule TARGET_ITEMS = new FeatureRule("Target Items", "Target_Items", null, null);
  public static final FeatureRule ELEMENT_ITEMS = new FeatureRule("Element Items", "Element_Items", null, null);
  public static final FeatureRule POPUP_ITEMS = new FeatureRule("Popup Items", "Popup_Items", null, null);
  public static final FeatureRule WHAT_IF_ORDER = new FeatureRule("What If Order", "What_If_Order", null, null);
  public static final FeatureRule DETACH = new FeatureRule("Detach", "Detach", null, null);
  public static final FeatureRule CLOSE = new FeatureRule("Close", "Close", null, null);
  public static final FeatureRule DUPLICATE = new FeatureRule("Duplicate", "Duplicate", null, null);
  public static final FeatureRule WINDOW_SETTINGS = new FeatureRule("Window Settings", "Window_Settings", null, null);
  public static final FeatureRule ZOOM = new FeatureRule("Zoom", "Zoom", null, null);
  public static final FeatureRule FONTS = new FeatureRule("Fonts", "Fonts", null, null);
  public static final FeatureRule VIEW_LAYOUT = new FeatureRule("View Layout", "View_Layout", null, null);
  public static final FeatureRule THEMES = new FeatureRule("Themes", "Themes", null, null);
  public static final FeatureRule ORDER_OPTIONS = new FeatureRule("Order Options", "Order_Options", null, null);
  /**
   * Mixed-case names such as TickerMenu, EditDividends and OpenChart sit among the upper-case ones
   * but are built the same way. EditDividends is separate from AutohideEditDividendSchedule, whose
   * key comes from TagConstants.
   */
  public static final FeatureRule TickerMenu = new FeatureRule("Ticker Menu", "Ticker_Menu", null, null);
  public static final FeatureRule EditDividends = new FeatureRule("Edit Dividends", "Edit_Dividends", null, null);
  public static final FeatureRule LOGIN = new FeatureRule("Login", "Login", null, null);
  public static final FeatureRule CONNECT = new FeatureRule("Connect", "Connect", null, null);
  public static final FeatureRule OPEN = new FeatureRule("Open", "Open", null, null);
  public static final FeatureRule RESET = new FeatureRule("Reset", "Reset", null, null);
  public static final FeatureRule OpenChart = new FeatureRule("Open Chart", "Open_Chart", null, null);
  public static final FeatureRule AUCTION = ArcaAuction;
  public static final FeatureRule ISSUER_FUNDAMENTALS = new FeatureRule("Issuer Fundamentals", "Issuer_Fundamentals", null, null);
  public static final FeatureRule Ib = new FeatureRule("IB", "IB", null, null);

  /**
   * The only field in this class that is not final. It starts false and any class can assign it;
   * being static, one value is shared by all code that reads it. The first read or write triggers
   * this class's initialization, which builds every rule above.
   */
  public static boolean featureFlag = false;

  public static final FeatureRule EXIT = new FeatureRule("Exit", "Exit", null, null);
  /**
   * Separate from BetaHedge, ForexHedge and PairTrade, and included in neither HEDGE nor
   * VOLATILITY_HEDGE.
   */
  public static final FeatureRule DeltaHedge = new FeatureRule("Delta Hedge", "Delta_Hedge", null, null);
  public static final FeatureRule AllocationGroups = new FeatureRule("Allocation Groups", "Allocation_Groups", null, null);
  public static final FeatureRule CompletedOrderBlink = new FeatureRule("Completed Order Blink", "Completed_Order_Blink", null, null);
  public static final FeatureRule SubCharts = new FeatureRule("Sub Charts", "Sub_Charts", null, null);
  public static final FeatureRule AddToChart = new FeatureRule("Add To Chart", "Add_To_Chart", null, null);
  public static final FeatureRule AccountRequired = new FeatureRule("Account Required", "Account_Required", null, null);
  public static final FeatureRule DestinationActions = new FeatureRule("Destination Actions", "Destination_Actions", null, null);
  /**
   * The last rule built. Any array or alias added later that names a new rule has to be placed
   * below that rule; otherwise the compiler rejects the forward reference to an uninitialized
   * static field.
   */
  public static final FeatureRule ReportStorage = new FeatureRule("Report Storage", "Report_Storage", null, null);
}
