/*
 * Defines named column layouts. Each type carries a primary id array for ticker columns, a
 * secondary id array for order columns and an optional base id array. The static initializer
 * builds the shared id arrays first, then the singleton layout instances, then the ALL_LAYOUTS and
 * BOOK_LAYOUTS registries, and each step relies on the one before it. Names are resolved to types
 * through those registries, with DEFAULT_LAYOUT as the fallback. Saved layouts are read from the
 * session settings, and a fresh layout is created and registered there only when no saved one is
 * found. Each instance also builds its live and order column sets on first use and keeps them in
 * per-instance caches.
 */
package jcolumn;

import feature.blotter.BlotterLayoutTypes;

import feature.ctt.BondTypeManager;

import feature.yieldoptimizer.YieldOptimizerLayoutTypes;

import feature.yieldoptimizer.details.YieldOptimizerDetailsLayoutTypes;

import java.util.Arrays;

import jclient.AppContext;

import jcolumn.bond.muni.ComparableBondsColumn;

import jutils.IntList;

import jutils.StringUtils;

import trader.order.confirm.muni.BaseBondsPanel;

import trader.quotematrix.QuoteMatrixLayout;

/** Named layout definition with its default column ids and cached column sets. */
public abstract class TradingLayoutType {
   /**
    * Shared zero-length array that stands for "no columns" in a primary or secondary slot and is
    * the default base id set. Many layouts below receive this same instance.
    */
   public static final int[] EMPTY_IDS = new int[0];
   /**
    * Inline initializers like this one run in textual order before the static block, so these
    * arrays are already set when the block uses them for CHART_LAYOUT and the other instances.
    */
   private static final int[] CHART_IDS_A = new int[]{0, 1, 2, 14, 3, 4, 5, 6, 7, 8};
   private static final int[] CHART_QUOTE_MIDDLE_IDS = new int[]{14, 17, 15};
   private static final int[] CHART_QUOTE_RIGHT_IDS = new int[]{7, 8, 16, 22};
   private static final int[] GREEK_PORTFOLIO_IDS = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 58, 59};
   /**
    * Blank finals from here on are each assigned exactly once in the static block. Each one must
    * be assigned there before any layout constructor or registry that reads it.
    */
   private static final int[] CHART_IDS_B;
   private static final int[] CHART_TIME_SALES_IDS;
   private static final int[] TRADER_HEADER_IDS;
   private static final int[] ORDER_TICKET_IDS;
   private static final int[] ORDER_CONFIRM_IDS;
   private static final int[] OPTION_IDS_A;
   private static final int[] SPREAD_TRADER_IDS;
   private static final int[] OPTION_TRADER_IDS;
   private static final int[] OPT_TRADER_IDS;
   private static final int[] LEVEL2_IDS;
   private static final int[] INTEGRATED_TICKET_IDS;
   private static final int[] ALGO_TRADER_IDS;
   private static final int[] ALERTS_IDS;
   private static final int[] REBALANCE_IDS_A;
   private static final int[] REBALANCE_IDS_B;
   private static final int[] TICKER_IDS_UNIT;
   private static final int[] TICKER_IDS_EXTENDED;
   private static final int[] SMALL_IDS;
   public static final int[] PUBLIC_BOND_IDS_A;
   private static final int[] PUBLIC_BOND_IDS_B;
   private static final int[] SCALE_IDS;
   private static final int[] BOND_IDS_A;
   private static final int[] BOND_IDS_B;
   private static final int[] STOCK_IDS_A;
   private static final int[] SCANNER_IDS;
   private static final int[] SCANNER_NEW_IDS;
   private static final int[] PENNY_OPTION_IDS;
   private static final int[] MARKET_STATS_IDS;
   private static final int[] BOOK_TRADER_IDS;
   private static final int[] ORDER_SIMPLE_IDS;
   private static final int[] ALGO_SUMMARY_IDS;
   private static final int[] BOOK_IDS;
   private static final int[] SPREAD_DESCRIPTION_IDS;
   private static final int[] SPREAD_CHAIN_IDS;
   private static final int[] FX_HEADER_IDS;
   private static final int[] ROLLOVER_IDS_A;
   private static final int[] ROLLOVER_IDS_B;
   private static final int[] WRITE_OPTIONS_IDS_A;
   private static final int[] WRITE_OPTIONS_IDS_B;
   private static final int[] FX_CELL_IDS;
   public static final int[] DEFAULT_TRADE_IDS;
   public static final int[] CORE_PRICE_IDS;
   public static final int[] CORE_PRICE_IDS_WITH_SIZE;
   private static final int[] PRICE_IDS;
   public static final int[] FLOW_IDS;
   /** The ticker id that extended layouts leave out of the picked ids. */
   public static final int PRIMARY_EXCLUDED_IDS = 1161;
   /** Ticker ids that extended layouts add when the session has extended data. */
   public static final int[] CONDITIONAL_IDS = new int[]{1161};
   /** Order ids that extended layouts offer besides their own. */
   public static final int[] OPTIONAL_IDS = new int[]{3026, 3027};
   private static final int[] OPTION_STATS_IDS;
   private static final int[] SCANNER_HEADER_IDS;
   private static final int[] FUNDAMENTALS_IDS;
   private static final int[] TICKET_IDS;
   private static final int[] LEVEL_II_IDS;
   private static final int[] DEEP_BOOK_IDS;
   private static final int[] EXECUTION_SUMMARY_IDS;
   private static final int[] FUTURES_EFP_IDS;
   private static final int[] SHORT_IDS;
   private static final int[] MODELS_IDS;
   public static final int[] COMPARABLE_BONDS_ALL_IDS;
   private static final int[] COMPARABLE_BONDS_IDS;
   private static final int[] MODELS_MULTI_IDS;
   public static final int[] BLOTTER_OMS_IDS;
   private static final int[] ROLLOVER_SELECT_IDS;
   private static final int[] QUOTE_MATRIX_IDS;
   /**
    * Fallback type for forName, loadLayout and findLayoutType. It is not listed in ALL_LAYOUTS, so
    * name lookups test it separately.
    */
   public static final TradingLayoutType DEFAULT_LAYOUT;
   public static final TradingLayoutType SCALE_TRADER_LAYOUT;
   public static final TradingLayoutType PORTFOLIO_LAYOUT;
   public static final TradingLayoutType STOCK_LOAN_LAYOUT;
   public static final TradingLayoutType BOOK_TRADER_LAYOUT;
   public static final TradingLayoutType CHART_LAYOUT;
   public static final TradingLayoutType CHART_QUOTE_ZONE_MIDDLE_LAYOUT;
   public static final TradingLayoutType CHART_QUOTE_ZONE_RIGHT_LAYOUT;
   public static final TradingLayoutType ORDER_CONFIRM_LAYOUT;
   public static final TradingLayoutType GREEK_PORTFOLIO_LAYOUT;
   public static final TradingLayoutType MODELS_SETUP_LAYOUT;
   public static final TradingLayoutType MODELS_MULTI_INVESTMENT_LAYOUT;
   public static final TradingLayoutType ALERTS_ORDERS_LAYOUT;
   public static final TradingLayoutType REBALANCE_LAYOUT;
   public static final TradingLayoutType VOLATILITY_LAYOUT;
   public static final TradingLayoutType BASKET_LAYOUT;
   public static final TradingLayoutType SCANNER_HEADER_LAYOUT;
   public static final TradingLayoutType SCANNER_LAYOUT;
   public static final TradingLayoutType SCANNER_LAYOUT_NEW;
   public static final TradingLayoutType C_SCREEN_LAYOUT;
   public static final TradingLayoutType YELLOW_JACKET_LAYOUT;
   public static final TradingLayoutType PM_LAYOUT;
   public static final TradingLayoutType PM_MUNI_LAYOUT;
   public static final TradingLayoutType SCAN_RFQ_LAYOUT;
   public static final TradingLayoutType SCAN_RFQ_MUNI_LAYOUT;
   public static final TradingLayoutType SCAN_CTT_LAYOUT;
   public static final TradingLayoutType SCAN_CTT_MUNI_LAYOUT;
   public static final TradingLayoutType SCAN_CTT_POPUP_LAYOUT;
   public static final TradingLayoutType SCAN_CTT_POPUP_MUNI_LAYOUT;
   public static final TradingLayoutType PENNY_OPTION_LAYOUT;
   public static final TradingLayoutType ALGO_SUMMARY_LAYOUT;
   public static final TradingLayoutType MARKET_STATS_LAYOUT;
   public static final TradingLayoutType CHART_TIME_SALES_LAYOUT;
   public static final TradingLayoutType TRADER_HEADER_LAYOUT;
   public static final TradingLayoutType OPTION_TRADER_ORDER_LAYOUT;
   public static final TradingLayoutType OPT_TRADER_LAYOUT;
   public static final TradingLayoutType SPREAD_TRADER_HEADER_LAYOUT;
   public static final TradingLayoutType FX_TRADER_HEADER_LAYOUT;
   public static final TradingLayoutType FX_TRADER_CELL_LAYOUT;
   public static final TradingLayoutType WRITE_OPTIONS_HEADER_LAYOUT;
   public static final TradingLayoutType ROLLOVER_OPTIONS_HEADER_LAYOUT;
   public static final TradingLayoutType OPTION_STATISTICS_LAYOUT;
   public static final TradingLayoutType SPREAD_DESCRIPTION_LAYOUT;
   public static final TradingLayoutType SPREAD_CHAIN_LAYOUT;
   public static final TradingLayoutType LEVEL2_WINDOW_LAYOUT;
   public static final TradingLayoutType FUNDAMENTALS_LAYOUT;
   public static final TradingLayoutType ALGO_TRADER_LAYOUT;
   public static final TradingLayoutType ORDER_TICKET_LAYOUT;
   public static final TradingLayoutType EXECUTION_SUMMARY_LAYOUT;
   public static final TradingLayoutType INTEGRATED_TICKET_LAYOUT;
   public static final TradingLayoutType TICKET_LAYOUT;
   public static final TradingLayoutType LEVEL_II_LAYOUT;
   public static final TradingLayoutType SEHK_LAYOUT;
   public static final TradingLayoutType ISW_DEEP_BOOK_LAYOUT;
   public static final TradingLayoutType ISW_SEHK_BOOK_LAYOUT;
   public static final TradingLayoutType COMPANY_RESEARCH_DEEP_BOOK_LAYOUT;
   public static final TradingLayoutType COMPANY_RESEARCH_SEHK_LAYOUT;
   public static final TradingLayoutType COMPANY_RESEARCH_OPTION_CHAIN_LAYOUT;
   public static final TradingLayoutType COMPARABLE_BONDS_ALL_LAYOUT;
   public static final TradingLayoutType COMPARABLE_BONDS_LAYOUT;
   public static final TradingLayoutType FUTURES_EFP_LAYOUT;
   public static final TradingLayoutType BLOTTER_OMS_CONFIRM_LAYOUT;
   public static final TradingLayoutType SELECT_ROLLOVER_OPTION_LAYOUT;
   public static final TradingLayoutType QUOTE_MATRIX_LAYOUT;
   /**
    * Registry searched by isKnownLayout and findLayoutType, and printed in the warning of
    * createLayoutFromName. It mixes the instances built here with layout types held by other
    * feature classes.
    */
   public static final TradingLayoutType[] ALL_LAYOUTS;
   /**
    * Subset of layouts consulted only by isBookLayoutName.
    */
   private static final TradingLayoutType[] BOOK_LAYOUTS;
   /**
    * Fixed at construction. It is the key for every lookup by name and is also what toString
    * returns.
    */
   private final String layoutName;
   private final boolean defaultLayout;
   /**
    * Lazily filled by getLiveColumns and never reset in this class, so extra columns are added
    * only once per instance.
    */
   private LayoutType$ProtectedColumns tickerColumnsCache;
   /**
    * Filled on the first getOrderColumns call and reused afterwards.
    */
   private LayoutType$ProtectedColumns orderColumnsCache;
   /**
    * Filled on the first getDefaultOrderColumns call. It is kept apart from orderColumnsCache
    * because clearColumns has been applied to its contents.
    */
   private LayoutType$ProtectedColumns protectedOrderColumnsCache;

   /**
    * Every call fetches AppContext.getInstance() again, so the settings and preferences read below
    * always come from the current session instance.
    */
   private static AppContext getSession() {
      return AppContext.getInstance();
   }

   /**
    * Simplified mode gets TICKER_IDS_UNIT, and all other sessions get TICKER_IDS_EXTENDED. The two
    * arrays differ only by id 15, which the extended one adds after 17.
    */
   private static int[] pickColumnIds() {
      return getSession().isSimplifiedMode() ? TICKER_IDS_UNIT : TICKER_IDS_EXTENDED;
   }

   /**
    * Matches on name, not on identity, so a loaded Layout counts as known when any registered type
    * shares its name. A null layout gives false, and so does a layout named "Default", because
    * DEFAULT_LAYOUT is not in ALL_LAYOUTS.
    */
   public static boolean isKnownLayout(Layout layout) {
      if (layout != null) {
         for (TradingLayoutType type : ALL_LAYOUTS) {
            if (type.getName().equals(layout.getName())) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * A null or empty name fails the emptiness check and returns false before any scan. Otherwise
    * the name must equal one of the eleven BOOK_LAYOUTS names exactly. For example, "PM Muni"
    * returns true and "Default" returns false.
    */
   public static boolean isBookLayoutName(String name) {
      int guard = Column.branchGuard;
      boolean result = StringUtils.isNotEmpty(name);
      // with a non-zero guard the emptiness check alone is returned
      if (guard == 0) {
         if (result) {
            for (TradingLayoutType type : BOOK_LAYOUTS) {
               if (type.getName().equals(name)) {
                  return true;
               }
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Ids written into the ticker columns of a new layout by createLayout. hasColumn also checks
    * against them.
    */
   protected abstract int[] getPrimaryColumnIds();

   /**
    * Ids written into the order columns by createLayout. hasOptionalColumn checks against them.
    */
   protected abstract int[] getSecondaryColumnIds();

   /**
    * Base column ids for createLayout and hasLimitColumn. They are empty unless a subclass
    * overrides this method.
    */
   protected int[] getBaseColumnIds() {
      return EMPTY_IDS;
   }

   public abstract boolean hasDefaultLayout();

   /**
    * Hook applied once to the copied ticker set in getLiveColumns, before that set is wrapped and
    * cached. ExtraColumnLayout uses it to add column 393.
    */
   public void addExtraColumns(Columns columns) {
   }

   /**
    * Hook applied to each fresh copy of OrderColumns.ALL in getOrderColumns and
    * getDefaultOrderColumns.
    */
   public void addOptionalColumns(Columns columns) {
   }

   /**
    * Runs in getDefaultOrderColumns after addOptionalColumns. With this default, the cached
    * default order set ends up empty, including the optional columns.
    */
   public void clearColumns(Columns columns) {
      columns.clear();
   }

   public String getName() {
      return this.layoutName;
   }

   public BondTypeManager.BondType getBondType() {
      return BondTypeManager.BondType.NONE;
   }

   public boolean isDefault() {
      return this.defaultLayout;
   }

   /**
    * Non-default layout, so isDefault returns false.
    */
   public TradingLayoutType(String layoutName) {
      this(layoutName, false);
   }

   public TradingLayoutType(String layoutName, boolean defaultLayout) {
      this.layoutName = layoutName;
      this.defaultLayout = defaultLayout;
   }

   @Override
   public String toString() {
      return this.layoutName;
   }

   /**
    * Runs only while hasPremiumFeatures holds. If setup is not yet done, it first marks setup as
    * both done and applied in the user preferences. That side effect changes later calls: in
    * createLayout, addLimitColumns then sees done == true, so its own branch runs only when setup
    * is forced.
    */
   protected void addDefaultColumns(Columns columns) {
      if (hasPremiumFeatures()) {
         if (!getSession().getUserInfo().getColumnPreferences().isColumnSetupDone()) {
            getSession().getUserInfo().getColumnPreferences().setColumnSetupDone(true);
            getSession().getUserInfo().getColumnPreferences().setColumnSetupApplied(true);
         }

         // The extra ticker column and the shown column 99 are added only to sets that already
         // hold column 0. A layout whose primary ids lack 0, such as MARKET_STATS_IDS, gets
         // neither.
         if (columns.contains(0)) {
            columns.add(ColumnRegistry.TICKER_EXTRA_COLUMN);
            columns.showColumn(99);
         }
      }

   }

   /**
    * Order-column counterpart of addDefaultColumns, with the same preference side effect. It adds
    * the extra column only when column 3000 is present, and then shows 3004.
    */
   protected void addLimitColumns(Columns columns) {
      if (hasPremiumFeatures()) {
         if (!getSession().getUserInfo().getColumnPreferences().isColumnSetupDone()) {
            getSession().getUserInfo().getColumnPreferences().setColumnSetupDone(true);
            getSession().getUserInfo().getColumnPreferences().setColumnSetupApplied(true);
         }

         if (columns.contains(3000)) {
            columns.add(ColumnRegistry.ORDER_EXTRA_COLUMN);
            columns.showColumn(3004);
         }
      }

   }

   /**
    * Because && binds tighter than ||, this reads as (setup enabled and not yet done) or forced.
    * Once setup is marked done, only the forced flag can keep it true.
    */
   private static boolean hasPremiumFeatures() {
      return getSession().isColumnSetupEnabled() && !getSession().getUserInfo().getColumnPreferences().isColumnSetupDone()
            || getSession().getUserInfo().getColumnPreferences().isColumnSetupForced();
   }

   /**
    * Builds an unregistered Layout. Registration happens only in createLayoutFromName. The id sets
    * are filled before the default and limit additions, because those two checks test the contents
    * for columns 0 and 3000.
    */
   public Layout createLayout() {
      Layout layout = new Layout(this.getName());
      layout.getTickerColumns().setIds(this.getPrimaryColumnIds());
      layout.getOrderColumns().setIds(this.getSecondaryColumnIds());
      layout.getBaseColumns().setIds(this.getBaseColumnIds());
      this.addDefaultColumns(layout.getTickerColumns());
      this.addLimitColumns(layout.getOrderColumns());
      return layout;
   }

   /**
    * TickerColumns must be initialized before ALL is copied. Extras are then added to the copy, so
    * TickerColumns.ALL itself stays as it is. The wrapped result is returned on every later call.
    */
   public final Columns getLiveColumns() {
      if (this.tickerColumnsCache == null) {
         TickerColumns.ensureInitialized();
         Columns columns = TickerColumns.ALL.copy();
         this.addExtraColumns(columns);
         this.tickerColumnsCache = new LayoutType$ProtectedColumns(columns);
      }

      return this.tickerColumnsCache;
   }

   /**
    * When the guard is zero, the first call copies OrderColumns.ALL after making sure
    * TickerColumns is initialized, applies addOptionalColumns and caches the wrapped set. Later
    * calls return the cached field.
    */
   public final Columns getOrderColumns() {
      LayoutType$ProtectedColumns cached = this.orderColumnsCache;
      if (Column.branchGuard == 0) {
         if (cached == null) {
            TickerColumns.ensureInitialized();
            Columns columns = OrderColumns.ALL.copy();
            this.addOptionalColumns(columns);
            this.orderColumnsCache = new LayoutType$ProtectedColumns(columns);
         }

         cached = this.orderColumnsCache;
      }

      return cached;
   }

   /**
    * Same caching pattern as getOrderColumns, except that clearColumns runs after the optional
    * columns are added, so subclasses decide what survives into the default set. This path does
    * not call TickerColumns.ensureInitialized.
    */
   public final Columns getDefaultOrderColumns() {
      LayoutType$ProtectedColumns cached = this.protectedOrderColumnsCache;
      if (Column.branchGuard == 0) {
         if (cached == null) {
            Columns columns = OrderColumns.ALL.copy();
            this.addOptionalColumns(columns);
            this.clearColumns(columns);
            this.protectedOrderColumnsCache = new LayoutType$ProtectedColumns(columns);
         }

         cached = this.protectedOrderColumnsCache;
      }

      return cached;
   }

   public boolean isVisible() {
      return true;
   }

   /**
    * Exact, case-sensitive comparison against fixed names, and a null name gives false. Several of
    * them match types built here, for example "RenreTecLayout" for PENNY_OPTION_LAYOUT and "Order
    * confirm" for ORDER_CONFIRM_LAYOUT.
    */
   public static boolean isProtectedLayoutName(String name) {
      int guard = Column.branchGuard;
      boolean result = "Default".equals(name);
      // with a non-zero guard only the "Default" check counts
      if (guard == 0) {
         result = result
               || "Volatility".equals(name)
               || "RenreTecLayout".equals(name)
               || "Pending".equals(name)
               || "ScaleTrader".equals(name)
               || "CompletedOrders".equals(name)
               || "Order confirm".equals(name)
               || "Order Ticket".equals(name);
      }

      return result;
   }

   /**
    * Never returns null. An unknown name, or a null one, yields DEFAULT_LAYOUT.
    */
   public static TradingLayoutType forName(String name) {
      TradingLayoutType layoutType = findLayoutType(name);
      return layoutType != null ? layoutType : DEFAULT_LAYOUT;
   }

   /**
    * Asks the settings for a saved layout under this type's name, and creates and registers one
    * only if none is found.
    */
   public Layout getLayout() {
      return loadLayoutOrCreate(this.layoutName, this.layoutName);
   }

   /**
    * Resolves any name against DEFAULT_LAYOUT. For example, loadLayout("Foo") first tries a saved
    * "Foo", then a saved "Default", and finally creates and registers a new "Default" layout.
    */
   public static Layout loadLayout(String name) {
      return DEFAULT_LAYOUT.loadNamedLayout(name);
   }

   private Layout loadNamedLayout(String name) {
      return loadLayoutOrCreate(name, this.layoutName);
   }

   /**
    * Looks up the saved layout by name, then falls back to the saved layout for fallbackName, then
    * builds one from fallbackName. It returns null only when fallbackName matches no type.
    */
   private static Layout loadLayoutOrCreate(String name, String fallbackName) {
      Layout layout = getSession().getSettings().getLayout().findLayout(name);
      if (layout == null) {
         layout = getSession().getSettings().getLayout().findLayout(fallbackName);
      }

      if (layout == null) {
         layout = createLayoutFromName(fallbackName);
      }

      return layout;
   }

   /**
    * An unknown name logs a warning listing ALL_LAYOUTS and returns null. On success, the new
    * layout gets the session context and is added to the layout settings, so the next findLayout
    * with that name returns it instead of creating another.
    */
   private static Layout createLayoutFromName(String name) {
      Layout layout = null;
      TradingLayoutType layoutType = findLayoutType(name);
      if (layoutType == null && DEFAULT_LAYOUT.getName().equals(name)) {
         layoutType = DEFAULT_LAYOUT;
      }

      if (layoutType == null) {
         StringUtils.logWarning("could not find layout type with name [" + name + "] " + "in the list of all layouts [" + Arrays.asList(ALL_LAYOUTS) + "]");
      } else {
         layout = layoutType.createLayout();
         layout.setAppContext(getSession());
         getSession().getSettings().getLayout().addLayout(layout);
      }

      return layout;
   }

   /**
    * DEFAULT_LAYOUT is checked first because ALL_LAYOUTS does not contain it. After that, the
    * first entry in ALL_LAYOUTS whose name matches wins. A null name matches nothing and returns
    * null.
    */
   private static TradingLayoutType findLayoutType(String name) {
      TradingLayoutType layoutType = null;
      if (DEFAULT_LAYOUT.getName().equals(name)) {
         return DEFAULT_LAYOUT;
      } else {
         for(int i = 0; i < ALL_LAYOUTS.length; ++i) {
            if (ALL_LAYOUTS[i].getName().equals(name)) {
               layoutType = ALL_LAYOUTS[i];
               break;
            }
         }

         return layoutType;
      }
   }

   /**
    * Linear scan over the array. An empty array, such as EMPTY_IDS, returns false for any id.
    */
   private static boolean containsId(int[] ids, int id) {
      int guard = Column.branchGuard;
      for (int value : ids) {
         // with a non-zero guard the lowest bit of the first id decides
         if (guard != 0) {
            return (value & 1) != 0;
         }

         if (value == id) {
            return true;
         }
      }

      return false;
   }

   /**
    * Checks the primary (ticker) ids only. Columns added later, such as the extra ticker column,
    * are not considered.
    */
   public boolean hasColumn(int id) {
      return containsId(this.getPrimaryColumnIds(), id);
   }

   public boolean hasOptionalColumn(int id) {
      return containsId(this.getSecondaryColumnIds(), id);
   }

   /**
    * Checks the base ids, which are empty by default, so this is false unless a subclass supplies
    * base ids.
    */
   public boolean hasLimitColumn(int id) {
      return containsId(this.getBaseColumnIds(), id);
   }

   public boolean isSavable() {
      return true;
   }

   public boolean isResizable() {
      return true;
   }

   public boolean isLocked() {
      return true;
   }

   /**
    * Adds ids and then extraIds to a new IntList and returns its array. CORE_PRICE_IDS_WITH_SIZE
    * is built this way from CORE_PRICE_IDS and {14, 17}.
    */
   private static int[] mergeIds(int[] ids, int[] extraIds) {
      IntList list = new IntList();
      list.addAll(ids);
      list.addAll(extraIds);
      return list.toArray();
   }

   /**
    * The result comes from an IntList holding ids after removeAll(removedIds). The input arrays
    * are left as they are.
    */
   private static int[] removeIds(int[] ids, int[] removedIds) {
      IntList list = new IntList();
      list.addAll(ids);
      list.removeAll(removedIds);
      return list.toArray();
   }

   private static int[] removeId(int[] ids, int id) {
      return removeIds(ids, new int[]{id});
   }

   /** Order column ids, depending on the features of the current session. */
   protected static int[] buildOrderColumnIds() {
      // Append order becomes column order. The list always starts 3000, 3010, 3020, then adds
      // optional ids by session feature. For example, in advanced mode with only order value
      // enabled, the list starts 3000, 3010, 3020, 3040, 3055, 3050, and then the fixed tail from
      // 3130 on.
      int guard = Column.branchGuard;
      AppContext context = getSession();
      IntList ids = new IntList();
      ids.add(3000);
      ids.add(3010);
      ids.add(3020);
      boolean enabled;
      // On this path, 3040 is added for advanced or extended mode, 3050 only for advanced mode,
      // and 3050 lands after the allocation ids.
      if (guard == 0) {
         if (context.isAdvancedMode() || context.isExtendedMode()) {
            ids.add(3040);
         }

         if (context.isOrderValueEnabled()) {
            ids.add(3055);
         }

         if (context.isDisplaySizeEnabled()) {
            ids.add(3060);
            ids.add(3065);
         }

         if (context.isAllocationEnabled()) {
            ids.add(3070);
            ids.add(3080);
         }

         if (context.isAdvancedMode()) {
            ids.add(3050);
         }

         // These twelve ids are appended for every session on this path, whatever features are
         // enabled.
         ids.add(3130);
         ids.add(3180);
         ids.add(3090);
         ids.add(3220);
         ids.add(3210);
         ids.add(3300);
         ids.add(3298);
         ids.add(3294);
         ids.add(3296);
         ids.add(3700);
         ids.add(3183);
         ids.add(3299);
         enabled = context.isOrderReferenceEnabled();
      } else {
         enabled = context.isOrderValueEnabled();
      }

      // The guard decides which session flag controls 3690. It is always the last id when present.
      if (enabled) {
         ids.add(3690);
      }

      return ids.toArray();
   }

   /**
    * True for the layouts of the scanners.
    */
   public static boolean isScannerLayout(Layout layout) {
      // A null layout gives false. Otherwise the name must match one of the two scanner layouts.
      return layout != null && isScannerType(layout.getName());
   }

   public static boolean isScannerType(String name) {
      return SCANNER_LAYOUT.getName().equals(name) || SCANNER_LAYOUT_NEW.getName().equals(name);
   }

   /**
    * Extended layout types show the extended ticker columns.
    */
   public boolean isExtended() {
      return false;
   }

   /**
    * The base accepts every id in every category. Subclasses can narrow this.
    */
   public boolean acceptsColumn(int id, ColumnCategory category) {
      return true;
   }

   /**
    * Package-level accessors from here on expose the private arrays and helpers to subclasses in
    * this package. They return the shared array instances themselves.
    */
   static int[] getPickedColumnIds() {
      return pickColumnIds();
   }

   static AppContext getSessionState() {
      return getSession();
   }

   /**
    * Package-visible form of mergeIds, with the same append order.
    */
   static int[] mergeIdsPackage(int[] ids, int[] extraIds) {
      return mergeIds(ids, extraIds);
   }

   static int[] getDefaultIds() {
      return PRICE_IDS;
   }

   static int[] subtractIds(int[] ids, int[] removedIds) {
      return removeIds(ids, removedIds);
   }

   static int[] removeIdPackage(int[] ids, int id) {
      return removeId(ids, id);
   }

   static int[] getDeepBookIds() {
      return DEEP_BOOK_IDS;
   }

   static int[] getSmallIds() {
      return SMALL_IDS;
   }

   static int[] getPublicBondIdsB() {
      return PUBLIC_BOND_IDS_B;
   }

   /**
    * Exposes hasPremiumFeatures, so its result also depends on whether addDefaultColumns or
    * addLimitColumns has already marked setup done.
    */
   static boolean isAdvancedEnabled() {
      return hasPremiumFeatures();
   }

   static int[] getShortIds() {
      return SHORT_IDS;
   }

   static int[] getScaleIds() {
      return SCALE_IDS;
   }

   static int[] getBondIdsA() {
      return BOND_IDS_A;
   }

   static int[] getBondIdsB() {
      return BOND_IDS_B;
   }

   static {
      // Order-side ids for CHART_LAYOUT, which pairs them with the inline CHART_IDS_A.
      CHART_IDS_B = new int[]{3000, 3010, 3020, 3090, 3130, 3180, 3220, 3230, 3210, 3294, 3296, 3300};
      CHART_TIME_SALES_IDS = new int[]{0, 1, 2, 14, 4, 5, 7, 20, 21, 24, 8};
      TRADER_HEADER_IDS = new int[]{0, 1, 2, 14, 3, 4, 5, 6, 7};
      ORDER_TICKET_IDS = new int[]{0, 1, 2, 14, 4, 5, 7};
      ORDER_CONFIRM_IDS = new int[]{0, 2, 4, 5, 7};
      OPTION_IDS_A = new int[]{0, 2};
      SPREAD_TRADER_IDS = new int[]{3000, 3010, 3020, 3130, 3210, 3220, 3180, 3090, 3300, 3298, 3270, 3370};
      OPTION_TRADER_IDS = new int[]{3000, 3020, 3130, 3210, 3220, 3180, 3090, 3300, 3350, 3380, 3400, 3410, 3370, 3440, 3450, 3390};
      OPT_TRADER_IDS = new int[]{4, 5, 7, 8, 13, 2, 38, 39, 40, 41};
      LEVEL2_IDS = new int[]{0, 1, 2, 14, 4, 5, 7, 8, 20, 21};
      INTEGRATED_TICKET_IDS = new int[]{3130, 3210, 3298, 3220, 3180, 3230, 3090, 3300};
      ALGO_TRADER_IDS = new int[]{3090, 3130, 3140, 3145, 3180, 3210, 3220, 3230, 3235, 3300, 3298};
      ALERTS_IDS = new int[]{3590, 3000, 3010, 3020, 3090, 3130, 3180, 3210, 3220, 3230, 3300, 3010};
      REBALANCE_IDS_A = new int[]{0, 1, 2, 14, 4, 5, 7, 8, 42, 43, 44, 45};
      REBALANCE_IDS_B = new int[]{3000, 3010, 3020, 3055, 3130, 3180, 3220, 3230, 3210, 3300, 3298, 3090};
      // Simplified-mode ticker ids chosen by pickColumnIds. They end with 1161, the id named by
      // PRIMARY_EXCLUDED_IDS.
      TICKER_IDS_UNIT = new int[]{0, 1, 2, 7, 8, 16, 3, 4, 5, 6, 14, 17, 1081, 1161};
      TICKER_IDS_EXTENDED = new int[]{0, 1, 2, 7, 8, 16, 3, 4, 5, 6, 14, 17, 15, 1081, 1161};
      SMALL_IDS = new int[]{14, 13, 10};
      // The public A array holds the same ids as PUBLIC_BOND_IDS_B, plus 3355.
      PUBLIC_BOND_IDS_A = new int[]{3350, 3380, 3400, 3410, 3370, 3440, 3450, 3390, 3355, 3415};
      PUBLIC_BOND_IDS_B = new int[]{3350, 3380, 3400, 3410, 3370, 3440, 3450, 3390, 3415};
      SCALE_IDS = new int[]{0, 1, 2, 4, 5, 7};
      BOND_IDS_A = new int[]{3130, 3180, 3140, 3150, 3210, 3220, 3230, 3298, 3300};
      BOND_IDS_B = new int[]{3000, 3005, 3020, 3010, 14, 19};
      STOCK_IDS_A = new int[]{0, 1, 2, 66};
      SCANNER_IDS = new int[]{0, 1, 2, 4, 5, 7, 20, 21, 24, 22, 16, 35, 36, 37, 48};
      SCANNER_NEW_IDS = new int[]{0, 1, 2};
      PENNY_OPTION_IDS = new int[]{2, 3, 4, 5, 6, 8};
      MARKET_STATS_IDS = new int[]{46, 1, 47, 358};
      BOOK_TRADER_IDS = new int[]{0, 1, 2, 14, 4, 5, 7, 8};
      ORDER_SIMPLE_IDS = new int[]{0, 1, 2, 14, 7, 8};
      ALGO_SUMMARY_IDS = new int[]{3130, 3140, 3235, 3145, 3282, 3300};
      BOOK_IDS = new int[]{3130, 3210, 3180, 3220, 3230, 3300};
      SPREAD_DESCRIPTION_IDS = new int[]{2};
      SPREAD_CHAIN_IDS = new int[]{3, 4, 5, 6};
      FX_HEADER_IDS = new int[]{3000, 3010, 3020, 3130, 3210, 3220, 3180, 3090, 3300, 3298};
      ROLLOVER_IDS_A = new int[]{0, 2, 4, 5};
      ROLLOVER_IDS_B = new int[]{3000, 3020, 3055, 3070, 3130, 3180, 3220, 3300};
      WRITE_OPTIONS_IDS_A = new int[]{0, 2, 4, 5};
      // Same values as ROLLOVER_IDS_B but a separate array, so one can change without affecting
      // the other.
      WRITE_OPTIONS_IDS_B = new int[]{3000, 3020, 3055, 3070, 3130, 3180, 3220, 3300};
      FX_CELL_IDS = new int[]{3179, 3181, 3182, 3220, 3300};
      DEFAULT_TRADE_IDS = new int[]{14, 17, 43};
      CORE_PRICE_IDS = new int[]{431, 420, 421, 422, 423, 424, 430, 437};
      // Must come after the line above, since it merges into CORE_PRICE_IDS. The result is its
      // eight ids followed by 14 and 17.
      CORE_PRICE_IDS_WITH_SIZE = mergeIds(CORE_PRICE_IDS, new int[]{14, 17});
      PRICE_IDS = new int[]{3, 4, 5, 6, 8, 21, 20, 22};
      // Same values as OPTIONAL_IDS, held in a different array.
      FLOW_IDS = new int[]{3026, 3027};
      OPTION_STATS_IDS = new int[]{58, 59, 382, 79, 61, 383, 384, 386};
      SCANNER_HEADER_IDS = new int[]{3000, 3010, 3020, 3130, 3210, 3220, 3180, 3090, 3300, 3298};
      FUNDAMENTALS_IDS = new int[]{3000, 3010, 3020, 3130, 3210, 3298, 3220, 3180, 3230, 3090, 3300};
      TICKET_IDS = new int[]{3140, 3282, 3286, 3284, 3220, 3290};
      LEVEL_II_IDS = new int[]{530, 531, 532, 533, 534};
      DEEP_BOOK_IDS = new int[]{530, 531, 532};
      EXECUTION_SUMMARY_IDS = new int[]{550, 552, 553, 554, 555, 556, 565, 566, 557, 558, 559};
      FUTURES_EFP_IDS = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
      SHORT_IDS = new int[]{3, 4, 5, 6};
      MODELS_IDS = new int[]{98, 2, 93, 43};
      // Both comparable-bond arrays are computed by ComparableBondsColumn while this class is
      // being initialized, so that class's initialization runs at this point.
      COMPARABLE_BONDS_ALL_IDS = ComparableBondsColumn.getAllColIds();
      COMPARABLE_BONDS_IDS = ComparableBondsColumn.getColIds(BaseBondsPanel.ColIdType.COMPARABLE);
      MODELS_MULTI_IDS = new int[]{0, 2, 93, 43, 94, 95, 950, 951, 96, 97};
      BLOTTER_OMS_IDS = new int[]{900, 901, 3051, 902, 3180, 3000, 3020, 3220, 3055, 903, 904};
      ROLLOVER_SELECT_IDS = new int[]{2, 4, 5, 38, 39, 905};
      QUOTE_MATRIX_IDS = new int[]{99, 7, 8, 16};
      // The only instance here built by passing true to the ExtendedColumnSet constructor for
      // "Default". Every instance from here on must come after the id arrays it receives.
      DEFAULT_LAYOUT = new ExtendedColumnSet("Default", true);
      SCALE_TRADER_LAYOUT = new ExpandedLayoutColumnSet("ScaleTrader");
      PORTFOLIO_LAYOUT = new OrderColumnSet("Portfolio", true);
      STOCK_LOAN_LAYOUT = new ExtendedColumnSet("Stock Loan/Borrow", true);
      // BOOK_TRADER_LAYOUT is not in BOOK_LAYOUTS, so isBookLayoutName returns false for
      // "BookTrader".
      BOOK_TRADER_LAYOUT = new BookTraderLayoutType("BookTrader", BOOK_TRADER_IDS, BOOK_IDS);
      CHART_LAYOUT = new ChartLayoutType("ChartLayout", CHART_IDS_A, CHART_IDS_B);
      CHART_QUOTE_ZONE_MIDDLE_LAYOUT = new ColumnSetEighth("ChartQuoteZoneMiddle", CHART_QUOTE_MIDDLE_IDS);
      CHART_QUOTE_ZONE_RIGHT_LAYOUT = new ColumnSetEighth("ChartQuoteZoneRight", CHART_QUOTE_RIGHT_IDS);
      ORDER_CONFIRM_LAYOUT = new SimpleLayoutType("Order confirm", ORDER_CONFIRM_IDS, EMPTY_IDS);
      GREEK_PORTFOLIO_LAYOUT = new SimpleLayoutType("GreekPortfolio", GREEK_PORTFOLIO_IDS, EMPTY_IDS);
      MODELS_SETUP_LAYOUT = new SimpleLayoutType("Models Setup", MODELS_IDS, EMPTY_IDS);
      MODELS_MULTI_INVESTMENT_LAYOUT = new SimpleLayoutType("Models Multi Investment", MODELS_MULTI_IDS, EMPTY_IDS);
      ALERTS_ORDERS_LAYOUT = new AlertsOrdersLayoutType("Alerts - Orders", EMPTY_IDS, ALERTS_IDS);
      REBALANCE_LAYOUT = new RebalanceLayoutType("Rebalance", REBALANCE_IDS_A, REBALANCE_IDS_B);
      VOLATILITY_LAYOUT = new TradeColumnSet("Volatility", true);
      BASKET_LAYOUT = new ExtendedColumnSet("BasketLayout", false);
      SCANNER_HEADER_LAYOUT = new SimpleLayoutType("ScannerHeader", EMPTY_IDS, SCANNER_HEADER_IDS);
      SCANNER_LAYOUT = new ScannerLayoutType("ScannerLayout", SCANNER_IDS, EMPTY_IDS, true);
      SCANNER_LAYOUT_NEW = new NewScannerLayoutType("ScannerLayoutNew", SCANNER_NEW_IDS, EMPTY_IDS, true);
      C_SCREEN_LAYOUT = new CScreenLayoutType("C-Screen", STOCK_IDS_A, EMPTY_IDS);
      YELLOW_JACKET_LAYOUT = new YellowJacketLayoutType("Yellow Jacket", STOCK_IDS_A, EMPTY_IDS);
      PM_LAYOUT = new BondColumnsExtended("PM", BondTypeManager.BondType.CORP, null);
      PM_MUNI_LAYOUT = new BondColumnsExtended("PM Muni", BondTypeManager.BondType.MUNI, null);
      SCAN_RFQ_LAYOUT = new BondColumnsBasic("Scan RFQ", BondTypeManager.BondType.CORP, null);
      SCAN_RFQ_MUNI_LAYOUT = new BondColumnsBasic("Scan RFQ Muni", BondTypeManager.BondType.MUNI, null);
      SCAN_CTT_LAYOUT = new BondYieldColumnSet("Scan CTT", BondTypeManager.BondType.CORP, null);
      SCAN_CTT_MUNI_LAYOUT = new BondYieldColumnSet("Scan CTT Muni", BondTypeManager.BondType.MUNI, null);
      SCAN_CTT_POPUP_LAYOUT = new BondIssuerColumnSet("Scan CTT Popup", BondTypeManager.BondType.CORP, null);
      SCAN_CTT_POPUP_MUNI_LAYOUT = new BondIssuerColumnSet("Scan CTT Popup Muni", BondTypeManager.BondType.MUNI, null);
      PENNY_OPTION_LAYOUT = new SimpleLayoutType("RenreTecLayout", PENNY_OPTION_IDS, EMPTY_IDS);
      ALGO_SUMMARY_LAYOUT = new AlgoSummaryLayoutType("Algo Summary", ORDER_SIMPLE_IDS, ALGO_SUMMARY_IDS);
      MARKET_STATS_LAYOUT = new MarketStatsLayoutType("Market Stats", MARKET_STATS_IDS, EMPTY_IDS);
      CHART_TIME_SALES_LAYOUT = new ChartTimeSalesLayoutType("ChartTimeSalesLayout", CHART_TIME_SALES_IDS, EMPTY_IDS);
      TRADER_HEADER_LAYOUT = new TraderHeaderLayoutType("TraderHeader", TRADER_HEADER_IDS, OPTION_TRADER_IDS);
      OPTION_TRADER_ORDER_LAYOUT = new OptionTraderOrderLayoutType("OptionTraderOrder", OPTION_IDS_A, OPTION_TRADER_IDS);
      OPT_TRADER_LAYOUT = new OptTraderLayoutType("OptTrader", OPT_TRADER_IDS, EMPTY_IDS);
      SPREAD_TRADER_HEADER_LAYOUT = new SpreadTraderHeaderLayoutType("Spread Trader Header", TRADER_HEADER_IDS, SPREAD_TRADER_IDS);
      FX_TRADER_HEADER_LAYOUT = new SimpleLayoutType("FX Trader Header", TRADER_HEADER_IDS, FX_HEADER_IDS);
      FX_TRADER_CELL_LAYOUT = new FlagColumnSet("FX Trader Cell", EMPTY_IDS, FX_CELL_IDS);
      WRITE_OPTIONS_HEADER_LAYOUT = new WriteOptionsHeaderLayoutType("Write Options Header", WRITE_OPTIONS_IDS_A, WRITE_OPTIONS_IDS_B);
      ROLLOVER_OPTIONS_HEADER_LAYOUT = new RolloverOptionsHeaderLayoutType("Rollover Options Header", ROLLOVER_IDS_A, ROLLOVER_IDS_B);
      OPTION_STATISTICS_LAYOUT = new ClearingColumnLayout("Option Statistics", OPTION_STATS_IDS, EMPTY_IDS);
      SPREAD_DESCRIPTION_LAYOUT = new SpreadDescriptionLayoutType("Spread Description", SPREAD_DESCRIPTION_IDS, EMPTY_IDS);
      SPREAD_CHAIN_LAYOUT = new SimpleLayoutType("Spread Chain", SPREAD_CHAIN_IDS, EMPTY_IDS);
      LEVEL2_WINDOW_LAYOUT = new Level2WindowLayoutType("Level2Window", LEVEL2_IDS, INTEGRATED_TICKET_IDS);
      FUNDAMENTALS_LAYOUT = new FundamentalsLayoutType("Fundamentals", TRADER_HEADER_IDS, FUNDAMENTALS_IDS);
      // Because this uses ExtraColumnLayout, its live columns also include column 393.
      ALGO_TRADER_LAYOUT = new ExtraColumnLayout("Algo Trader", TRADER_HEADER_IDS, ALGO_TRADER_IDS);
      ORDER_TICKET_LAYOUT = new OrderTicketLayoutType("Order Ticket", ORDER_TICKET_IDS, EMPTY_IDS);
      EXECUTION_SUMMARY_LAYOUT = new ExecutionSummaryLayoutType("Execution Summary", EXECUTION_SUMMARY_IDS, EMPTY_IDS);
      INTEGRATED_TICKET_LAYOUT = new IntegratedTicketLayoutType("Integrated Ticket", LEVEL2_IDS, INTEGRATED_TICKET_IDS);
      TICKET_LAYOUT = new TicketLayoutType("Ticket", EMPTY_IDS, TICKET_IDS);
      // LEVEL_II_LAYOUT and SEHK_LAYOUT share the same primary id array instance.
      LEVEL_II_LAYOUT = new QuoteColumnSet("Level II", LEVEL_II_IDS, EMPTY_IDS, null);
      SEHK_LAYOUT = new QuoteColumnSet("SEHK", LEVEL_II_IDS, EMPTY_IDS, null);
      ISW_DEEP_BOOK_LAYOUT = new ExtendedQuoteColumnSet("ISW Deep Book", DEEP_BOOK_IDS, EMPTY_IDS, null);
      ISW_SEHK_BOOK_LAYOUT = new ExtendedQuoteColumnSet("ISW SEHK Book", DEEP_BOOK_IDS, EMPTY_IDS, null);
      COMPANY_RESEARCH_DEEP_BOOK_LAYOUT = new TradeColumnSet2("Company Research Deep Book", LEVEL_II_IDS, EMPTY_IDS, null);
      COMPANY_RESEARCH_SEHK_LAYOUT = new TradeColumnSet2("Company Research SEHK", LEVEL_II_IDS, EMPTY_IDS, null);
      COMPANY_RESEARCH_OPTION_CHAIN_LAYOUT = new CompanyResearchOptionChainLayoutType("Company Research Option Chain", OPT_TRADER_IDS, EMPTY_IDS);
      COMPARABLE_BONDS_ALL_LAYOUT = new AllComparableBondsLayoutType("Comparable Bonds All", COMPARABLE_BONDS_ALL_IDS, EMPTY_IDS);
      COMPARABLE_BONDS_LAYOUT = new ComparableBondsLayoutType("Comparable Bonds", COMPARABLE_BONDS_IDS, EMPTY_IDS);
      FUTURES_EFP_LAYOUT = new FuturesEfpLayoutType("Futures EFP", FUTURES_EFP_IDS, EMPTY_IDS);
      BLOTTER_OMS_CONFIRM_LAYOUT = new SimpleLayoutType("Blotter OMS confirm", EMPTY_IDS, BLOTTER_OMS_IDS);
      SELECT_ROLLOVER_OPTION_LAYOUT = new SimpleLayoutType("Select Rollover Option", ROLLOVER_SELECT_IDS, EMPTY_IDS);
      QUOTE_MATRIX_LAYOUT = new QuoteMatrixLayout("Quote Matrix", QUOTE_MATRIX_IDS, EMPTY_IDS);
      // Built after every instance it lists, together with the blotter and yield optimizer types
      // from other classes. Its order decides which type wins in findLayoutType when names
      // collide.
      ALL_LAYOUTS = new TradingLayoutType[]{VOLATILITY_LAYOUT, CHART_LAYOUT, CHART_TIME_SALES_LAYOUT, BASKET_LAYOUT, SCALE_TRADER_LAYOUT, SCANNER_LAYOUT_NEW, SCANNER_LAYOUT, MARKET_STATS_LAYOUT, C_SCREEN_LAYOUT, YELLOW_JACKET_LAYOUT, PM_LAYOUT, PM_MUNI_LAYOUT, SCAN_RFQ_LAYOUT, SCAN_RFQ_MUNI_LAYOUT, SCAN_CTT_LAYOUT, SCAN_CTT_MUNI_LAYOUT, SCAN_CTT_POPUP_LAYOUT, SCAN_CTT_POPUP_MUNI_LAYOUT, PENNY_OPTION_LAYOUT, TRADER_HEADER_LAYOUT, OPTION_TRADER_ORDER_LAYOUT, SPREAD_TRADER_HEADER_LAYOUT, SPREAD_DESCRIPTION_LAYOUT, SPREAD_CHAIN_LAYOUT, OPT_TRADER_LAYOUT, BOOK_TRADER_LAYOUT, LEVEL2_WINDOW_LAYOUT, ALERTS_ORDERS_LAYOUT, REBALANCE_LAYOUT, FX_TRADER_HEADER_LAYOUT, FX_TRADER_CELL_LAYOUT, PORTFOLIO_LAYOUT, STOCK_LOAN_LAYOUT, OPTION_STATISTICS_LAYOUT, BlotterLayoutTypes.ORDERS_LAYOUT, BlotterLayoutTypes.TRADES_LAYOUT, BlotterLayoutTypes.ACTIVITY_LAYOUT, ORDER_TICKET_LAYOUT, FUNDAMENTALS_LAYOUT, GREEK_PORTFOLIO_LAYOUT, INTEGRATED_TICKET_LAYOUT, ALGO_TRADER_LAYOUT, ALGO_SUMMARY_LAYOUT, TICKET_LAYOUT, ISW_DEEP_BOOK_LAYOUT, LEVEL_II_LAYOUT, EXECUTION_SUMMARY_LAYOUT, COMPANY_RESEARCH_DEEP_BOOK_LAYOUT, COMPANY_RESEARCH_OPTION_CHAIN_LAYOUT, FUTURES_EFP_LAYOUT, BlotterLayoutTypes.OMS_LAYOUT, YieldOptimizerLayoutTypes.MAIN_LAYOUT, YieldOptimizerLayoutTypes.RESULTS_LAYOUT, YieldOptimizerLayoutTypes.SUMMARY_LAYOUT, YieldOptimizerDetailsLayoutTypes.DETAILS_LAYOUT, MODELS_SETUP_LAYOUT, MODELS_MULTI_INVESTMENT_LAYOUT, COMPARABLE_BONDS_LAYOUT, COMPARABLE_BONDS_ALL_LAYOUT, SCANNER_HEADER_LAYOUT, BLOTTER_OMS_CONFIRM_LAYOUT, ORDER_CONFIRM_LAYOUT, CHART_QUOTE_ZONE_MIDDLE_LAYOUT, CHART_QUOTE_ZONE_RIGHT_LAYOUT, ROLLOVER_OPTIONS_HEADER_LAYOUT, WRITE_OPTIONS_HEADER_LAYOUT, SELECT_ROLLOVER_OPTION_LAYOUT, QUOTE_MATRIX_LAYOUT, SEHK_LAYOUT, COMPANY_RESEARCH_SEHK_LAYOUT, ISW_SEHK_BOOK_LAYOUT};
      // Eleven entries: market stats, the two stock-id layouts, and the eight bond layouts in both
      // their corporate and municipal forms.
      BOOK_LAYOUTS = new TradingLayoutType[]{MARKET_STATS_LAYOUT, C_SCREEN_LAYOUT, YELLOW_JACKET_LAYOUT, PM_LAYOUT, SCAN_RFQ_LAYOUT, SCAN_CTT_LAYOUT, SCAN_CTT_POPUP_LAYOUT, PM_MUNI_LAYOUT, SCAN_RFQ_MUNI_LAYOUT, SCAN_CTT_MUNI_LAYOUT, SCAN_CTT_POPUP_MUNI_LAYOUT};
   }
}
