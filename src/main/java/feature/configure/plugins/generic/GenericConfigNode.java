/*
 * A configuration-tree node built on Swing's DefaultMutableTreeNode. It adds a path-based
 * identity, a settings panel built on demand, and recursive save, apply (setActive), reset and
 * reload over its subtree. Each node has two parent links: the Swing parent, set by add and
 * insert, and its own parentNode, set by the constructor or setParentNode. Path, display name,
 * scope, access rule and event bubbling follow parentNode; tree-model listeners and getRoot follow
 * the Swing parent. Many methods branch on the static traversalCount, and the descriptions here
 * cover the zero case.
 */
package feature.configure.plugins.generic;

import trader.common.TitleButtonIcon;
import feature.configure.ConfigActions;
import feature.configure.ConfigChangeSource;
import feature.configure.ConfigNode;
import feature.configure.ConfigNodeAction;
import feature.configure.ConfigTreeModel;
import feature.configure.ConfigurationRegistry;
import feature.configure.NodeMenu;
import feature.configure.NodePanelProvider;
import feature.configure.SelectionGuard;
import feature.configure.TreeNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.panels.generic.SkippedPanel;
import feature.configure.plugins.custom.CustomConfigDialog;
import feature.search.recorder.SearchRecorder;
import feature.selector.FeatureCatalog;
import feature.ui.UiPanelOwner;

import java.awt.Dimension;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import jclient.AppContext;

import ji18n.Language;

import jhelp.HelpMappings;

import jutils.ChangeListenerList;
import jutils.StringUtils;


import trader.common.tag.TagConstants;

import trader.configuration.ConfigurationEntry;

import obtator.jutils.AppFlags;
import obtator.trader.common.ClosablePanel;

public class GenericConfigNode extends DefaultMutableTreeNode implements TreeNode, ConfigActions, UiPanelOwner, ConfigNode, ConfigChangeSource {

   /**
    * setName puts this separator between the parent's path and the child's name, writing the same
    * character as a literal, so "Hotkeys" under "Configuration" gets the path
    * "Configuration#Hotkeys".
    */
   public static final String PATH_SEPARATOR = "#";
   /**
    * These description strings are computed once, when the class is initialized, not per node.
    */
   protected static final String pagesDesc = Language.a("Pages_Desc");
   protected static final String tradingWindowDesc = Language.a("Trading_Window_Desc");
   protected static final String newsMainDesc = Language.a("News_Main_Desc");
   protected static final String layoutDesc = Language.a("Layout_Desc");
   protected static final String orderDesc = Language.a("Order_Desc");
   protected static final String messagesDesc = Language.a("Messages_Desc");
   protected static final String bookTraderDesc = Language.a("Book_Trader_Desc");
   protected static final String optionTraderDesc = Language.a("Option_Trader_Desc");
   protected static final String marketDepthDesc = Language.a("Market_Depth_Desc");
   protected static final String basketTraderDesc = Language.a("Basket_Trader_Desc");
   protected static final String blotterDesc = Language.a("Blotter_Desc");
   protected static final String slbDesc = Language.a("SLB_Desc");
   protected static final String fxPriceDesc = Language.a("FX_Price_Desc");
   protected static final String scannerDesc = Language.a("Scanner_Desc");
   protected static final String chartDesc = Language.a("Chart_Desc");
   protected static final String alertsDesc = Language.a("Alerts_Desc");
   protected static final String rebalanceDesc = Language.a("Rebalance_Desc");
   protected static final String timeSalesDesc = Language.a("Time_Sales_Desc");
   protected static final String chartTraderDesc = Language.a("Chart_Trader_Desc");
   protected static final String spreadDesc = Language.a("Spread_Desc");
   protected static final String fxDesc = Language.a("Fx_Desc");
   protected static final String oatsReportsDesc = Language.a("Oats_Reports_Desc");
   protected static final String integratedStockDesc = Language.a("Configure_Integrated_Stock_Desc");
   protected static final String algoTraderDesc = Language.a("Algo_Trader_Desc");
   protected static final String yieldOptimizerDesc = Language.a("Yield_Optimizer_Desc");
   protected static final String generalDescription = Language.a("General_Desc");
   protected static final String panelDescription = Language.a("Panel_Desc");
   /**
    * Tag names for tree nodes; many of them are also keys in the help map filled below, through
    * which getKey turns a node's tag name into a help id.
    */
   public static final String GLOBAL_CONFIG = "Global_Config";
   public static final String TRADING_TOOLS = "Trading_Tools";
   public static final String INFORMATION_TOOLS = "Information_Tools";
   public static final String CONFIGURATION = "Configuration";
   public static final String DISPLAY = "Display";
   public static final String TRADING_WINDOW = "TradingWindow";
   public static final String NEWS_CONFIGURATION = "News_Configuration";
   public static final String SCANNER = "Scanner";
   public static final String GENERAL_SETTINGS = "GeneralSettings";
   public static final String VOL_SETTINGS = "VOLSettings";
   public static final String DISPLAY_NODE = "Display";
   public static final String SETTINGS = "Settings";
   public static final String TICKER_ROW = "Ticker_Row";
   public static final String STYLE = "Style";
   public static final String MESSAGES = "Messages";
   public static final String HOTKEYS = "Hotkeys";
   public static final String TOOLBAR = "Toolbar";
   public static final String NEWS_SUPPLIERS = "News_Suppliers";
   public static final String DEFAULT_GIVE_UPS = "DefaultGive-ups";
   public static final String CLEARING_PROFILES = "Clearing_Profiles";
   public static final String SMART_ROUTING = "SmartRouting";
   public static final String SOUND_MANAGER = "SoundManager";
   public static final String BOOK_TRADER_SOUND_MANAGER = "BookTraderSoundManager";
   public static final String QUICK_STOCK_ENTRY_EXCHANGES = "QuickStockEntryExchanges";
   public static final String API_NODE = "API";
   public static final String AUTO_EXPORT = "AutoExport";
   public static final String PLUGINS = "Plugins";
   public static final String LOCK_AND_EXIT = "Lock_and_Exit";
   private static final String PAGES = "Pages";
   public static final String CONFIG_PAGES = "ConfigPages";
   public static final String OTHER_LAYOUTS = "OtherLayouts";
   public static final String OTHER_SCANNER_LAYOUTS = "OtherScannerLayouts";
   public static final String CONFIG_ORDER = "ConfigOrder";
   public static final String CLEARING_ACCOUNTS = "ClearingAccounts";
   public static final String OATS_CHOICES = "OatsChoices";
   /**
    * These take their values from TagConstants, so the help map below is keyed by whatever those
    * constants hold.
    */
   public static final String ORDER_PRESETS_NODE = TagConstants.ORDER_PRESETS.value();
   public static final String TAG_NODE_KB = TagConstants.TAG_NODE_KB.value();
   public static final String FX_PRICE = "FX_Price";
   public static final String BOOK_TRADER = "BookTrader";
   public static final String PORTFOLIO_WINDOW = "Portfolio_Window";
   public static final String OPTION_TRADER = "Option_Trader";
   public static final String ROLLOVER_OPTIONS_NODE = TagConstants.ROLLOVER_OPTIONS.value();
   public static final String WRITE_OPTIONS_NODE = TagConstants.WRITE_OPTIONS.value();
   public static final String MARKET_DEPTH = "Market_Depth";
   public static final String BASKET_TRADER_NODE = "BasketTraderNode";
   public static final String BLOTTER_NODE = "Blotter";
   public static final String VOLATILITY_TRADER_NODE = "VolatilityTraderNode";
   public static final String SCANNER_LAYOUT = "ScannerLayout";
   public static final String TRADE_SUMMARY_LAYOUT = "TradeSummaryLayout";
   public static final String BASKET_TRADER_LAYOUT = "BasketTraderLayout";
   public static final String CHARTS = "Charts";
   public static final String TIME_SALES = "Time-Sales";
   public static final String CHART_TRADER = "Chart_Trader";
   public static final String ALERTS = "Alerts";
   public static final String REBALANCE = "Rebalance";
   public static final String CD_TAG_NODE = TagConstants.CD_TAG.value();
   public static final String ADVISOR = "Advisor";
   public static final String ACCOUNT_WINDOW = "AccountWindow";
   public static final String PORTFOLIO_COLUMNS = "Portfolio_Columns";
   public static final String FX_PORTFOLIO_COLUMNS = "FX_Portfolio_Columns";
   public static final String MARKET_VALUE_COLUMNS = "Market_Value_Columns";
   public static final String MARKET_VALUE = "Market_Value";
   public static final String SUMMARY_COLUMNS = "Summary_Columns";
   public static final String MARKET_VALUE_SUMMARY_COLUMNS = "Market_Value_Summary_Columns";
   public static final String DEFAULT_ACCOUNT = "Default_Account";
   public static final String CUSTOMER_PANEL = "Customer_Panel";
   public static final String SPREAD_TRADER = "Spread_Trader";
   public static final String FX_TRADER_NODE = TagConstants.FX_TRADER.value();
   public static final String FX_CELL_COLORS = "FX_Cell_Colors";
   /**
    * Holds the same string as BLOTTER_NODE, so both reach the single "Blotter" help entry.
    */
   public static final String BLOTTER = "Blotter";
   public static final String FUNDAMENTALS = "Fundamentals";
   public static final String STK = "stk";
   public static final String EQ_TAG_NODE = TagConstants.EQ_TAG.value();
   public static final String KG_TAG_NODE = TagConstants.KG_TAG.value();
   public static final String ALGO_TRADER = "Algo_Trader";
   public static final String ESIGNAL = "Esignal";
   public static final String STOCK_LOAN_BORROW = "Stock_Loan_Borrow";
   public static final String YIELD_OPTIMIZER = "Yield_Optimizer";
   /**
    * Same values as ROLLOVER_OPTIONS_NODE and WRITE_OPTIONS_NODE above.
    */
   public static final String ROLLOVER_OPTIONS_TAG = TagConstants.ROLLOVER_OPTIONS.value();
   public static final String WRITE_OPTIONS_TAG = TagConstants.WRITE_OPTIONS.value();
   public static final String ACCOUNT_MODELS_PLUGIN = "Account_Models_Plugin";
   public static final String COMPARABLE_BONDS_LAYOUT = "Comparable_Bonds_Layout";
   public static final String QUOTE_MATRIX = "Quote_Matrix";
   public static final String WINDOWS = "Windows";
   public static final String SIMILAR_PRODUCTS = "Similar_Products";
   public static final String ORDERS = "Orders";
   public static final String SELECTOR_GROUP_NODE = FeatureCatalog.FsRootKey.value();
   /** The page a help text's link opens: the feature selector, where hidden features are chosen. */
   public static final String CONFIG_FILE = SELECTOR_GROUP_NODE;
   /**
    * This is the HelpMappings.HELP_IDS map itself, not a copy, so the static block below adds
    * entries to the shared map once this class is initialized.
    */
   private static final HashMap helpMap = HelpMappings.HELP_IDS;
   /**
    * PANEL_PADDING is the margin setPanel adds around a panel's minimum size; the default width
    * and height are what a node reports before a panel or child changes it (the constructor and
    * setPanel write these numbers as literals).
    */
   private static final int PANEL_PADDING = 10;
   private static final int DEFAULT_WIDTH = 684;
   private static final int DEFAULT_HEIGHT = 575;
   /**
    * The settings panel, either built by the first getSettingsPanel call or handed in through
    * setPanel; disposePanel releases it only when it is a ClosablePanel.
    */
   private ConfigRoot panel;
   /**
    * Parent link for path, display name, scope, access rule and event bubbling; it is separate
    * from the Swing parent that add and insert set, so a node should be built with, or given
    * through setParentNode, the same parent it is added to.
    */
   protected GenericConfigNode parentNode;
   private String name;
   private String label;
   /**
    * Parent's path, the separator, then this node's cleaned name; only setName writes it, so
    * renaming an ancestor leaves the paths already stored in descendants unchanged.
    */
   private String path;
   /**
    * Preferred size: starts at 684 x 575, is replaced by the panel's minimum size plus 10 in
    * setPanel, and grows to the largest child's preferred size in addChild and insertChild.
    */
   private int height;
   private int width;
   /**
    * Change listeners that receive this node's TreeChangeEvents and, through addPlugin's bubbling,
    * those of every descendant whose parentNode chain leads here.
    */
   private final ChangeListenerList listeners = new ChangeListenerList();
   private String displayName;
   /**
    * Tree models; addTreeListener forwards upward, so normally only the node without a Swing
    * parent fills this set.
    */
   private final HashSet treeListeners = new HashSet();
   private boolean filtered;
   /**
    * Guard that checkAccess consults; when unset, getAccessRule copies the nearest ancestor's
    * guard into it.
    */
   private SelectionGuard accessRule;
   /**
    * Read back by isActive and cleared by clearExclusive and clearAndReset.
    */
   private boolean exclusive;
   /**
    * The constructor's isGlobal flag; isGlobalScope uses only the top node's value.
    */
   private boolean defaultFlag;
   private boolean editable;
   private boolean panelCreated;
   private boolean initialized;
   private boolean open;
   /**
    * A single popup shared by every node, built by the first getMenu call.
    */
   private static NodeMenu nodeMenu;
   /**
    * Static switch read by most traversal methods: while it is zero they take their normal branch.
    * reset raises it whenever AppFlags.traversalToggle is set, and a non-zero value changes those
    * methods' results for every node at once.
    */
   public static int traversalCount;

   static {
      // Runs once at class initialization; keys are tag names as tagName returns them, and values
      // are the ids getKey hands out, e.g. tag "BookTrader" gives
      // "usersguidebook_specializedorderentry_booktrader_htm".
      helpMap.put("Configuration", "usersguidebook_configuretws_using_global_configuration_htm");
      helpMap.put("GeneralSettings", "usersguidebook_configuretws_using_global_configuration_htm");
      helpMap.put("Settings", "usersguidebook_configuretws_display_settings_htm");
      helpMap.put("Style", "usersguidebook_configuretws_configure_style_settings_htm");
      helpMap.put("Hotkeys", "usersguidebook_configuretws_assign_hotkeys_htm");
      helpMap.put("Toolbar", "usersguidebook_configuretws_toolbar_configuration_htm");
      helpMap.put("Messages", "usersguidebook_configuretws_display_tws_messages_htm");
      helpMap.put("SmartRouting", "usersguidebook_configuretws_configure_smartrouting_directives_htm");
      helpMap.put("SoundManager", "usersguidebook_realtimeactivitymonitoring_assign_sounds_to_events_htm");
      helpMap.put("QuickStockEntryExchanges", "usersguidebook_getstarted_use_quick_data_htm");
      helpMap.put("API", "usersguidebook_configuretws_enable_api_connections_htm");
      helpMap.put("AutoExport", "usersguidebook_configuretws_configure_auto_export_htm");
      helpMap.put("Plugins", "usersguidebook_technicalanalytics_chart_indicators_htm");
      helpMap.put("Lock_and_Exit", "usersguidebook_configuretws_configure_lock_and_exit_parameters_htm");
      helpMap.put("TradingWindow", "usersguidebook_configuretws_page_layout_htm");
      helpMap.put("Pages", "usersguidebook_menus_page_menu_htm");
      helpMap.put("ConfigPages", "usersguidebook_configuretws_page_layout_htm");
      helpMap.put("OtherLayouts", "usersguidebook_configuretws_page_layout_htm");
      helpMap.put("ConfigOrder", "usersguidebook_specializedorderentry_basic_htm");
      helpMap.put(ORDER_PRESETS_NODE, "usersguidebook_configuretws_create_order_presets_htm");
      helpMap.put("BookTrader", "usersguidebook_specializedorderentry_booktrader_htm");
      helpMap.put("Option_Trader", "usersguidebook_specializedorderentry_optiontrader_htm");
      helpMap.put(ROLLOVER_OPTIONS_NODE, "usersguidebook_specializedorderentry_rolloveroptions_htm");
      helpMap.put(WRITE_OPTIONS_NODE, "usersguidebook_specializedorderentry_writeoptions_htm");
      helpMap.put("Market_Depth", "usersguidebook_specializedorderentry_aggregated_market_depth_window_htm");
      // Both basket trader tags share the id HelpMappings already defines.
      helpMap.put("BasketTraderNode", HelpMappings.BASKET_TRADER_HELP.value());
      helpMap.put("BasketTraderLayout", HelpMappings.BASKET_TRADER_HELP.value());
      helpMap.put("Charts", "usersguidebook_technicalanalytics_charts_htm");
      helpMap.put("Chart_Trader", "usersguidebook_technicalanalytics_charts_htm");
      helpMap.put("Time-Sales", "usersguidebook_technicalanalytics_time_and_sales_data_htm");
      helpMap.put("Alerts", "usersguidebook_configuretws_configure_alerts_htm");
      helpMap.put("Rebalance", "usersguidebook_configuretws_configure_the_rebalance_window_htm");
      helpMap.put("Advisor", "usersguidebook_financialadvisors_allocating_shares_htm");
      helpMap.put("AccountWindow", "usersguidebook_realtimeactivitymonitoring_the_account_window_htm");
      helpMap.put("Portfolio_Columns", "usersguidebook_realtimeactivitymonitoring_view_portfolio_values_htm");
      helpMap.put("FX_Portfolio_Columns", "usersguidebook_realtimeactivitymonitoring_view_fx_portfolio_values_htm");
      helpMap.put("Market_Value_Columns", "usersguidebook_realtimeactivitymonitoring_view_market_value_htm");
      helpMap.put("Spread_Trader", "usersguidebook_specializedorderentry_create_option_spreads_in_spreadtrader_htm");
      helpMap.put("Customer_Panel", "usersguidebook_realtimeactivitymonitoring_trader_dashboard_htm");
      helpMap.put("News_Configuration", "usersguidebook_configuretws_configure_news_feeds_htm");
      helpMap.put("News_Suppliers", "usersguidebook_configuretws_configure_news_feeds_htm");
      helpMap.put("VOLSettings", "usersguidebook_configuretws_configure_volatility_and_analytics_settings_htm");
      helpMap.put(FX_TRADER_NODE, "usersguidebook_configuretws_configure_fxtrader_htm");
      helpMap.put("Scanner", "usersguidebook_technicalanalytics_create_a_market_scanner_htm");
      helpMap.put("Fundamentals", "usersguidebook_fundamentalanalytics_reuters_fundamentals_htm");
      helpMap.put("Blotter", "usersguidebook_specializedorderentry_tws_blotter_htm");
      helpMap.put("Algo_Trader", "usersguidebook_algos_accumulate_distribute_htm");
   }


   /**
    * Looked up through the application context on every call, so nodes hold no registry of their
    * own; addConfiguration, removeConfiguration and persist all go through here.
    */
   public ConfigurationRegistry getConfigSettings() {
      return getClientSession().getConfigurationRegistry().get();
   }

   /**
    * shouldShow returns this, so an override also changes whether the node is reported as shown.
    */
   public boolean isEnabled() {
      return true;
   }

   public ConfigNode asNodeContext() {
      return this;
   }

   public String description() {
      return Language.a("Global_Desc");
   }

   /**
    * Null here, so getKey returns null for a base node; this runs inside the constructor when no
    * title is given, so an override must not depend on the subclass's own instance fields, which
    * are not yet set.
    */
   public String tagName() {
      return null;
   }

   public GenericConfigNode getParentNode() {
      return this.parentNode;
   }

   /**
    * Walks parentNode up to the top node and returns that node's constructor flag, so the isGlobal
    * given to a child's constructor has no effect here while the child has a parent.
    */
   public boolean isGlobalScope() {
      return this.parentNode != null?this.parentNode.isGlobalScope():this.defaultFlag;
   }

   public Enumeration children() {
      return super.children();
   }

   /**
    * Replaces the Swing lookup with indexOf, which uses this class's path-based equals: a sibling
    * with the same path counts as the argument, and the first match wins; -1 when no child was
    * ever added, because the children vector is null until then.
    */
   public int getIndex(TreeNode node) {
      return this.children != null?this.children.indexOf(node):-1;
   }

   public static AppContext getClientSession() {
      return AppContext.instance();
   }

   /**
    * The isGlobal given here matters only for a node without a parentNode; see isGlobalScope.
    */
   public GenericConfigNode(GenericConfigNode parentConfigNode, boolean isGlobal) {
      this(parentConfigNode, (String)null, isGlobal, (Object)null);
   }

   public GenericConfigNode(GenericConfigNode parentConfigNode) {
      this(parentConfigNode, (String)null);
   }

   /**
    * Takes its scope from the parent, or false for a top node.
    */
   public GenericConfigNode(GenericConfigNode parentConfigNode, String title) {
      this(parentConfigNode, title, parentConfigNode != null && parentConfigNode.isGlobalScope(), (Object)null);
   }

   public GenericConfigNode(GenericConfigNode parentConfigNode, Object userObject) {
      this(parentConfigNode, (String)null, parentConfigNode != null && parentConfigNode.isGlobalScope(), userObject);
   }

   public GenericConfigNode(GenericConfigNode parentConfigNode, String title, boolean isGlobal, Object userObject) {
      // Passing true lets the node accept children.
      super(userObject, true);
      this.defaultFlag = isGlobal;
      // Default preferred size, the same numbers as DEFAULT_HEIGHT and DEFAULT_WIDTH.
      this.height = 575;
      this.width = 684;
      // parentNode must be set before setName, which reads the parent's path and label.
      this.parentNode = parentConfigNode;
      // Without a title, the name comes from the overridable tagName through Language.a.
      if(title == null) {
         this.setName(Language.a(this.tagName()));
      } else {
         this.setName(title);
      }

      // label is null at this point, so the display name just built comes from the name alone.
      this.label = null;
   }

   /**
    * Turns the tag name into a help id through the map above; a null or empty tag, or a tag with
    * no entry, gives null. When traversalCount is not zero, the tag name is returned unmapped.
    */
   public String getKey() {
      String key = this.tagName();
      if(traversalCount == 0) {
         if(StringUtils.isEmpty(key)) {
            return null;
         }

         key = (String)helpMap.get(this.tagName());
      }

      return key;
   }

   /**
    * Rebuilds the path from the parent's current path, then the display name. Only this node
    * changes, so descendants keep paths built from the old name until their own setName or
    * setParentNode runs.
    */
   public void setName(String name) {
      this.name = StringUtils.clean(name);
      // A top node's path is just its own name.
      String tempPath = this.parentNode != null?this.parentNode.getTooltip() + "#":"";
      tempPath = tempPath + StringUtils.clean(name);
      this.path = tempPath;
      // The display name depends on both name and label, so it is rebuilt after either changes.
      this.updateDisplayName();
   }

   public void setLabel(String label) {
      this.label = label;
      this.updateDisplayName();
   }

   public boolean isNotRecording() {
      return !SearchRecorder.getInstance().isRecording();
   }

   protected boolean isExclusive() {
      return this.exclusive;
   }

   public void setExclusive(boolean value) {
      this.exclusive = value;
   }

   /**
    * wrapPanel delegates here, so subclasses override this to change the wrapper; getSettingsPanel
    * does not use it.
    */
   protected ConfigRoot createPanel(JPanel child) {
      return new ConfigRoot(child);
   }

   public void setPanel(ConfigRoot child) {
      this.setPanel(child, true);
   }

   /**
    * Setting the same panel does nothing. Otherwise the old panel is released first, the new one
    * is bound and, when init is true, initialized. Passing null leaves a panel that is not a
    * ClosablePanel in place, because disposePanel drops only those.
    */
   public void setPanel(ConfigRoot child, boolean init) {
      if(child != this.panel) {
         this.disposePanel();
         if(child != null) {
            this.panel = child;
            // Binds the panel to this node before init runs.
            this.panel.setNode(this);
            if(init) {
               this.panel.init();
            }

            // Replaces, not grows, the size: a 600 x 400 minimum gives 610 x 410, even if that is
            // smaller than the 684 x 575 default.
            this.height = child.getMinimumSize().height + 10;
            this.width = child.getMinimumSize().width + 10;
         }

      }
   }

   /**
    * Builds the panel on the first call and returns the same panel until disposePanel or setPanel
    * replaces it. It is stored without going through setPanel, so no setNode, init or size update
    * happens here; initPanel calls init afterwards.
    */
   public ConfigPanel getSettingsPanel() {
      Object panel = this.panel;
      if(traversalCount == 0) {
         if(panel == null) {
            this.panel = this.createGraphicNodePanel();
         }

         panel = this.panel;
      }

      return (ConfigPanel)panel;
   }

   /**
    * The base node shows a SkippedPanel; nodes with a real page override this.
    */
   protected ConfigRoot createGraphicNodePanel() {
      return new SkippedPanel(this);
   }

   /**
    * Releases the panel and clears the exclusive flag, so isActive turns false.
    */
   public void clearAndReset() {
      this.disposePanel();
      this.clearExclusive();
   }

   public void clearExclusive() {
      this.setExclusive(false);
   }

   /**
    * addChild and insertChild use this to grow the parent's size.
    */
   public Dimension getPreferredSize() {
      return new Dimension(this.width, this.height);
   }

   /**
    * Forwards up the Swing parent chain, so the model is stored only in the top node's set; null
    * is ignored, and the HashSet keeps one entry per model.
    */
   public void addTreeListener(ConfigTreeModel listener) {
      if(listener != null) {
         if(this.getParent() != null) {
            ((GenericConfigNode)this.getParent()).addTreeListener(listener);
         } else {
            this.treeListeners.add(listener);
         }

      }
   }

   /**
    * Mirrors addTreeListener: the removal is passed up the Swing parents and done at the top node.
    */
   public void removeTreeListener(ConfigTreeModel listener) {
      if(listener != null) {
         Object tempNode = this;
         if(traversalCount == 0) {
            if(((GenericConfigNode)tempNode).getParent() != null) {
               ((GenericConfigNode)this.getParent()).removeTreeListener(listener);
               if(traversalCount == 0) {
                  return;
               }
            }

            tempNode = this;
         }

         ((GenericConfigNode)tempNode).treeListeners.remove(listener);
      }
   }

   /**
    * Returns the nearest parentNode ancestor that is a ConfigRootNode, or null if the chain ends
    * without one; the node itself is never tested.
    */
   public ConfigNode findRootContext() {
      int t = traversalCount;
      ConfigNode target = this.parentNode;
      if(t == 0) {
         if(target == null) {
            return null;
         }

         target = this.parentNode;
      }

      if(t == 0) {
         if(target instanceof ConfigRootNode) {
            return this.parentNode;
         }

         target = this.parentNode.findRootContext();
      }

      return target;
   }

   public void setAccessRule(SelectionGuard accessRule) {
      this.accessRule = accessRule;
   }

   /**
    * Inherits on demand: with no rule of its own, the node takes the rule found up the parentNode
    * chain and stores it. A rule set on an ancestor later does not reach a node that already
    * copied one. Returns null when no ancestor has a rule.
    */
   public SelectionGuard getAccessRule() {
      int t = traversalCount;
      SelectionGuard tempAccessRule = this.accessRule;
      if(t == 0) {
         if(tempAccessRule == null) {
            tempAccessRule = this.parentNode == null?null:this.parentNode.getAccessRule();
            this.accessRule = tempAccessRule;
         }

         tempAccessRule = this.accessRule;
      }

      return tempAccessRule;
   }

   /**
    * Registers this node with the registry as a listener for the given entry; removeConfiguration
    * undoes this.
    */
   public synchronized void addConfiguration(ConfigurationEntry setting) {
      this.getConfigSettings().addPluginListener(this, setting);
   }

   public synchronized void removeConfiguration(ConfigurationEntry setting) {
      this.getConfigSettings().removePluginListener(this, setting);
   }

   /**
    * Notifies the registry's listeners with this node's path, the same string getId returns.
    */
   public void persist() {
      this.getConfigSettings().notifyListeners(this.getTooltip());
   }

   /**
    * Swing's insert throws for an out-of-range index, a null child or an ancestor. The child's
    * parentNode is not changed here. The parent's size then grows to cover the child, and an
    * insert event (1001) with childIndex travels up the parentNode chain.
    */
   public void insertChild(int childIndex, GenericConfigNode newChild) {
      this.insert(newChild, childIndex);
      this.height = Math.max(this.height, newChild.getPreferredSize().height);
      this.width = Math.max(this.width, newChild.getPreferredSize().width);
      this.addPlugin(new TreeChangeEvent(this, newChild, 1001, childIndex));
   }

   public boolean addChild(GenericConfigNode newChild) {
      return this.addChild(newChild, true);
   }

   /**
    * Appends, so the event index is the child count before the add: 3 for a node that had children
    * 0 to 2. An exception from the Swing add is caught and reported as false; the size update and,
    * when notify is true, the event still run afterwards.
    */
   public boolean addChild(GenericConfigNode newChild, boolean notify) {
      int insertionIndex = this.getChildCount();
      boolean added = false;

      try {
         // A child that already has another Swing parent is removed from it first by
         // DefaultMutableTreeNode.
         super.add(newChild);
         added = true;
      } catch (Exception ex) {
         added = false;
      }

      this.height = Math.max(this.height, newChild.getPreferredSize().height);
      this.width = Math.max(this.width, newChild.getPreferredSize().width);
      if(notify) {
         this.addPlugin(new TreeChangeEvent(this, newChild, 1001, insertionIndex));
      }

      return added;
   }

   /**
    * Finds the child by path (see getIndex); only when it is found is it removed and a remove
    * event (1002) fired with its former index. Swing's remove requires the child's Swing parent to
    * be this node.
    */
   public boolean removeChild(GenericConfigNode child) {
      boolean removed = false;
      int ix = this.getIndex(child);
      if(ix != -1) {
         super.remove(child);
         this.addPlugin(new TreeChangeEvent(this, child, 1002, ix));
         removed = true;
      }

      return removed;
   }

   /**
    * Empties the subtree: each child first clears its own subtree without firing, then all
    * children go at once. With fireChanges, one structure event (1003, with this node as both
    * parent and child) travels up the chain; without it, this node's tree-model set is emptied
    * instead. Either way the panel and change listeners are released after the event has reached
    * them.
    */
   public void clearChildren(boolean fireChanges) {
      Enumeration it = this.children();

      while(it.hasMoreElements()) {
         GenericConfigNode child = (GenericConfigNode)it.nextElement();
         // clear passes false, so only the node where clearing started fires an event.
         child.clear();
      }

      if(super.getChildCount() > 0) {
         this.removeAllChildren();
      }

      if(fireChanges) {
         this.addPlugin(new TreeChangeEvent(this, this, 1003, 0));
      } else {
         this.treeListeners.clear();
      }

      this.detachListeners();
   }

   public void clear() {
      this.clearChildren(false);
   }

   /**
    * Releases the panel and unregisters each change listener, so this node no longer notifies
    * anyone directly.
    */
   protected void detachListeners() {
      this.disposePanel();

      for(ChangeListener listener : this.listeners.getListeners(ChangeListener.class)) {
         this.listeners.removeChangeListener(listener);
      }

   }

   /**
    * Only a ClosablePanel is closed and dropped; any other panel stays referenced, and
    * getSettingsPanel keeps returning it.
    */
   public void disposePanel() {
      if(this.panel instanceof ClosablePanel) {
         ((ClosablePanel)this.panel).close();
         this.panel = null;
      }

   }

   /**
    * Removes the child at index and fires a remove event (1002) with that index; -1 does nothing,
    * and an index outside the children throws from getChildAt. Every path returns null, so callers
    * can't get the removed node back from this method.
    */
   public GenericConfigNode removeChildAt(int index) {
      GenericConfigNode node = null;
      if(index != -1) {
         GenericConfigNode child = (GenericConfigNode)this.getChildAt(index);
         Object target = child;
         if(traversalCount == 0) {
            if(target == null) {
               return null;
            }

            this.remove(index);
            target = this;
         }

         ((GenericConfigNode)target).addPlugin(new TreeChangeEvent(this, child, 1002, index));
      }

      return null;
   }

   /**
    * Fires to this node's listeners, then recursively to each parentNode ancestor's, so a listener
    * on the top node, such as a TreeChangeRelay, hears every change below it. The same event
    * object travels up, and its parent is still the node that changed.
    */
   public void addPlugin(TreeChangeEvent event) {
      this.listeners.fireStateChanged(event);
      if(this.parentNode != null) {
         this.parentNode.addPlugin(event);
      }

   }

   /**
    * Nothing is applied until a panel exists; otherwise the panel writes its edits and may throw
    * ConfigNodeAction, which reaches setActive and updateSource.
    */
   public void applyChanges(boolean force) throws ConfigNodeAction {
      Object nodePanel = this.panel;
      if(traversalCount == 0) {
         if(nodePanel == null) {
            return;
         }

         nodePanel = this.panel;
      }

      ((ConfigRoot)nodePanel).applyChanges(force);
   }

   /**
    * Builds the panel if needed, then initializes it; save calls this before saving the children.
    */
   public void initPanel() {
      this.getSettingsPanel().init();
   }

   /**
    * As in applyChanges, a node whose panel was never built is skipped, so refreshing never builds
    * panels.
    */
   public void refreshPanel() {
      Object nodePanel = this.panel;
      if(traversalCount == 0) {
         if(nodePanel == null) {
            return;
         }

         nodePanel = this.panel;
      }

      ((ConfigRoot)nodePanel).refresh();
   }

   /**
    * Depth-first, parent before children: this node's panel is built and initialized, then each
    * child's save runs in child order.
    */
   public final void save() {
      this.initPanel();
      Enumeration it = this.children();

      do {
         if(!it.hasMoreElements()) {
            return;
         }

         ((ConfigActions)it.nextElement()).save();
         if(traversalCount != 0) {
            return;
         }
      } while(traversalCount == 0);

   }

   /**
    * Access is denied when neither this node nor any ancestor has a rule; otherwise the rule
    * decides for this node.
    */
   protected boolean checkAccess(boolean allowEmpty) {
      int t = traversalCount;
      SelectionGuard target = this.getAccessRule();
      if(t == 0) {
         if(target == null) {
            return false;
         }

         target = this.getAccessRule();
      }

      boolean accepted = target.accept(this.asNodeContext());
      if(t != 0) {
         return accepted;
      } else {
         return accepted;
      }
   }

   /**
    * Applies this node's panel, with active as the force flag, only when checkAccess allows it,
    * then recurses into every child whatever that result was. The node's own path is persisted
    * last, so descendants persist before their ancestors. A ConfigNodeAction from any panel ends
    * the walk, and unfinished nodes are not persisted.
    */
   public void setActive(boolean active) throws ConfigNodeAction {
      Object target = this;
      if(traversalCount == 0) {
         if(((GenericConfigNode)target).checkAccess(false)) {
            this.applyChanges(active);
         }

         target = this;
      }

      int t = traversalCount;
      Enumeration it = ((GenericConfigNode)target).children();

      do {
         if(!it.hasMoreElements()) {
            this.persist();
            return;
         }

         ((ConfigActions)it.nextElement()).setActive(active);
         if(t != 0) {
            return;
         }
      } while(t == 0);

      AppFlags.traversalToggle = !AppFlags.traversalToggle;
   }

   /**
    * Refreshes this node's panel when access is granted, then resets each child in order; unlike
    * setActive, nothing is persisted.
    */
   public final void reset() {
      int t = traversalCount;
      Object target = this;
      if(t == 0) {
         if(((GenericConfigNode)target).checkAccess(true)) {
            this.refreshPanel();
         }

         target = this;
      }

      Enumeration it = ((GenericConfigNode)target).children();

      while(it.hasMoreElements()) {
         ((ConfigActions)it.nextElement()).reset();
         if(t != 0) {
            break;
         }
      }

      // From the next check on, every traversalCount test takes its other branch.
      if(AppFlags.traversalToggle) {
         ++t;
         traversalCount = t;
      }

   }

   /**
    * Tree text: the label when one was set, otherwise the name.
    */
   public String toString() {
      return this.label != null?this.label:this.name;
   }

   /**
    * Identity is the path, so two nodes with the same name under parents with the same path are
    * equal; this governs getIndex, removeChild and any hash set or map holding nodes.
    */
   public int hashCode() {
      return this.path.hashCode();
   }

   /**
    * Only another GenericConfigNode can be equal. While traversalCount is not zero, every
    * GenericConfigNode argument counts as equal.
    */
   public boolean equals(Object obj) {
      boolean isNode = obj instanceof GenericConfigNode;
      if(traversalCount == 0) {
         if(isNode) {
            GenericConfigNode node = (GenericConfigNode)obj;
            return this.path.equals(node.getTooltip());
         }

         isNode = false;
      }

      return isNode;
   }

   /**
    * Returns this node's own set when it holds models, otherwise asks the Swing parent. The result
    * is the nearest non-empty set up the chain, or the top node's empty set, and it is the live
    * set, not a copy.
    */
   public Collection getTreeListeners() {
      int t = traversalCount;
      HashSet result = this.treeListeners;
      if(t == 0) {
         GenericConfigNode node;
         if(result.size() == 0) {
            node = this;
            if(t == 0) {
               if(node.getParent() != null) {
                  return ((GenericConfigNode)this.getParent()).getTreeListeners();
               }

               node = this;
            }
         } else {
            node = this;
         }

         result = node.treeListeners;
      }

      return result;
   }

   public synchronized void addChangeListener(ChangeListener listener) {
      this.listeners.addUniqueChangeListener(listener);
   }

   /**
    * Prefixes the parent's display name and " - " unless that name is empty, then appends this
    * node's text; a CustomConfigDialog adds no text of its own. Parent "Trading Tools" with name
    * "Book Trader" gives "Trading Tools - Book Trader". The parent's display name must already be
    * set.
    */
   private void updateDisplayName() {
      String path = this.parentNode != null && !this.parentNode.getLabel().equals("")?this.parentNode.getLabel() + " - ":"";
      this.displayName = path + (!(this instanceof CustomConfigDialog)?StringUtils.clean(this.toString()):"");
   }

   public boolean inFilter() {
      return this.filtered;
   }

   /**
    * Rerunning setName with the current name recomputes the path and display name under the new
    * parent; the Swing parent is not touched.
    */
   public void setParentNode(GenericConfigNode parent) {
      this.parentNode = parent;
      this.setName(this.name);
   }

   public void inFilter(boolean filter) {
      this.filtered = filter;
   }

   /**
    * Returns the path, which children read in setName to build their own.
    */
   public String getTooltip() {
      return this.path;
   }

   /**
    * Returns the composed display name, not the label field.
    */
   public String getLabel() {
      return this.displayName;
   }

   /**
    * Returns the cleaned name; getKey is the method that maps tags to help ids.
    */
   public String getHelpId() {
      return this.name;
   }

   public TitleButtonIcon icon(JTree tree, boolean expanded) {
      return null;
   }

   public NodePanelProvider getEditor() {
      return null;
   }

   /**
    * True while the node holds the panel it built (the exclusive flag set after the build), so the
    * pages that build on request keep it and its edits until it is cleared.
    */
   public boolean isActive() {
      return this.exclusive;
   }

   public void select(ConfigNode node) {
   }

   public int getNodeType() {
      return 1;
   }

   public String getId() {
      return this.path;
   }

   public String getNodeName() {
      return this.path;
   }

   public String getText() {
      return this.toString();
   }

   public String getTitle() {
      return this.name;
   }

   public void setTitle(String title) {
      this.setName(title);
   }

   public ConfigActions getController() {
      return this;
   }

   public GenericConfigNode getNode() {
      return this;
   }

   public boolean isEditable() {
      return this.editable;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   /**
    * The tree's popup: expand the node, or delete it where it may be edited.
    */
   public NodeMenu getMenu() {
      // Built once and then shared by every node of every tree.
      if (nodeMenu == null) {
         nodeMenu = new NodeMenu(new TreeNodeAction[] {TreeNodeAction.createExpandAction(TagConstants.EXPAND_TIP),
               TreeNodeAction.createDeleteAction(TagConstants.DELETE)});
      }
      return nodeMenu;
   }

   public ConfigPanel getPanel() {
      return this.getSettingsPanel();
   }

   /**
    * True whenever a panel is held, whether getSettingsPanel built it or setPanel supplied it.
    */
   public boolean hasPanel() {
      return this.panel != null;
   }

   protected ConfigRoot wrapPanel(JPanel child) {
      return this.createPanel(child);
   }

   public boolean isPanelCreated() {
      return this.panelCreated;
   }

   public void setPanelCreated(boolean created) {
      this.panelCreated = created;
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }

   protected static AppContext getApp() {
      return getClientSession();
   }

   public void attach(ConfigTreeModel model) {
      this.addTreeListener(model);
   }

   public void detach(ConfigTreeModel model) {
      this.removeTreeListener(model);
   }

   /**
    * Both overloads add with notification, like addChild(child).
    */
   public void addPanel(GenericConfigNode child) {
      this.addChild(child);
   }

   public void addPlugin(GenericConfigNode child) {
      this.addChild(child);
   }

   /**
    * Position among the siblings.
    */
   public int getSortOrder() {
      // Uses the parent's path-matching getIndex: 0 for a top node, and -1 when parentNode does
      // not hold this node as a Swing child.
      return this.parentNode != null ? this.parentNode.getIndex(this) : 0;
   }

   /**
    * A node counts one search step; a node that covers its subtree reports more.
    */
   public int getStepCount() {
      return 1;
   }

   /**
    * Whether the node shows in the tree.
    */
   protected boolean shouldShow(boolean fromManager) {
      return this.isEnabled();
   }

   /**
    * Releases the node's panel.
    */
   public void close() {
      this.disposePanel();
   }

   /**
    * Applies the panel; nodes that mirror another object bring it up to date after this.
    */
   public void updateSource(boolean force) throws ConfigNodeAction {
      this.applyChanges(force);
   }

   /**
    * Reloads the panel from the settings, and those of the children too when deep.
    */
   public void reload(boolean deep) throws ConfigNodeAction {
      // Unlike reset there is no access check; a node whose panel was never built is skipped by
      // refreshPanel, but its children are still visited.
      this.refreshPanel();
      if (deep) {
         Enumeration it = this.children();
         while (it.hasMoreElements()) {
            ((GenericConfigNode) it.nextElement()).reload(true);
         }
      }
   }

   /**
    * Tells the trees that show this node that its text changed.
    */
   public void updateNode() {
      // The models come from getTreeListeners, so this reaches the models registered at the top
      // node.
      for (Object model : this.getTreeListeners()) {
         ((ConfigTreeModel) model).nodeChanged(this);
      }
   }

   /**
    * Place among the configuration pages; by default the position among the siblings.
    */
   public int getOrder() {
      return this.getSortOrder();
   }

   /**
    * Search priority of the page; pages that rank above the others override this.
    */
   public int getPriority() {
      return 0;
   }

   /**
    * Reloads the panel from what it shows.
    */
   public void refresh() {
      this.refreshPanel();
   }

   /**
    * Whether the configuration window was showing when the node's children were built.
    */
   public void setOpen(boolean open) {
      this.open = open;
   }

   public boolean isOpen() {
      return this.open;
   }

   /**
    * The root of the configuration tree this node is in; null while the node is outside one.
    */
   public CustomConfigDialog getRoot() {
      // super.getRoot follows the Swing parent links, not parentNode.
      javax.swing.tree.TreeNode root = super.getRoot();
      return root instanceof CustomConfigDialog ? (CustomConfigDialog) root : null;
   }
}
