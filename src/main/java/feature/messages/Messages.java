/*
 * Builds a static registry of message settings keyed by numeric id, plus a few session-wide values
 * and an object view of the registry. Each public constant is made by one of the private factory
 * methods. These chain into one another and all end in register, which puts the object into
 * messagesById under its getId() and sets its UI name. Static fields initialize in textual order,
 * so the map has to exist before the first constant is built. Afterwards get, all and anyEnabled
 * read that map, and show queues a display task. The INSTANCE object adds logging of posted items,
 * opening the Messages configuration page, a self-closing test dialog and a lazily built menu
 * item.
 */
package feature.messages;

import feature.blotter.crossorder.CrossOrderConfirmSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import jclient.ChartSupport;

import jutils.StringUtils;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Everything tied to the registry is static, and the constant fields carry the registrations
 * themselves. The instance members (post, show, simulate, getActions and the cached actions field)
 * are reached through INSTANCE.
 */
public class Messages{

	/**
	 * Holds the same value, 3, that createTagged, createTaggedFlagged and the other tagged
	 * factories pass as the message kind.
	 */
	public static final int DEFAULT_KIND = 3;
	
	/**
	 * Must be declared and initialized above every constant, because each constant's initializer
	 * calls register, which writes into this map. If it were declared below them, it would still
	 * be null when the first register call ran. It is a raw HashMap keyed by boxed Integer ids, so
	 * iteration order is not registration order. Registering a second object under an existing id
	 * replaces the first.
	 */
	private static final HashMap messagesById = new HashMap();
	
	/**
	 * Returned as is by getNames. The factories and register never add to it, so its contents
	 * depend only on code that modifies the returned set.
	 */
	private static Set messageNames = new HashSet();

	/**
	 * The configuration's messages option: whether messages are shown in dialogs.
	 */
	public static final AtomicReference<Boolean> dialogFlag = new AtomicReference<Boolean>(Boolean.TRUE);

	/**
	 * The tool windows (model navigator, price PDF tool) opened so far in the session.
	 */
	public static final List TOOL_WINDOWS = Collections.synchronizedList(new ArrayList());

	/**
	 * Each constant's first argument becomes the constructor argument that register later reads
	 * back through getId(). For example, createSingleTagged(1, "RfqSizeName", tag) calls
	 * createTypedTagged(1, 1, ...), which builds the object with kind 1 and passes it to register.
	 * There it is stored under its id and gets "RfqSizeName" as its UI name.
	 */
	public static final MessageSettings RFQ_SIZE_NAME = createSingleTagged(1, "RfqSizeName", new DescriptionTag("RfqSize"));
    /**
     * createRepeatable passes kind 2 to createTypedTagged. The tag is the DescriptionTag built
     * inline here.
     */
    public static final MessageSettings MAX_MKT_DATA_NAME = createRepeatable(3, "MaxMktDataName", new DescriptionTag("MaxMktData"));
    public static final MessageSettings BBS_NEW6_NAME = createBoolean(4, "BBSNew6Name");
    public static final MessageSettings BBS_NEW7_NAME = createBoolean(5, "BBSNew7Name");
    public static final MessageSettings CANCEL_ALL_ORDERS_NAME = createTagged(6, "CancelAllOrdersName", new DescriptionTag("MainWin_Prt_4"));
    public static final MessageSettings CANCEL_PAGE_ORDERS_NAME = createTagged(7, "CancelPageOrdersName", new DescriptionTag("MainWin_Prt_3"));
    public static final MessageSettings TRANSMIT_PAGE_NAME = createTagged(9, "TransmitPageName", new DescriptionTag("MainWin_Prt_5"));
    /**
     * createTaggedAuto goes through createTagged, so the object is kind 3 and already registered
     * when setDefaultReply(true) runs. The map and this field share that object, so the change is
     * visible from both.
     */
    public static final MessageSettings CLOSE_POSITION_ON_PAGE_NAME = createTaggedAuto(10, "ClosePositionOnPageName", new DescriptionTag("Close_Page_Sure"));
    public static final MessageSettings CLOSE_ALL_POSITION_NAME = createTagged(11, "CloseAllPositionName", new DescriptionTag("Close_All_Sure"));
    public static final MessageSettings ARM_CLICK_TRADER_NAME = createTagged(12, "ArmClickTraderName", TagConstants.ARM_TRADER_DISCLAIMER);
    /**
     * createDefaultTagged is createTaggedWithFlag with false. That path builds the object with the
     * four-argument constructor and -1 as its last value, instead of going through
     * createTypedTagged.
     */
    public static final MessageSettings ARM_ORDER_DIALOG_NAME = createDefaultTagged(13, "ArmOrderDialogName", new DescriptionTag("Confirm_order_override"));
    public static final MessageSettings CONFIRM_ALERT_TAB_CLOSE_NAME = createTagged(14, "ConfirmAlertTabCloseName", new DescriptionTag("Confirm_alert_detail_close"));
    public static final MessageSettings CONFIRM_ALERT_NAME = createTagged(16, "ConfirmAlertName", new DescriptionTag("ConfirmAlertActivate"));
    public static final MessageSettings CONFIRM_ALERT_ORDER_NAME = createTagged(17, "ConfirmAlertOrderName", new DescriptionTag("ConfirmDirtyOrderDetach"));
    /**
     * createAutoAck uses the one-argument constructor, so it passes no kind, tag or UI text
     * besides the name given to register.
     */
    public static final MessageSettings CONFIRM_DIRTY_ORDER_DETACH_NAME = createAutoAck(18, "ConfirmDirtyOrderDetachName");
    public static final MessageSettings CONFIRM_ALERT_WINDOW_CLOSE_NAME = createTagged(19, "ConfirmAlertWindowCloseName", new DescriptionTag("Confirm_alert_window_close"));
    public static final MessageSettings CONFIRM_ALERT_DELETE_NAME = createTagged(20, "ConfirmAlertDeleteName", new DescriptionTag("ConfirmAlertDelete"));
    public static final MessageSettings CONFIRM_ROW_DELETE_NAME = createTagged(21, "ConfirmRowDeleteName", new DescriptionTag("ConfirmRowDelete"));
    public static final MessageSettings ALARM_REMOVE_NAME = createRepeatable(22, "AlarmRemoveName", new DescriptionTag("Alarm_removed"));
    public static final MessageSettings INVALID_ORDER_NAME = createSimple(23, "InvalidOrderName");
	public static final MessageSettings CONFIRM_TRADE_ON_STALE_CHART_DATA_NAME = createTagged(24, "ConfirmTradeOnStaleChartDataName", new DescriptionTag("Trading_on_stale_chart_data"));
	public static final MessageSettings EXPIRED_FEATURES_NAME = createAutoAck(25, "ExpiredFeaturesName");
	public static final MessageSettings EC_CONVERTED_FOR_ALER_NAME = createRepeatable(26, "ECConvertedForAlerName", new DescriptionTag("Used_preffered_contract_placeholder"));
	/**
	 * The cast is safe by construction because register returns the same object it was given. The
	 * field therefore keeps the SubmitConfirmSettings type and its extra methods.
	 */
	public static final trader.order.confirm.SubmitConfirmSettings CONFIRM_ORDER_SUBMIT_NAME = (trader.order.confirm.SubmitConfirmSettings)register(new trader.order.confirm.SubmitConfirmSettings(27), "ConfirmOrderSubmitName");
	/**
	 * The two tags go to the two-tag constructor through createTypedWithTags with kind 3. The same
	 * path with kind 1 is used by createBooleanWithTags and the cheap-to-reroute warnings.
	 */
	public static final MessageSettings CONFIRM_OATS_REPORT_CLOSE_NAME = createWithTwoTags(28, "ConfirmOatsReportCloseName", TagConstants.OATS_REPORT_CLOSE, TagConstants.OATS_REPORT_CLOSE_NOTE);
	public static final MessageSettings CONFIRM_DELETE_OATS_REPORT_NAME = createTagged(29, "ConfirmDeleteOatsReportName", TagConstants.DELETE_OATS_REPORT);
	public static final MessageSettings CONFIRM_DELETE_DESK_REPORT_NAME = createTagged(30, "ConfirmDeleteDeskReportName", TagConstants.DELETE_REPORT);
	public static final MessageSettings CONFIRM_DELETE_CANCEL_REPLACE_REPORT_NAME = createTagged(31, "ConfirmDeleteCancelReplaceReportName", TagConstants.DELETE_CANCEL_REPLACE_REPORT);
	public static final MessageSettings CONFIRM_DELETE_ROUTE_REPORT_NAME = createTagged(33, "ConfirmDeleteRouteReportName", TagConstants.DELETE_REPORT);
	public static final MessageSettings CONFIRM_CANCEL_ATTRIB_REPORT_NAME = createTagged(35, "ConfirmCancelAttribReportName", TagConstants.CANCEL_ATTRIB_REPORT);
	/**
	 * createPermission builds a RecoveryPopup and casts register's result to ResizablePopup, so
	 * this field and its alias SETTINGS_RECOVERY have the popup type rather than MessageSettings.
	 */
	public static final ResizablePopup CONFIRM_SETTINGS_RECOVERY_NAME = createPermission(36, "ConfirmSettingsRecoveryName");
    public static final MessageSettings TIF_FOR_ORDERS_WHEN_CHANGES_NAME = createSingleTagged(37, "TifForOrdersWhenChangesName", new DescriptionTag("Tif_adjusted"));
    public static final MessageSettings SNAP_SHOT_USED_NAME = createSingleTagged(38, "SnapShotUsedName", new DescriptionTag("Snapshot_Used"));
    public static final MessageSettings ADD_UNDERLYER_NAME = createDefaultTagged(39, "AddUnderlyerName", TagConstants.ADD_UNDERLYER); 
    public static final MessageSettings REGION_DOWN_NAME = createToggled(40, "RegionDownName", new DescriptionTag("Region_Down"));
    public static final MessageSettings BACKUP_SITE_MESSAGE_NAME = createToggled(41, "BackupSiteMessageName", TagConstants.BACKUP_SITE_MESSAGE);
    public static final MessageSettings NEW_FEATURES_NAME = createAutoAck(42, "NewFeaturesName");
    public static final MessageSettings CONFIRM_FX_CELL_DELETE = createTagged(43, "Confirm_FX_Cell_delete", TagConstants.FX_CELL_DELETE);
    public static final MessageSettings STILL_HAS_ACTIVE_NAME = createToggled(44, "StillHasActiveName", new DescriptionTag("StillHasActiveOrders"));
    public static final MessageSettings STILL_HAS_ORDERS_NAME = createToggled(45, "StillHasOrdersName", new DescriptionTag("StillHasOrders"));
    public static final MessageSettings CONFIRM_RESET_FX_CONTRACTS = createTagged(46, "Confirm_Reset_FX_Contracts", new DescriptionTag("Reset_Contracts_Question"));
    public static final MessageSettings ARM_FX_TRADER_DISCLAIMER = createTagged(47, "Arm_FX_Trader_disclaimer", TagConstants.ARM_TRADER_DISCLAIMER);
    public static final MessageSettings CONFIRM_CANCEL_ORDERS_FOR_CONTRACT_DESC = createTagged(48, "Confirm_cancel_orders_for_contract_desc", new DescriptionTag("Confirm_cancel_orders_for_contract"));
    public static final MessageSettings CONFIRM_DIVIDEND_BEST_EFFORT_SMALL = createSingleTagged(49, "Confirm_dividend_best_effort_small", new DescriptionTag("Confirm_dividend_best_effort"));
    public static final MessageSettings CONFIRM_NATIVE_PENNY_FEES = createOptional(50, "Confirm_native_penny_fees", TagConstants.NATIVE_PENNY_FEES);
    /**
     * createWithValue passes a null description tag and this -1 as the fourth constructor
     * argument, with kind 1.
     */
    public static final MessageSettings SHOW_SIZE_ROUND_POLICY = createWithValue(51, "Show_Size_Round_Policy", -1);
    public static final MessageSettings SHOW_EXCHANGE_ORDER_MESSAGES = createAutoAck(52, "Show_exchange_order_messages");
    public static final MessageSettings SHOW_TIME_ORDER_MESSAGES = createAutoAck(53, "Show_time_order_messages");
    public static final MessageSettings ORDER_COMPONENTS_MESSAGE = createBoolean(54, "Order_components_message");
    public static final MessageSettings ORDER_MOD_COMPONENT_MESSAGE = createSingleTagged(55, "Order_mod_component_message", TagConstants.ORDER_MOD_COMPONENT);
    public static final MessageSettings ALGO_CHANGE_CONFIRM_DESCRIPTION = createTagged(56, "Algo_Change_Confirm_Description", new DescriptionTag("Algo_Change_Confirm"));
    public static final MessageSettings ALGO_EXCHANGE_CONFIRM_DESCRIPTION = createTagged(57, "Algo_Exchange_Confirm_Description", new DescriptionTag("Algo_Exchange_Confirm"));
    /**
     * The id comes from ChartSupport.DragAndDrop.messageId(58), not from a literal. If that call
     * returned an id already in the map, register would replace the earlier entry and warn only
     * when logging is enabled.
     */
    public static final MessageSettings CHART_DRAG_AND_DROP_MESSAGE = createSimple(ChartSupport.DragAndDrop.messageId(58), "Chart_Drag_and_Drop_Message");
    public static final MessageSettings CHART_ADD_CONTRACT_MESSAGE = createAutoAck(59, "Chart_Add_Contract_Message");
    public static final MessageSettings SHOW_MINIMUM_SIZE_WARNING = createAutoAck(61, "Show_minimum_size_warning");
    public static final MessageSettings CONFIRM_OPTION_TRADER_CLOSE_NAME = createTaggedAuto(62, "ConfirmOptionTraderCloseName", new DescriptionTag("Confirm_optiontrader_close"));
    public static final MessageSettings SHOW_FEATURE_SELECTOR = createBooleanWithTags(63, "ShowFeatureSelector", TagConstants.FEATURE_SELECTOR, TagConstants.FEATURE_SELECTOR_NOTE);
    public static final MessageSettings INFORM_FX_POSTIONS = createSingleTagged(64, "Inform_fx_postions", new DescriptionTag("Inform_fx_postions_text"));
    public static final MessageSettings  REJECT_ORDER_CONFIRM = createTagged(65, "Reject_Order_confirm", new DescriptionTag("Reject_Order_confirm"));
    public static final MessageSettings CONFIRM_SHUTDOWN_HEADER = createTaggedAuto(66, "Confirm_Shutdown_Header", new DescriptionTag("Shutdown_Sure"));
    public static final MessageSettings SPX_DN_WARNING_MESSAGE = createNoDefault(67, "Spx_DN_Warning_Message", new DescriptionTag("Delta_Neutral_Spx_Warning"));
    public static final MessageSettings COMPRESSED_LAYOUT_CONFIRM = createSingleTagged(68, "Compressed_Layout_confirm", new DescriptionTag("Compressed_Layout_Info"));
    /**
     * As with the chart message, the id is whatever PositionCloseConfirm.messageId(69) returns.
     * The entry is made by createSimple, which uses kind 2 and no tag.
     */
    public static final MessageSettings CONFIRM_CLOSE_POSITION_CANCEL_ORDER = createSimple(portfolio.PositionCloseConfirm.messageId(69), "Confirm_Close_Position_Cancel_Order");
    public static final MessageSettings ORDER_WIZARD_DISPLAY_MODE_CONFIRM = createDefaultTagged(70, "Order_wizard_display_mode_confirm", new DescriptionTag("Order_wizard_display_mode_change"));
    public static final MessageSettings CANCEL_INACTIVE_ORDER = createTagged(71, "Cancel_inactive_order", new DescriptionTag("Cancel_inactive_order_confirm"));
    public static final MessageSettings CONSIDER_COST_TITLE  = createSingleTagged(72, "Consider_cost_title", new DescriptionTag("Consider_cost_information"));
    public static final MessageSettings TRANSFER_PAGES_TITLE = createDefaultTagged(73, "Transfer_pages_title", new DescriptionTag("Transfer_pages"));
    public static final MessageSettings LOOK_AND_FEEL_CHANGE_DENIED_TITLE = createRepeatable(74, "Look_And_Feel_Change_Denied_Title", TagConstants.LOOK_AND_FEEL_CHANGE_DENIED);
    public static final MessageSettings CANCEL_TICKET_CONFIRM_NAME = createTagged(75, "Cancel_ticket_confirm_name", new DescriptionTag("Cancel_ticket_confirm"));
    public static final MessageSettings CONFIRM_CLOSE_VIRTUAL_POS = createSimple(portfolio.VirtualPositionCloseConfirm.messageId(76), "Confirm_close_virtual_pos");
	/**
	 * createTaggedBoolean registers a kind 3 object and then sets reply kind 2. Its last argument
	 * becomes the default reply: false here, true for the close-all variant on the next line.
	 */
	public static final MessageSettings CONFIRM_CLOSE_CASH_POS = createTaggedBoolean(77, "Confirm_close_cash_pos", new DescriptionTag("Close_FXReal_Note"), false);
	public static final MessageSettings CONFIRM_CLOSE_ALL_CASH_POS = createTaggedBoolean(78, "Confirm_close_all_cash_pos", new DescriptionTag("Close_AllFXReal_Note"), true);
	public static final MessageSettings CONFIRM_SCALE_AUTORESET_ORDER_CANCEL_NAME = createTagged(79, "Confirm_scale_autoreset_order_cancel_name", new DescriptionTag("Confirm_scale_autoreset_order_cancel"));
    public static final MessageSettings CONFIRM_BLOTTER_MODIFY = createTagged(80, "Confirm_blotter_modify", new DescriptionTag("Confirm_blotter_modify_msg"));
    public static final MessageSettings TRANSMIT_ALL_NAME = createTagged(81, "TransmitAllName", new DescriptionTag("MainWin_Prt_7"));
    public static final MessageSettings TRY_PM_WARNING_MESSAGE_TITLE = createOptional(82, "Try_PM_Warning_Message_title",new DescriptionTag("Try_PM_Warning_Message"));
    public static final MessageSettings CONFIRM_MANY_TICKERS_DESC = createTagged(83, "Confirm_many_tickers_desc", new DescriptionTag("Confirm_many_tickers"));
    public static final MessageSettings INFORM_DELETE_TOTAL_ROW_NAME = createSingleTagged(84, "Inform_delete_total_row_name", new DescriptionTag("Inform_delete_total_row"));
    public static final MessageSettings CONFIRM_CLOSING_WINDOWS =createTagged(85, "Confirm_closing_windows", new DescriptionTag("Concurrent_subscription_limit_reached"));
    public static final MessageSettings REGION_UP_NAME = createToggled(86, "RegionUpName", new DescriptionTag("Region_Back_Up"));
    public static final MessageSettings DETECT_FX_TRADER_TITLE = createDefaultTagged(87, "Detect_FX_Trader_title", new DescriptionTag("Detect_FX_Trader"));
    public static final MessageSettings CONFIRM_FX_CELL_REPLACE_TITLE = createTagged(88, "Confirm_FX_cell_replace_title", new DescriptionTag("Confirm_FX_cell_replace"));
    public static final MessageSettings CONFIRM_ACTIVATE_ALGORITHM_DESC = createTagged(89, "Confirm_activate_algorithm_desc", new DescriptionTag("Confirm_activate_algorithm"));
    public static final MessageSettings CONFIRM_REACTIVATE_ALGORITHM_DESC = createTagged(90, "Confirm_reactivate_algorithm_desc", new DescriptionTag("Confirm_reactivate_algorithm"));
	public static final MessageSettings CONFIRM_REUSE_DEEP_DATA_DESC = createTagged(91, "Confirm_reuse_deep_data_desc", new DescriptionTag("Confirm_reuse_deep_data_windows"));
	public static final MessageSettings CLEARING_DEFAULT_REPLACE_DESC = createTagged(92, "Clearing_default_replace_desc", new DescriptionTag("Clearing_default_replace"));
	public static final MessageSettings CANNOT_APPLY_CLEARING_DEFAULT = createBooleanWithTags(93, "CannotApplyClearingDefault", TagConstants.CLEARING_DEFAULT_NOT_APPLIED, TagConstants.CLEARING_DEFAULT_NOT_APPLIED_NOTE);
	public static final MessageSettings INFORM_BACKEND_VOL = createSingleTagged(94, "Inform_backend_vol", new DescriptionTag("Inform_ref_data_backend_vol_no_impact"));
	public static final MessageSettings CONFIRM_BASKET_EXECUTION_WARNING_NAME = createTagged(95, "Confirm_basket_execution_warning_name", new DescriptionTag("Basket_Execution_Warning"));
   	/**
   	 * createTaggedWithFlag with true calls setCreate(true). createDefaultTagged uses the same path
   	 * with false.
   	 */
   	public static final MessageSettings CONFIRM_PAGE_DELETE_WITH_PENDING_ORDERS_NAME = createTaggedWithFlag(97, "Confirm_page_delete_with_pending_orders_name", new DescriptionTag("Page_Delete_With_Pending_Orders_Warning"), true);
	public static final MessageSettings SHORT_SALE_RESTRICTION_WARNING_HEADER = createRepeatable(98, "Short_sale_restriction_warning_header", new DescriptionTag("Short_sale_restriction_warning"));
	public static final MessageSettings OPEN_MORE_DEEP_RECORD_FRAMES_THAN_ALLOWED_HEADER = createRepeatable(99, "Open_more_deep_record_frames_than_allowed_header", new DescriptionTag("Open_more_deep_record_frames_than_allowed"));
	/**
	 * The UI name is taken from the title tag's key, while the text tag is the one passed to the
	 * constructor. The same pattern is used for the other MESSAGE_nnn entries.
	 */
	public static final MessageSettings MESSAGE_100 = createTagged(100, TagConstants.MESSAGE_100_TITLE.getKey(), TagConstants.MESSAGE_100_TEXT);
	public static final MessageSettings FUTURE_ROLLOVER = createTaggedWithFlag(101, "Future_Rollover", new DescriptionTag("Keep_current_contract"), true);
	/**
	 * Private, so no other class can name it, but it is still in messagesById. It is therefore
	 * returned by get(102) and included in all() and anyEnabled.
	 */
	private static final MessageSettings REQUEST_TOP_SUBSCRIPTION = createTaggedWithFlag(102, "Request_Top_Subscription", new DescriptionTag("Request_Market_Depth_Subscription_Top"), false);
	public static final MessageSettings REQUEST_DEEP_SUBSCRIPTION = createTaggedBoolean(103, "Request_Deep_Subscription", new DescriptionTag("Request_Market_Depth_Subscription_Deep"),true);
	public static final MessageSettings ENTER_CLOSE_POSITIONS_ORDER_TYPE_NAME = createTagged(104,"Enter_close_positions_order_type_name", new DescriptionTag("Enter_close_positions_order_type"));
	public static final MessageSettings INFORM_NO_DEEP_SUBSCRIPTION = createSingleTagged(105, "Inform_no_deep_subscription", new DescriptionTag("Inform_no_deep_subscription_msg"));
	public static final MessageSettings CONTRACT_EXPIRY_MISMATCH_NAME = createNoDefault(106,"Contract_expiry_mismatch_name", new DescriptionTag("Contract_expiry_mismatch_warning"));
	public static final MessageSettings VOLUNTARY_PROFESSIONAL = createTagged(107, "Voluntary_professional",new DescriptionTag("Voluntary_professional_msg"));
	public static final MessageSettings CONFIRM_RESET_API_ORDER_IDS = createTaggedAuto(108, "Confirm_reset_API_order_ids", new DescriptionTag("Confirm_reset_API_order_ids_msg"));
	/**
	 * Shares the UI name "CloseAllPositionName" with the id 11 entry. Names are not unique and
	 * register does not check them; only ids key the map.
	 */
	public static final MessageSettings CLOSE_ALL_POSITION_NAME_FA = createTaggedAuto(109, "CloseAllPositionName", new DescriptionTag("Close_All_Sure_FA"));
	public static final MessageSettings CONFIRM_ACTIVE_ORDER_MODIFY_TITLE = createTagged(110, "Confirm_active_order_modify_title", TagConstants.ACTIVE_ORDER_MODIFY);
	public static final trader.order.confirm.SubmitConfirmSettings CONFIRM_TICKET_SUBMIT_NAME = (trader.order.confirm.SubmitConfirmSettings)register(new trader.order.confirm.SubmitConfirmSettings(111), "ConfirmTicketSubmitName");
	public static final MessageSettings CONFIRM_REVERSAL_TITLE = createTagged(112, "Confirm_reversal_title", TagConstants.REVERSAL);
	/**
	 * register's declared return type is MessageSettings, so this MessageDialogHandler needs no
	 * cast, unlike the typed fields around it.
	 */
	public static final MessageSettings CONFIRM_ALGO_ORDER_RESET_TITLE =  register(new trader.order.confirm.MessageDialogHandler(113), "Confirm_algo_order_reset_title");
	public static final MessageSettings CONFIRM_PRECAUTIONARY_SETTINGS_BYPASS_ON_POSITIONS_CLOSE_TITLE = createTagged(115, "Confirm_Precautionary_Settings_Bypass_on_Positions_Close_Title", TagConstants.PRECAUTIONARY_SETTINGS_BYPASS);
	public static final MessageSettings CONFIRM_ALERT_ORDER_NAME_AGGREGATED = createTagged(116, "ConfirmAlertOrderNameAggregated", new DescriptionTag("ConfirmDirtyOrderDetachAggregated"));
	public static final MessageSettings TRANSMIT_SELECTED_NAME =createTagged(117,"TransmitSelectedName", new DescriptionTag("MainWin_Prt_8"));
	public static final MessageSettings AUTO_CANCEL_PROMPT_NAME = createAutoAck(118, "AutoCancelPromptName");
	public static final MessageSettings CANCEL_MINE_ORDERS_NAME =createTagged(119,"CancelMineOrdersName", new DescriptionTag("Cancel_Mine_Warning"));
	public static final MessageSettings REQUEST_DEEP_DIRECTED_SUBSCRIPTION = createTaggedBoolean(120, "Request_Deep_Directed_Subscription", new DescriptionTag("Request_Market_Depth_Directed_Subscription_Deep"),true);
	public static final MessageSettings MESSAGE_121 = createRepeatable(121, TagConstants.MESSAGE_121_TEXT.getKey(), TagConstants.MESSAGE_121_TEXT);
	public static final MessageSettings MESSAGE_122 = createTaggedAuto(122, TagConstants.MESSAGE_122_TEXT.getKey(), TagConstants.MESSAGE_122_TEXT);
	public static final trader.order.confirm.MarketCapConfirmSettings CONFIRM_MARKET_CAP_MESSAGE = (trader.order.confirm.MarketCapConfirmSettings)register(new trader.order.confirm.MarketCapConfirmSettings(123), "Confirm_market_cap_message");
    public static final MessageSettings MARKET_CAP_PRICE_PROMPT_NAME = createAutoAck(124, "MarketCapPricePromptName");
    public static final MessageSettings CONFIRM_OPTION_EXERCISE = createTagged(125, "Confirm_option_exercise", TagConstants.OPTION_EXERCISE);
	/**
	 * createRepeatableBoolean registers a kind 2 object through createRepeatable and then sets its
	 * default reply to true.
	 */
	public static final MessageSettings BULK_FAILED_ABORT = createRepeatableBoolean(126, "Bulk_failed_abort", TagConstants.BULK_FAILED_ABORT);
	public static final MessageSettings BULK_FAILED_PROCEED = createRepeatable(127, "Bulk_failed_proceed", TagConstants.BULK_FAILED_PROCEED);
	/**
	 * createTaggedCounted registers a kind 3 object, then sets reply kind 3 and the given default
	 * reply.
	 */
	public static final MessageSettings BULK_FAILED_ASK = createTaggedCounted(128, "Bulk_failed_ask", TagConstants.BULK_FAILED_ASK, true);
	public static final MessageSettings COMBO_NON_GUARANTEED_NAME = createTagged(129, "Combo_Non_Guaranteed_Name",new DescriptionTag("Combo_Non_Guaranteed"));
	public static final MessageSettings MESSAGE_130 = createTagged(130, TagConstants.MESSAGE_130_TITLE.getKey(), TagConstants.MESSAGE_130_TEXT);
    public static final trader.order.confirm.WarningDialogHandler MANDATORY_CAP_PRICE_PROMPT_NAME = (trader.order.confirm.WarningDialogHandler)register(new trader.order.confirm.WarningDialogHandler(131),"MandatoryCapPricePromptName");
    public static final MessageSettings MESSAGE_132 = createTagged(132, TagConstants.MESSAGE_132_TITLE.getKey(), TagConstants.MESSAGE_132_TEXT);
    public static final MessageSettings STOP_PRICE_INVALID = createTagged(134, "Stop_price_invalid", new DescriptionTag("Stop_price_invalid"));
    public static final MessageSettings CONFIRM_CROSS_ORDER_SUBMISSION = register(new CrossOrderConfirmSettings(135), "Confirm_cross_order_submission");
    public static final MessageSettings CROSS_IS_NOT_ALLOWED_TITLE = createRepeatable(136, "Cross_is_not_allowed_title", TagConstants.CROSS_NOT_ALLOWED);
    public static final MessageSettings MESSAGE_137 = createTagged(137, TagConstants.MESSAGE_137_TITLE.getKey(), TagConstants.MESSAGE_137_TEXT);
    public static final MessageSettings MESSAGE_138 = createTaggedAuto(138, TagConstants.MESSAGE_138_TITLE.getKey(), TagConstants.MESSAGE_138_TEXT);
    public static final MessageSettings CONFIRM_CANCEL_SCALE_ORDER = createTagged(139, "Confirm_cancel_scale_order", new DescriptionTag("Confirm_scale_order_cancel"));
    public static final MessageSettings CONFIRM_TIF_AND_RESTORE_SIZE_SELECTION = createDefaultTagged(140, "Confirm_TIF_and_Restore_Size_selection", new DescriptionTag("Confirm_tif_with_restore_size_selection"));
    public static final MessageSettings MESSAGE_142 = createDefaultTagged(142, TagConstants.MESSAGE_142_TITLE.getKey(), TagConstants.MESSAGE_142_TEXT);
    /**
     * Calls createTypedWithTags directly with kind 1, unlike createWithTwoTags, which always
     * passes 3.
     */
    public static final MessageSettings CHEAP_TO_REROUTE_WARNING_FOR_AD_ORDER  = createTypedWithTags(143, 1, "Cheap_to_reroute_warning_for_AD_order", TagConstants.CHEAP_TO_REROUTE_AD_ORDER, TagConstants.CHEAP_TO_REROUTE_NOTE);
    public static final MessageSettings MESSAGE_144 = createRepeatable(144, TagConstants.MESSAGE_144_TITLE.getKey(), TagConstants.MESSAGE_144_TEXT);
    public static final MessageSettings MANDATORY_MARKET_CAP_PRICE_PROMPT_NAME = createRepeatable(145, "MandatoryMarketCapPricePromptName", TagConstants.MANDATORY_MARKET_CAP_PRICE);
    public static final MessageSettings BOOK_TRADER_PROHIBITED_FOR_REBATE = createToggled(146, "Book_Trader_prohibited_for_rebate", new DescriptionTag("Book_Trader_prohibited_for_rebate"));
	public static final MessageSettings CONFIRM_PROVIDE_LIQUIDITY_OPTION  = createDefaultTagged(147, "Confirm_Provide_Liquidity_option", new DescriptionTag("Confirm_mark_order_as_Add_Liquidity"));
	public static final MessageSettings NO_SHARES_FOR_SHORT_SCALE_ORDER = createRepeatable(148, "No_shares_for_short_Scale_order", new DescriptionTag("Warning_no_shares_for_short_Scale_order"));
	/**
	 * createUnflagged uses the one-argument constructor and calls setVisible(false) before
	 * register. The UI name "Show_if_no_mkt_data" is reused by the id 180 entry below.
	 */
	private static final MessageSettings SHOW_IF_NO_MKT_DATA = createUnflagged(149, "Show_if_no_mkt_data");
	private static final MessageSettings SHOW_IF_DELAYED_AVAIL = createUnflagged(150, "Show_if_delayed_avail");
    public static final MessageSettings CHEAP_TO_REROUTE_WARNING_FOR_SCALE_ORDERS  = createTypedWithTags(151, 1, "Cheap_to_reroute_warning_for_Scale_orders", TagConstants.CHEAP_TO_REROUTE_SCALE_ORDERS, TagConstants.CHEAP_TO_REROUTE_NOTE);
	public static final MessageSettings BASKET_OMS_ORDER_CANCEL  = createTagged(152, "Basket_Oms_Order_Cancel", new DescriptionTag("Basket_Oms_Order_Cancel"));
	public static final MessageSettings BASKET_TICKET_CANCEL  = createTagged(153, "Basket_Ticket_Cancel", new DescriptionTag("Basket_Ticket_Cancel"));
	public static final MessageSettings MESSAGE_154 = createSingleTagged(154, TagConstants.MESSAGE_154_TEXT.getKey(), TagConstants.MESSAGE_154_TEXT);
	/**
	 * A MessageMarker registered directly, named after the key of its title tag.
	 */
	public static final MessageSettings MESSAGE_155 = register(new MessageMarker(155), TagConstants.MESSAGE_155_TITLE.getKey());
    public static final MessageSettings CONFIRM_HEDGING_RESET_TITLE = createTagged(156, "Confirm_hedging_reset_title", new DescriptionTag("Confirm_hedging_reset"));
    public static final MessageSettings SHOW_IF_DELAYED_HMDS_AVAIL = createAutoAck(157, "Show_if_delayed_hmds_avail");
    /**
     * createFlagged uses kind 2, then sets flagged and optional. It leaves the reply kind and
     * default reply as the constructor set them.
     */
    public static final MessageSettings BOND_SIZE_INCREMENT_DISCLAIMER = createFlagged(158, "Bond_size_increment_disclaimer", TagConstants.BOND_SIZE_INCREMENT);
    /**
     * createTaggedFlagged uses kind 3, then sets reply kind 2, optional, flagged and the given
     * default reply, here true.
     */
    public static final MessageSettings BOND_SIZE_INCREMENT_DISCLAIMER_API = createTaggedFlagged(159, "Bond_size_increment_disclaimer_api", TagConstants.BOND_SIZE_INCREMENT_API, true);
	public static final MessageSettings MESSAGE_160 = createRepeatable(160, TagConstants.MESSAGE_160_TITLE.getKey(), TagConstants.MESSAGE_160_TEXT);
	public static final MessageSettings CONFIRM_HELP_UPDATE = createDefaultTagged(161, "Confirm_help_update", new DescriptionTag("Confirm_help_update_msg"));
    public static final MessageSettings MESSAGE_162 = createRepeatable(162, TagConstants.MESSAGE_162_TITLE.getKey(), TagConstants.MESSAGE_162_TEXT);
    public static final MessageSettings REQUEST_REUTERS_SUBSCRIPTION = createTaggedBoolean(163, "Request_Reuters_Subscription", new DescriptionTag("Request_Reuters_Subscription_Msg"),true);
    public static final MessageSettings MESSAGE_164 = createRepeatable(164, TagConstants.MESSAGE_164_TITLE.getKey(), TagConstants.MESSAGE_164_TEXT);
    public static final MessageSettings MESSAGE_165 = createSingleTagged(165, TagConstants.MESSAGE_165_TITLE.getKey(), TagConstants.MESSAGE_165_TEXT);
    public static final MessageSettings REQUEST_WSH_SUBSCRIPTION = createTaggedBoolean(166, "Request_WSH_Subscription", new DescriptionTag("Request_WSH_Subscription_Msg"), true);
    public static final feature.spread.SpreadMessageSettings MESSAGE_167 = (feature.spread.SpreadMessageSettings)register(new feature.spread.SpreadMessageSettings(167), TagConstants.SPREAD_MESSAGE_TITLE.getKey());
    public static final MessageSettings COMBO_ORDER_WIPEOUT = createTagged(168, "Combo_Order_Wipeout", new DescriptionTag("Combo_Order_Wipeout"));
    public static final MessageSettings COMBO_FIELDS_WIPEOUT = createTagged(169, "Combo_Fields_Wipeout", new DescriptionTag("Combo_Fields_Wipeout"));
    public static final MessageSettings MESSAGE_170 = createTagged(170, TagConstants.MESSAGE_170_TEXT.getKey(), TagConstants.MESSAGE_170_TEXT);
    public static final MessageSettings PRICE_DIFFERENCE_WARNING_NAME = createRepeatable(171, "Price_difference_warning_name", new DescriptionTag("Price_difference_warning"));
    public static final MessageSettings MESSAGE_172 = createSingleTagged(172, TagConstants.MESSAGE_172_TEXT.getKey(), TagConstants.MESSAGE_172_TEXT);
    public static final MessageSettings SLAL_REDUCED_TITLE = createSingleTagged(173, "Slal_reduced_title", TagConstants.DEFAULT_DESCRIPTION);
    public static final MessageSettings SLAL_REDUCED2_TITLE = createSingleTagged(174, "Slal_reduced2_title", TagConstants.DEFAULT_DESCRIPTION);
    /**
     * The id 114 is out of numeric order, and createCustom builds a ReducedFutureSettings with
     * kind 1. Since the map is keyed by id, declaration order does not matter to get.
     */
    public static final MessageSettings SLAL_REDUCED_FUTURE_TITLE = createCustom(114, "Slal_reduced_future_title", TagConstants.DEFAULT_DESCRIPTION);
    public static final MessageSettings ADVISOR_REDUCED_TITLE = createSingleTagged(175, "Advisor_reduced_title", TagConstants.DEFAULT_DESCRIPTION);
    public static final MessageSettings ROUTE_REDUCED_TITLE = createSingleTagged(176, "Route_reduced_title", TagConstants.DEFAULT_DESCRIPTION);
    public static final MessageSettings SCALE_STARTING_PRICE_WARNING_NAME = createRepeatable(177, "Scale_starting_price_warning_name", new DescriptionTag("Scale_starting_price_warning"));
    public static final MessageSettings REQUEST_MOODY_SUBSCRIPTION = createTaggedFlagged(178, "Request_Moody_Subscription", new DescriptionTag("Request_Moody_Subscription_Msg"), false);
    public static final MessageSettings UNEXPECTED_TRADE_MSG = createRepeatable(179, "Unexpected_trade_msg", new DescriptionTag("Unexpected_trade_warning"));
	public static final MessageSettings SHOW_IF_NO_MKT_DATA_2 = createAutoAck(180, "Show_if_no_mkt_data");
	public static final MessageSettings SHOW_IF_DELAYED_AVAIL_2 = createAutoAck(181, "Show_if_delayed_avail");
	/**
	 * The id 133 is declared far from its numeric neighbours. Uniqueness of ids is checked only by
	 * register's duplicate warning.
	 */
	public static final MessageSettings COMBO_NATIVE_OR_SMART_NAME = createTagged(133, "Combo_Native_Or_Smart_Name", new DescriptionTag("Combo_Native_Or_Smart"));
	public static final MessageSettings COMBO_NATIVE_OR_SMART_EFP_NAME = createTagged(182, "Combo_Native_Or_Smart_EFP_Name", new DescriptionTag("Combo_Native_Or_Smart_EFP"));
	public static final MessageSettings CONFIRM_SCALE_STARTING_PRICE_CHANGE = createTagged(183, "Confirm_scale_starting_price_change", new DescriptionTag("Scale_starting_price_change_message"));
	public static final MessageSettings CONFIRM_SCALE_PRICE_INCREMENT_CHANGE = createTagged(184, "Confirm_scale_price_increment_change", new DescriptionTag("Scale_price_increment_change_message"));
	public static final MessageSettings CONFIRM_SCALE_INITIAL_COMPONENT_SIZE_CHANGE = createTagged(185, "Confirm_scale_initial_component_size_change", new DescriptionTag("Scale_initial_component_size_change_message"));
    public static final MessageSettings MESSAGE_186 = createTagged(186, TagConstants.MESSAGE_186_TITLE.getKey(), TagConstants.DEFAULT_DESCRIPTION);
    public static final MessageSettings CONFIRM_CONFLICTING_OCA_NAME = createTagged(187, "Confirm_conflicting_OCA_name", new DescriptionTag("Conflicting_OCA_name_message"));
    public static final MessageSettings CONFIRM_SCALE_RANDOMIZE_SIZE = createTagged(188, "Confirm_scale_randomize_size", new DescriptionTag("Confirm_scale_randomize_size_txt"));
    public static final MessageSettings MAX_COLUMN_SIZE_INCREMENT_DISCLAIMER = createFlagged(189, "Max_column_size_increment_disclaimer", TagConstants.MAX_COLUMN_SIZE_INCREMENT);
    public static final MessageSettings SMART_ROUTED_EFP_WARNING_NAME = createRepeatable(190, "Smart_routed_EFP_warning_name", new DescriptionTag("Smart_routed_EFP_warning"));
    /**
     * PermissionMessageSettings takes its own second argument, here 1. The entries from 197 on
     * pass 3, and id 200 also passes true.
     */
    public static final scanner.permission.PermissionMessageSettings SCANNER_FILTER_PERMISSION_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(191, 1), "Scanner_Filter_Permission_Title");
    public static final scanner.permission.PermissionMessageSettings SCANNER_SCANTYPE_PERMISSION_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(192, 1), "Scanner_Scantype_Permission_Title");
    public static final MessageSettings CONFIRM_CLOSE_SELECTED_POSITIONS_FA = createTaggedAuto(193, "Confirm_close_selected_positions_fa", new DescriptionTag("Close_Portion_Of_Selected_Sure_FA"));
    public static final MessageSettings CONFIRM_CLOSE_SELECTED_POSITIONS = createTagged(194,"Confirm_close_selected_positions", new DescriptionTag("Close_Portion_Of_Selected_Sure"));
    public static final MessageSettings CONFIRM_CLOSE_ALL_POSITIONS_FA = createTaggedAuto(195, "Confirm_close_all_positions_fa", new DescriptionTag("Close_Portion_Of_All_Sure_FA"));
    public static final MessageSettings CONFIRM_CLOSE_ALL_POSITIONS = createTagged(196,"Confirm_close_all_positions", new DescriptionTag("Close_Portion_Of_All_Sure"));
    public static final scanner.permission.PermissionMessageSettings SCANNER_SCANTYPE_DISABLED_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(197, 3), "Scanner_Scantype_Disabled_Title");
    public static final MessageSettings CONFIRM_FX_CONVERSION_TITLE = createTagged(198, "Confirm_FX_Conversion_title", TagConstants.FX_CONVERSION);
    public static final MessageSettings MESSAGE_199 = createRepeatable(199, TagConstants.MESSAGE_199_TEXT.getKey(), TagConstants.MESSAGE_199_TEXT);
    public static final scanner.permission.PermissionMessageSettings CONFIRM_QUERY_DISABLED_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(200, 3, true), "Confirm_Query_Disabled_Title");
    public static final scanner.permission.PermissionMessageSettings SCANNER_FILTER_DISABLED_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(201, 3), "Scanner_Filter_Disabled_Title");
    public static final scanner.permission.PermissionMessageSettings SCANNER_LOCATION_RESTRICTED_TITLE = (scanner.permission.PermissionMessageSettings)register(new scanner.permission.PermissionMessageSettings(202, 3), "Scanner_Location_Restricted_Title");
    public static final MessageSettings EXPAND_ACTIVITY_PANEL_TITLE = createDefaultTagged(203, "ExpandActivityPanelTitle", TagConstants.EXPAND_ACTIVITY_PANEL);
    public static final MessageSettings EXISTING_OPTION_ROLLOVER_ORDER = createTagged(204, "Existing_option_rollover_order", new DescriptionTag("Existing_option_rollover_order_message"));
    public static final MessageSettings EXISTING_OPTION_WRITE_ORDER = createTagged(205, "Existing_option_write_order", new DescriptionTag("Existing_option_write_order_message"));
    public static final MessageSettings CMREJECT_REDUCED_TITLE = createSingleTagged(206, "Cmreject_reduced_title", TagConstants.DEFAULT_DESCRIPTION);
    /**
     * createTaggedNotGroupable registers through createTagged and then calls setGroupable(false)
     * on the registered object.
     */
    public static final MessageSettings CONTRACT_SINGLE_DESC_INTRO_TITLE = createTaggedNotGroupable(207, "Contract_single_desc_intro_title", TagConstants.CONTRACT_SINGLE_DESC_INTRO);
    public static final MessageSettings CONTRACT_TRIPLET_INTRO_TITLE = createTaggedNotGroupable(208, "Contract_triplet_intro_title", TagConstants.CONTRACT_TRIPLET_INTRO);
    public static final MessageSettings TYPE_CHANGE = createBoolean(209, "Monitored_order_type_change");
    public static final MessageSettings CONFIG_NOTICE = createBoolean(210, "Config_notice");
    public static final MessageSettings STATUS = createBoolean(211, "Session_status");
    public static final MessageSettings LEGACY_SETTINGS_NOTICE = createBoolean(212, "Legacy_settings_notice");
    public static final MessageSettings SIZE_DISPLAY_NOTICE = createBoolean(213, "Size_display_notice");
    public static final MessageSettings SIZE_DISPLAY_WARNING = createSimple(214, "Size_display_warning");
    /**
     * This is the last registration. Every constant above has been put into messagesById by the
     * time class initialization reaches the aliases below.
     */
    public static final MessageSettings SIZE_DISPLAY_RESTART = createBoolean(215, "Size_display_restart");

    /**
     * The names the rest of the program reads these messages under.
     */
    public static final ResizablePopup SETTINGS_RECOVERY = CONFIRM_SETTINGS_RECOVERY_NAME;
    /**
     * Each alias holds a reference to the same object as its source constant, so a setting changed
     * through either name is seen through both.
     */
    public static final MessageSettings RESET_API_ORDER_IDS = CONFIRM_RESET_API_ORDER_IDS;
    public static final MessageSettings MARKET_CAP_TYPES = CONFIRM_MARKET_CAP_MESSAGE;
    public static final MessageSettings MANDATORY_CAP_EXCHANGES = MANDATORY_CAP_PRICE_PROMPT_NAME;
    public static final MessageSettings ACTIVITY_RESIZE = EXPAND_ACTIVITY_PANEL_TITLE;
    public static final MessageSettings STYLED_DESCRIPTION = CONTRACT_SINGLE_DESC_INTRO_TITLE;
    public static final MessageSettings UNDERLYING_COLUMN = CONTRACT_TRIPLET_INTRO_TITLE;
    public static final MessageSettings closeCurrencyMessage = CONFIRM_CLOSE_CASH_POS;
    public static final MessageSettings closeAllMessage = CONFIRM_CLOSE_ALL_CASH_POS;
    public static final MessageSettings PAIR_PROMPT = CONFIRM_FX_CELL_REPLACE_TITLE;
    public static final MessageSettings SWITCH_CONFIRMATION = CONFIRM_REUSE_DEEP_DATA_DESC;
    public static final MessageSettings WINDOW_LIMIT = OPEN_MORE_DEEP_RECORD_FRAMES_THAN_ALLOWED_HEADER;
    /**
     * Points at the registered, visible id 180 entry, not at the private id 149 entry with the
     * same UI name.
     */
    public static final MessageSettings SUBSCRIBE_PROMPT = SHOW_IF_NO_MKT_DATA_2;
    public static final MessageSettings SUBSCRIPTIONS = REQUEST_REUTERS_SUBSCRIPTION;
    /**
     * FUNDAMENTALS and SUBSCRIPTIONS both refer to the id 163 object.
     */
    public static final MessageSettings FUNDAMENTALS = REQUEST_REUTERS_SUBSCRIPTION;
    public static final MessageSettings TANGIBLE_BOOK_VALUE_SUBSCRIPTION = REQUEST_MOODY_SUBSCRIPTION;
    public static final MessageSettings HISTORICAL_QUERY = SHOW_IF_DELAYED_HMDS_AVAIL;
    public static final MessageSettings ORDER_PREVIEW = CONFIRM_OPTION_EXERCISE;
    public static final MessageSettings SLB_REBATE_CONTRACT = BOOK_TRADER_PROHIBITED_FOR_REBATE;
    public static final MessageSettings settings = STOP_PRICE_INVALID;
    public static final MessageSettings replaceOrder = CONFIRM_ACTIVE_ORDER_MODIFY_TITLE;
    /**
     * Made by LocalizedMessage.create, not by a factory, so it is not in messagesById and get, all
     * and anyEnabled never see it.
     */
    public static final Message DEFAULT_MESSAGE = LocalizedMessage.create("Default_message");

    /** Refreshes the message shown now (after a look and feel change). */
    public static final MessageDispatcher instance = new MessageDispatcher(new jutils.MessageHost());

    /**
     * Kind 3 tagged registration. createTaggedNotGroupable and createTaggedAuto build on this
     * method, so changing it changes them too.
     */
    private static MessageSettings createTagged(int latelyAdded, String uiName,   DescriptionTag descTag){
		return createTypedTagged(latelyAdded, 3, uiName,   descTag);
	}
    
    /**
     * Each setter runs on the already-registered object after createTypedTagged returns, so the
     * map entry gets every change.
     */
    private static MessageSettings createTaggedFlagged(int latelyAdded, String uiName,   DescriptionTag descTag, boolean defaultValue){
		MessageSettings setting = createTypedTagged(latelyAdded, 3, uiName, descTag);
		setting.setReplyKind(2);
		setting.setOptional(true);
		setting.setFlagged(true);
		setting.setDefaultReply(defaultValue);
		return setting;
	}
	
	/**
	 * Unlike createTaggedFlagged, this neither marks the setting optional nor flags it; it only
	 * sets reply kind 2 and the default reply.
	 */
	private static MessageSettings createTaggedBoolean(int latelyAdded, String uiName,   DescriptionTag descTag, boolean defaultReply){
		MessageSettings setting = createTypedTagged(latelyAdded, 3, uiName,   descTag);
		setting.setReplyKind(2);
		setting.setDefaultReply(defaultReply);
		return setting;
	}
	
	/**
	 * Because createTagged registers first, setGroupable(false) affects the object already stored
	 * in the map.
	 */
	private static MessageSettings createTaggedNotGroupable(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings setting =  createTagged(latelyAdded, uiName,   descTag);
		setting.setGroupable(false);
		return setting;
	}
	
	/**
	 * This is the only factory here that sets reply kind 3.
	 */
	private static MessageSettings createTaggedCounted(int latelyAdded, String uiName,   DescriptionTag descTag, boolean defaultReply){
		MessageSettings setting = createTypedTagged(latelyAdded, 3, uiName,   descTag);
		setting.setReplyKind(3);
		setting.setDefaultReply(defaultReply);
		return setting;
	}
	
	/**
	 * Same as createTagged, with the default reply then set to true.
	 */
	private static MessageSettings createTaggedAuto(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings setting =  createTagged(latelyAdded, uiName, descTag);
		setting.setDefaultReply(true);
		return setting;
	}
	
	/**
	 * The description tag is always null here, and messageType goes in as the fourth constructor
	 * argument with kind 1.
	 */
	private static MessageSettings createWithValue(int latelyAdded, String uiName, final int messageType){
		return register(new MessageSettings(latelyAdded, 1, null,  messageType), uiName);
	}
	
	/**
	 * Always passes false, so setCreate(false) is called on the setting.
	 */
	private static MessageSettings createDefaultTagged(int latelyAdded, String uiName,   DescriptionTag descTag){
		return createTaggedWithFlag(latelyAdded, uiName, descTag, false);
    }

    /**
     * Builds with kind 3, the given tag and -1, then calls setCreate before register. The map
     * therefore receives the object already configured.
     */
    private static MessageSettings createTaggedWithFlag(int latelyAdded, String uiName,   DescriptionTag descTag, boolean create){
		MessageSettings setting =  new MessageSettings(latelyAdded, 3, descTag, -1);
		setting.setCreate(create);
		return  register(setting, uiName) ;
	}
	
	/**
	 * A fixed-kind 3 wrapper around createTypedWithTags.
	 */
	private static MessageSettings createWithTwoTags(int latelyAdded, String uiName,   DescriptionTag descTag1, DescriptionTag descTag2){
		return  createTypedWithTags(latelyAdded, 3, uiName, descTag1, descTag2);
	}
	
	/**
	 * Kind 1 with two tags, then the default reply is set to true.
	 */
	private static MessageSettings createBooleanWithTags(int latelyAdded, String uiName,   DescriptionTag descTag1, DescriptionTag descTag2){
		MessageSettings setting =  createTypedWithTags(latelyAdded, 1, uiName, descTag1, descTag2);
		setting.setDefaultReply(true);
		return  setting;
	}
	
	/**
	 * Kind 2 with one tag. createRepeatableBoolean builds on it.
	 */
	private static MessageSettings createRepeatable(int latelyAdded, String uiName,   DescriptionTag descTag){
		return  createTypedTagged(latelyAdded, 2, uiName,   descTag);
	}
	
	/**
	 * Sets the default reply to true after createRepeatable has registered the setting.
	 */
	private static MessageSettings createRepeatableBoolean(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings message = createRepeatable(latelyAdded, uiName,   descTag);
		message.setDefaultReply(true);
		return message;
	}
	
	/**
	 * Kind 2 with one tag, marked optional but not flagged; createFlagged also sets the flag.
	 */
	private static MessageSettings createNoDefault(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings message = createTypedTagged(latelyAdded, 2, uiName,   descTag);
		message.setOptional(true);
		return  message;
	}
	
	/**
	 * Marks the setting both flagged and optional after a kind 2 registration.
	 */
	private static MessageSettings createFlagged(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings message = createTypedTagged(latelyAdded, 2, uiName,   descTag);
		message.setFlagged(true);
		message.setOptional(true);
		return  message;
	}
	
	/**
	 * Kind 2 with no tag, through the two-argument constructor.
	 */
	private static MessageSettings createSimple(int latelyAdded, String uiName){
		return  createTypedSimple(latelyAdded, 2, uiName);
	}
	
	/**
	 * Kind 1 with one tag, then marked optional.
	 */
	private static MessageSettings createOptional(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings message =  createTypedTagged(latelyAdded, 1, uiName,   descTag);
		message.setOptional(true);
		return  message;
	}
	
	/**
	 * Kind 1 with no tag. It differs from createSimple only in the kind passed.
	 */
	private static MessageSettings createBoolean(int latelyAdded,   String uiName){
		return  createTypedSimple(latelyAdded, 1, uiName);
	}
	
	/**
	 * Kind 1 with one tag. Unlike createToggled, it leaves the default reply unchanged.
	 */
	private static MessageSettings createSingleTagged(int latelyAdded, String uiName,   DescriptionTag descTag){
		return createTypedTagged(latelyAdded, 1, uiName, descTag);
	}
	
	/**
	 * Kind 1 with one tag, with the default reply set to true.
	 */
	private static MessageSettings createToggled(int latelyAdded, String uiName,   DescriptionTag descTag){
		MessageSettings setting = createTypedTagged(latelyAdded, 1, uiName,   descTag);
		setting.setDefaultReply(true);
		return setting ; 		
	}
	
	/**
	 * Shared end point for most single-tag factories. It builds the three-argument object and
	 * hands it straight to register.
	 */
	private static MessageSettings createTypedTagged(int latelyAdded, int messageKind, String uiName,   DescriptionTag descTag){
		return  register(new MessageSettings(latelyAdded, messageKind, descTag), uiName);
	}
	
	/**
	 * The only factory that builds a ReducedFutureSettings; it always passes kind 1.
	 */
	private static MessageSettings createCustom(int latelyAdded, String uiName,   DescriptionTag descTag){
		return  register(new ReducedFutureSettings(latelyAdded, 1, descTag), uiName);
	}
	
	/**
	 * Shared end point for the two-tag factories; the caller chooses the kind.
	 */
	private static MessageSettings createTypedWithTags(int latelyAdded, int messageKind, String uiName,   DescriptionTag descTag1,   DescriptionTag descTag2){
		return  register(new MessageSettings(latelyAdded, messageKind, descTag1, descTag2), uiName);
	}
	
	/**
	 * Uses the one-argument constructor, so only the id and UI name are set here.
	 */
	private static MessageSettings createAutoAck(int latelyAdded, String uiName){
		return  register(new MessageSettings(latelyAdded), uiName);
	}
	
    /**
     * setVisible(false) runs before register, so the object enters the map already hidden.
     */
    private static MessageSettings createUnflagged(int latelyAdded, String uiName){
        MessageSettings setting = new MessageSettings(latelyAdded);
		setting.setVisible(false);
		return  register(setting, uiName);
    }

    /**
     * The cast holds only because register returns its argument unchanged and that argument is a
     * RecoveryPopup.
     */
    private static ResizablePopup createPermission(int latelyAdded, String uiName){
		return  (ResizablePopup)register(new RecoveryPopup(latelyAdded), uiName);
	}
	
	/**
	 * Builds the two-argument object for createSimple and createBoolean.
	 */
	private static MessageSettings createTypedSimple(int latelyAdded, int messageKind, String uiName){
		return  register(new MessageSettings(latelyAdded, messageKind), uiName);
	}
	
	/**
	 * HashMap.put returns the previous value for the key, so a non-null result means the id was
	 * already taken. The new object replaces the old one in the map, although any field holding
	 * the old object keeps it. The warning is written only when logging is enabled; otherwise the
	 * replacement is silent. The UI name is set after insertion on the same object the caller
	 * receives.
	 */
	private static MessageSettings register(MessageSettings setting, String uiName){
	    if(messagesById.put(new Integer(setting.getId()), setting) != null && StringUtils.isLoggingEnabled()){
	        StringUtils.warn("Duplicate id for the message [" + setting.getId() + ", " +  setting.getDescription() + "] ");
		}
		// Every factory passes through here, so every registered setting gets its UI name set,
		// including the null-tag and one-argument cases.
		setting.setUiName(uiName);
		return setting;
	}
	
	/**
	 * Boxes the id to match the map's Integer keys. An id that was never registered gives null,
	 * and for a duplicated id the most recently registered object wins.
	 */
	public static MessageSettings get(final int id){
		return (MessageSettings)messagesById.get(new Integer(id));
	}
	
	/**
	 * Copies the current values into a new array typed MessageSettings[] through the zero-length
	 * array argument, so later map changes do not alter the result. The order is the HashMap's
	 * iteration order, not id or declaration order.
	 */
	public static MessageSettings[] all(){
		return (MessageSettings[])messagesById.values().toArray(new MessageSettings[0]);
	}
	
	// true as soon as one registered message is not disabled
	public static boolean anyEnabled(){
		// Starts false, so an empty registry returns false. For example, with three settings where
		// only the second is not disabled, the loop sets result false, then true, and breaks
		// before the third.
		boolean result = false;
		for(Iterator i = messagesById.values().iterator(); i.hasNext() ;  ){
			result = !((MessageSettings)i.next()).isDisabled();
			if (result) break;
		}
		return result; 
	}
	
    
	/**
	 * Wraps the arguments in a ShowMessageTask and passes it to StringUtils.invokeLater instead of
	 * running it on the calling thread.
	 */
	public static void show(jfix.AppFrame frame, MessageSettings messageSettings, boolean active) {
	    StringUtils.invokeLater(new ShowMessageTask(messageSettings, active, frame));		
	}
	
	/**
	 * Package-private and returns the live set, not a copy, so callers in this package share its
	 * contents.
	 */
	static Set getNames(){
		return messageNames;
	}

	/** The registry as an object, for the chart module's postContract. */
	public static final Messages INSTANCE = new Messages();

	/** A contract posted by the charts (ChartHooks.postContract): no file shows a message for it, so it is logged. */
	public void post(Object item) {
		// String concatenation turns a null item into the text "null", so null does not fail here.
		StringUtils.log("Posted to messages: " + item);
	}
	

	/** Opens the shared messages view: the configuration window at its Messages page, over the main window. */
	public void show() {
		// Looks up the "Messages" node by name and opens the configuration frame at that node's
		// id, owned by the main frame.
		feature.configure.ConfigurationManager manager = jclient.AppContext.getInstance().getConfigurationManager();
		manager.openFrame(manager.findNodeByName("Messages").getId(), jclient.AppContext.getMainFrame());
	}


	/**
	 * Shows a message that hides itself: an information window over the main window that closes after
	 * five seconds unless the user closes it first.
	 */
	public void simulate() {
		StringUtils.invokeLater(new Runnable() {
			public void run() {
				// INFORMATION_MESSAGE selects the option pane's information style. createDialog
				// below wraps the pane in a dialog titled "Message".
				final javax.swing.JOptionPane pane = new javax.swing.JOptionPane("Simulated auto hide message", javax.swing.JOptionPane.INFORMATION_MESSAGE);
				jclient.AppContext app = jclient.AppContext.getInstance();
				// If AppContext.getInstance() returns null, the dialog gets no owner frame rather
				// than failing on the lookup.
				final javax.swing.JDialog dialog = pane.createDialog(app == null ? null : app.getMainFrame(), "Message");
				// A non-modal dialog lets setVisible return, so run finishes while the dialog
				// stays on screen.
				dialog.setModal(false);
				// Swing Timer delays are in milliseconds, so 5000 is the five seconds. The
				// listener only disposes the dialog.
				javax.swing.Timer timer = new javax.swing.Timer(5000, new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						dialog.dispose();
					}
				});
				// Without setRepeats(false), the timer would call dispose every five seconds
				// instead of once.
				timer.setRepeats(false);
				// The timer starts before the dialog is shown, so the five seconds count from just
				// before it appears.
				timer.start();
				dialog.setVisible(true);
			}
		});
	}

	/**
	 * Cached by getActions; it stays null until the first call.
	 */
	private trader.action.MenuItemSource actions;

	/** The shared Messages item: it opens the messages view (show). */
	public synchronized trader.action.MenuItemSource getActions() {
		// Builds the item on the first call only. Because the method is synchronized, concurrent
		// first calls cannot create two items, and every caller gets the same MenuItemSource.
		if (actions == null) {
			// The label comes from ji18n.Language.getString("Messages"), read once when the item
			// is built.
			javax.swing.JMenuItem item = new javax.swing.JMenuItem(ji18n.Language.getString("Messages"));
			item.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Calls this object's show(), the no-argument version that opens the
					// configuration window, not the static show.
					show();
				}
			});
			actions = new trader.action.MenuItemSource(item);
		}
		return actions;
	}
}
