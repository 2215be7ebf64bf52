/*
 * A Swing window that lists the time-and-sales rows of one contract in a table under a quote
 * panel, with an optional chart area that can share the centre in a split pane. Choosing a
 * contract (from the quote panel, a group or openFor) runs setContract, which updates the quote
 * panel, market rule, row kinds shown, time zone and navigator. Every navigator change calls
 * initChartData, which rebuilds the chart settings, releases and recreates the history loader and
 * the realtime subscription, clears the table and requests data. Many methods branch on the static
 * skipChecks flag; the comments below describe the path taken when it is false unless they say
 * otherwise. The constructor installs the listeners and dispose removes them, sets closed and
 * releases the data, after which several entry points return early.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.timesales.LiquidHoursProvider;
import com.ib.chart.timesales.QuoteTimeSales;
import com.ib.chart.timesales.TimeRange;
import com.ib.chart.timesales.TimeSalesNavigator;
import com.ib.chart.timesales.TimeSalesSubscription;
import com.ib.chart.timesales.TimeSalesTableModel;
import com.ib.chart.timesales.TradeTimeSales;
import com.ib.chart.timesales.columns.ColumnAction;
import com.ib.chart.timesales.columns.ColumnSet;
import com.ib.chart.timesales.columns.ColumnVisitor;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeyHandler;

import feature.configure.ConfigNodeAction;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.group.GroupSelection;
import feature.group.GroupWindow;
import feature.timerange.TradingSchedule;
import feature.mdbuttons.ButtonRecordHandler;
import feature.mdbuttons.MdButtonsController;
import feature.mdbuttons.MdButtonsUtilities;

import com.ib.chart.data.ZoomableChartModel;
import belvalio.chart.ChartSettingsFactory;
import solleza.settings.BarSizes;
import solleza.settings.BarType;
import solleza.settings.BarTypes;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Observer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractMenuLauncher;
import jclient.DataRow;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.ComboRow;
import jclient.RequestFactory;
import jclient.ResponseContext;
import jclient.TopView;
import jclient.record.DeepRecordHandler;
import jclient.record.DelayedPolicy;
import jclient.record.IAccessLevelListener;
import jclient.record.IAccessLevelListener.Action;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.ConidExchangePair;

import chart.settings.TimeSalesColors;
import chart.settings.TimeSalesConfig;
import chart.settings.TimeSalesField;

import pelbetec.HotkeyMgr;
import pelbetec.ViewEntry;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.SelectionSnapshot;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.TableSelectionProvider;

import ji18n.Language;

import jmarketrules.MarketRule;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefListener;

import belvalio.AbstractContent;
import belvalio.ComboDataKey;
import belvalio.IContentProvider;
import belvalio.TimeSalesContent;
import belvalio.UpgradeHistory;
import belvalio.WindowConfiguration;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnCollection;
import jtable.basic.IColumn;
import jtable.basic.RowContext;

import veldaren.SplitPanel;

import jutils.StringUtils;
import jutils.Timestamp;

import trader.action.ActionException;
import trader.action.ActionProvider;
import trader.action.CommandAction;
import trader.action.ExecutableAction;
import trader.common.IconRegistry;
import trader.common.TitledBorders;
import trader.common.WindowRegistry;
import trader.common.data.table.TableHost;
import trader.common.factory.ContractTarget;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuotePanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.configuration.Configurable;

import obtator.jutils.AppFlags;
import obtator.jutils.TimeZoneLookup;

/**
 * Window listing the time and sales of one contract, with an optional chart above the table.
 */
public class TimeSalesPanel extends GroupWindow implements SelectionProvider2, SelectionProvider, Configurable,
  IContentProvider, ContractTarget, SecDefListener, TableHost, ViewEntry,
                                         ActionProvider, ExecutableAction, GroupListener, ButtonRecordHandler {

   /**
    * Window title passed to the superclass constructor; updateTitle later replaces the shown
    * title.
    */
   public static final String TITLE = "Chart Time Sales Window";
   private static final Dimension DEFAULT_SIZE = new Dimension(800, 500);
   private static final String NAME_PREFIX = "TimeSales";
   private static final int MIN_HEIGHT = 200;
   /**
    * One minute in milliseconds, the smallest duration periodFor maps to a named period.
    */
   private static final int ONE_MINUTE_MS = 60000;
   /**
    * Static counter shared by every window; each constructor takes the current value as its
    * instanceId, so the third window built gets id 2 and the settings name "TimeSales2".
    */
   private static int instanceCount = 0;

   private final int instanceId;
   /**
    * Bumped once per resetChartData on the normal path and exposed through getUpdateCount.
    */
   private int updateCount = 0;
   private final TimeSalesConfig config;

   private final AppContext client;
   /**
    * Data model handed to each LiquidHoursProvider and realtime time-sales stream this window
    * creates.
    */
   private final ZoomableChartModel dataSource;
   /**
    * Chart renderer for the current contract; setContract releases and nulls it when its chart
    * context holds a different contract, and a permanent closeChart stores the window content only
    * while it is null.
    */
   private ChartRenderer renderer;
   /**
    * Starts as Contract2.EMPTY, and several methods compare against that constant by identity to
    * mean "no contract"; dispose sets it to null.
    */
   private Contract2 contract = Contract2.EMPTY;

   private final ColumnSet columnSet;
   private final TimeSalesHotkeyHandler hotkeyHandler;

   private final TimeSalesTableModel tableModel;
   private final RowContext table;
   private final QuotePanel quotePanel;
   private final MenuEntry toolbar;

   private final ChartWindowController controller;
   private final MenuItemAction tableManager;

   /**
    * History loader rebuilt by each initChartData and released in releaseChartData; it stays null
    * while the contract is EMPTY.
    */
   private LiquidHoursProvider dataLoader;
   /**
    * Realtime stream; it is only created while the navigator is in realtime mode, so it is null
    * for historical ranges.
    */
   private TimeSalesSubscription chartController;


   /**
    * The time zone of both formats is replaced by setDisplayTimeZone, and updateTitle uses them
    * for the range and date, such as "14:05" and "03/15" in the MM/dd pattern.
    */
   private final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
   private final DateFormat dateFormat = new SimpleDateFormat("MM/dd");

   private final TimeSalesMenuBar menuBar;
   private WindowAdapter windowListener;
   private TableSelectionProvider hotkeySelection;
   /**
    * Last group applied by onGroupChanged, used to ignore a repeated group with the same contract.
    */
   private Selection selectedGroup;
   private final JPanel bottomPanel;
   /**
    * Emptied and refilled by rebuildLayout, either with the split pane or with the chart area
    * stacked above the table.
    */
   private final JPanel centerPanel = new JPanel(new BorderLayout());
   /**
    * Non-null only while the chart and table share a split pane; saveWindowState and rebuildLayout
    * store its divider location from it.
    */
   private SplitPanel splitPane;

   private TwsChartSettings chartSettings;
   private TwsGraphSettings graphSettings;
   /**
    * Start time captured when a realtime stream is created; updateTitle shows it as the "from"
    * time and isTimeBeforeRange uses it as the lower limit in realtime mode.
    */
   private long anchorTime;
   private final TimeSalesNavigator navigator;
   private final MdButtonsController buttonBar;
   private final JPanel buttonPanel;

   /**
    * The listener objects are kept in fields so uninstallListeners can remove the same instances
    * that installListeners added.
    */
   private final DelayedPolicy dataListener = new RecordFilter( this );
   private final MouseAdapter headerMouseListener = new MouseClickHandler( this );
   private final MouseAdapter tableMouseListener = new LeftClickHandler( this );
   private final ListSelectionListener selectionListener = new ListSelectionHandler( this );
   /**
    * Set by dispose and closeAndDispose; initChartData, updateTitle, requestChartData and
    * onGroupChanged check it and do nothing once the window is closed.
    */
   private boolean closed;

   private final MenuController headerPanel;

   /**
    * Set when applyTimeZone finds no trading schedule yet; setTimeZoneFrom applies the schedule's
    * zone only while it is set and then clears it.
    */
   private boolean timeZoneChanged;
   private final Observer settingsObserver = new SettingsObserver( this );


   /**
    * Static flag shared by all windows; when true, many methods below take alternate branches that
    * bypass their guards and early returns.
    */
   public static boolean skipChecks;

   /**
    * Quote-only security types get the QUOTE_ONLY bar type, others the configured one. With latest
    * set (realtime) the settings use a five-minute period, no start and the navigator's end time;
    * otherwise the period comes from periodFor of the navigator duration with both start and end
    * times. On the normal path the time zone mode passed is the inverse of the config's flag.
    */
   private TwsChartSettings createSettings( Contract2 target, boolean latest ) {
      boolean skip = skipChecks;

      BarType defaultType = config.getChartConfig().getBarType();
      BarType type = target.getSecType().isQuoteOnly() ? BarTypes.QUOTE_ONLY : defaultType;
      TimePeriod period = periodFor( navigator.getDuration() );
      boolean timeZoneMode = config.isTimeZoneMode();
      return latest
            ? ChartSettingsFactory.create( target, type, TimePeriods.FIVE_MINUTES, BarSizes.DEFAULT,
                                       skip ? timeZoneMode : !timeZoneMode, null, new Timestamp( getEndTime() ) )
            : ChartSettingsFactory.create( target, type, period, BarSizes.DEFAULT,
                                       skip ? timeZoneMode : !timeZoneMode, new Timestamp( getStartTime() ),
                                       new Timestamp( getEndTime() ) );
   }

   public HotkeyMgr getHotkeyManager() {
      return config.getHotkeyMgr();
   }

   public Contract2 getContract() {
      return contract;
   }

   public boolean isClosed() {
      return closed;
   }

   /**
    * The order of construction matters: the header panel must exist before rebuildColumns reads
    * its column options, and the table and model must exist before applyColors visits the columns.
    */
   public TimeSalesPanel( ZoomableChartModel model, String name,
                          ChartRenderer chartRenderer,
                          TimeSalesConfig config, WindowRegistry registry ) {
      super( AppContext.getInstance(), TITLE, name, IconRegistry.TIME_SALES );
      boolean skip = skipChecks;

      client = AppContext.getInstance();
      dataSource = model;
      renderer = chartRenderer;
      this.config = config;

      // The id is taken before registration, so the registry already sees a window whose
      // getSettingsName is final.
      instanceId = instanceCount++;
      registry.register( this );

      hotkeyHandler = new TimeSalesHotkeyHandler( client, this );
      quotePanel = new QuotePanel( client, this, config, this, hotkeyHandler );
      quotePanel.getTable().setFont( client.getTableFont() );
      menuBar = new TimeSalesMenuBar( this );
      headerPanel = menuBar.createTitleContext();
      toolbar = new MenuEntry( this, config );
      controller = new ChartWindowController( toolbar, config.getChartConfig(), this );

      JPanel panel = new JPanel( new BorderLayout() );
      panel.add( headerPanel, BorderLayout.NORTH );
      panel.add( quotePanel, BorderLayout.CENTER );

      // The column set owns the column collection; the table model and the RowContext both work on
      // its column model.
      columnSet = new ColumnSet( config.getColumnConfig() );
      tableModel = new TimeSalesTableModelImpl( this, columnSet.getTable() );
      table = new RowContext( tableModel, columnSet.getTable().getColumnModel() );

      applyColors();
      rebuildColumns();
      bottomPanel = new JPanel( new BorderLayout() );

      // The configure action from the config is given its text and icon and placed in the titled
      // border of the bottom panel.
      CommandAction configureAction = config.getAction( TagConstants.CONFIGURE_ACTION.getKey() );
      configureAction.setText( TagConstants.CONFIGURE_TEXT.getText() );
      configureAction.setIcon( IconRegistry.CONFIGURE.getIcon() );

      // Market-data buttons sit above the table; updateToolbarVisibility shows or hides them for
      // the current contract.
      buttonBar = new MdButtonsController( false, false );
      buttonPanel = buttonBar.getPanel();
      buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 4, 0 ) );
      bottomPanel.add( buttonPanel, BorderLayout.NORTH );
      bottomPanel.setBorder( TitledBorders.create(
              " ",
              new CommandAction[]{configureAction},
              true,
              true).setPadded( true ));

      JScrollPane pane = new JScrollPane( table );
      bottomPanel.add( pane, BorderLayout.CENTER );
      bottomPanel.add( new JLabel( Language.getText( "Data_feed_label" ) ), BorderLayout.SOUTH );
      // Header and quote panel go north; centerPanel stays empty until rebuildLayout fills it.
      JPanel contentPanel = new JPanel( new BorderLayout() );
      contentPanel.add( panel, BorderLayout.NORTH );
      contentPanel.add( centerPanel, BorderLayout.CENTER );
      getContentPane().add( contentPanel, BorderLayout.CENTER );

      // Popup menu for the table, shown by showPopup.
      tableManager = new MenuItemAction( table, config );
      getRootPane().setJMenuBar( menuBar );

      setupWindow();
      installListeners();

      // The navigator is created after the listeners, and every change it reports reloads the
      // chart data through initChartData.
      navigator = new TimeSalesNavigator( this );
      navigator.addChangeListener( e -> initChartData() );

      // A saved backward sort is restored by one onReverse, since the table starts in forward
      // order; applyVisibility then fills centerPanel for the first time.
      boolean forwardSort = ((TimeSalesContent) getContent()).getForwardSortDirection();
      if (!skip) {
         if (!forwardSort) {
            onReverse();
         }
         applyVisibility( false );
      }
      // When skipChecks is set, construction flips the global AppFlags.state.
      if (skip) {
         AppFlags.state = !AppFlags.state;
      }
   }

   /** Gives the window its default size; closing goes through the window listener. */
   private void setupWindow() {
      // Closing is left to the WindowCloseHandler added in installListeners rather than to Swing's
      // default action.
      setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
      setSize( getDefaultSize() );
      setLocationByPlatform( true );
   }

   /**
    * Same as rebuildLayout without fitting the divider.
    */
   void refreshLayout( boolean split ) {
      rebuildLayout( split, false );
   }

   /**
    * For a split layout the centre holds a new SplitPanel with the chart area on top and the table
    * below (minimum 200 px), restores the saved divider and returns without stopping the chart.
    * Otherwise any old split pane first stores its divider location and is dropped, the chart area
    * is stacked above the table and the chart is stopped.
    */
   void rebuildLayout( boolean split, boolean fitDivider ) {
      boolean skip = skipChecks;

      if (!skip) {
         centerPanel.removeAll();
         if (split) {
            splitPane = new SplitPanel( this, 0, toolbar, bottomPanel, MIN_HEIGHT );
            splitPane.restoreDividerLocation();
            centerPanel.add( splitPane, BorderLayout.CENTER );
            // Queued on the event thread, so the task runs after this revalidation has sized the
            // new split pane.
            SwingUtilities.invokeLater(new RefreshLayoutTask( this, fitDivider));
            if (!skip) {
               centerPanel.revalidate();
               return;
            }
         }
      }

      if (!skip) {
         if (splitPane != null) {
            splitPane.storeDividerLocation();
            splitPane.removeAll();
            splitPane = null;
         }
         centerPanel.add( toolbar, BorderLayout.NORTH );
         centerPanel.add( bottomPanel, BorderLayout.CENTER );
      }

      controller.stopChart();
      centerPanel.revalidate();
   }

   /**
    * Adjust the divider position if needed.
    */
   private void adjustDivider() {
      boolean skip = skipChecks;

      if (!skip) {
         if (splitPane == null) {
            return;
         }
      }

      Dimension minimumSize = bottomPanel.getMinimumSize();

      if (!skip) {
         if (splitPane.getDividerLocation() + splitPane.getDividerSize() + minimumSize.height < splitPane.getHeight()) {
            return;
         }
      }

      Dimension toolbarMinimumSize = toolbar.getMinimumSize();
      int available = splitPane.getHeight() - minimumSize.height - splitPane.getDividerSize();
      int newLocation;
      // When skipChecks is set, the location is the available height divided by the chart area's
      // minimum height.
      if( skip ) {
         newLocation = available / toolbarMinimumSize.height;
      } else if( available > toolbarMinimumSize.height ) {
         newLocation = available;
      } else {
         newLocation = splitPane.getHeight() / 2;
      }

      splitPane.setDividerLocation( newLocation );
      splitPane.revalidate();
   }

   /**
    * The hotkey selection reads from the quote panel's table, and registering with GroupManager is
    * what delivers onGroupChanged; disposeHotkeys undoes both.
    */
   private void initHotkeys() {
      hotkeySelection = new TableSelectionProvider( hotkeyHandler, Context.TIME_AND_SALES );
      hotkeySelection.addSource( quotePanel.getTable() );
      hotkeySelection.setGroupManager( GroupManager.getInstance() );
      GroupManager.getInstance().addListener(this);
   }

   private void disposeHotkeys() {
      hotkeySelection.release();
      GroupManager.getInstance().removeListener(this);
   }

   /**
    * Also saves the chart area's state and, when a split pane exists, its divider location.
    */
   @Override protected void saveWindowState() {
      super.saveWindowState();
      toolbar.saveState();

      if (!skipChecks) {
         if (splitPane == null) {
            return;
         }
      }
      splitPane.storeDividerLocation();
   }

   public DelayedPolicy getDataListener() {
      return dataListener;
   }

   @Override public DescriptionTag getDescriptionTag() {
      return TagConstants.TIME_SALES_WINDOW;
   }

   @Override public final Dimension getDefaultSize() {
      return DEFAULT_SIZE;
   }

   /**
    * Per-window persisted content; the constructor reads the sort direction from it and
    * updateContent writes it.
    */
   @Override public AbstractContent getContent() {
      return getWindowConfiguration().getContent( TimeSalesContent.class );
   }

   public void reload() {
      refreshAll();
   }

   public String getSettingsName() {
      return NAME_PREFIX + instanceId;
   }

   public int getUpdateCount() {
      return updateCount;
   }

   /**
    * closeAndDispose runs closeChart(false) again before disposing unless the window is already
    * closed, so both paths leave the content non-persistent.
    */
   public void onClose() {
      closeChart( false );
      closeAndDispose( false );
   }

   /** Handling mouse, to reverse the sorting by clicking on the date column header, or to show the chart by double-clicking a row */
   private void installListeners() {
      // Header clicks reverse the date sort, table clicks go to handleClick, and the config path
      // and change notifier feed configuration changes back in.
      table.getTableHeader().addMouseListener( headerMouseListener );
      table.addMouseListener( tableMouseListener );
      table.getSelectionModel().addListSelectionListener( selectionListener );

      windowListener = new WindowCloseHandler( this );
      addWindowListener( windowListener );

      client.addConfigListener( config.getConfigPath(), this );
      config.getChangeNotifier().addObserver( settingsObserver );

      initHotkeys();
   }

   /**
    * Removes the exact instances installListeners added; market-data buttons are unregistered only
    * for a non-empty contract.
    */
   private void uninstallListeners() {
      boolean skip = skipChecks;

      table.getTableHeader().removeMouseListener( headerMouseListener );
      table.removeMouseListener( tableMouseListener );
      table.getSelectionModel().removeListSelectionListener( selectionListener );
      removeWindowListener( windowListener );
      client.removeConfigListener( config.getConfigPath(), this );
      config.getChangeNotifier().removeObserver( settingsObserver );

      disposeHotkeys();

      Contract2 current = contract;
      if (!skip) {
         if (Contract2.isEmpty( current )) {
            return;
         }
         current = contract;
      }
      MdButtonsUtilities.unregister(current, this);
   }

   /**
    * Chart settings are reloaded first; a hidden window stops there. A visible one refreshes the
    * quote panel and layout, takes the trade, bid and ask flags from the config, rebuilds columns,
    * colours, header, menu and navigator, and queues a data refresh on the event thread.
    */
   public void refreshAll() {
      loadChartSettings();
      boolean visible = isVisible();
      if (!skipChecks) {
         if (!visible) {
            return;
         }
         quotePanel.refresh();
         applyVisibility( true );
         visible = config.isEnabled( TimeSalesField.TRADES );
      }

      tableModel.setTradesShown( visible );
      tableModel.setBidsShown( config.isEnabled( TimeSalesField.BIDS ) );
      tableModel.setAsksShown( config.isEnabled( TimeSalesField.ASKS ) );
      rebuildColumns();
      applyColors();
      headerPanel.refresh();
      menuBar.refresh();
      navigator.refresh();

      SwingUtilities.invokeLater( new RefreshDataTask( this ) );
      if (!isVisible()) {
         SwingUtilities.invokeLater(new ShowWindowTask(this));
      }
   }

   /**
    * Every row is accepted.
    */
   public boolean canAccept( DataRow row ) {
      return true;
   }

   public void onSymbolEntered( String symbol, DataRow row ) {
      ContractMenuLauncher.show( symbol, this, quotePanel.getTable(), ContractMenuFlavour.TIME_AND_SALES );
   }

   /**
    * A null zone lets applyTimeZone derive the zone from the new contract's trading schedule.
    */
   public void onContractSelected( Contract2 target, DataRow row ) {
      setContract( target );
      applyTimeZone( (TimeZone) null );
   }

   public Window getWindow() {
      return this;
   }

   /**
    * Loading the contract from the definitions is deferred through StringUtils.runLater.
    */
   public void onAccountSelected( RequestFactory factory, SecDefList secDefs, ComboRow row ) {
      StringUtils.runLater(new ContractLoadTask(this, secDefs));
   }

   public HotkeyHandler getHotkey() {
      return hotkeyHandler;
   }

   /**
    * The window state is saved first. A non-permanent close marks the content non-persistent and
    * clears it; a permanent close stores it only when there is no renderer.
    */
   public void closeChart( boolean permanent ) {
      boolean skip = skipChecks;

      if (!skip) {
         saveWindowState();
         if (!permanent) {
            boolean store = false;
            updateContent( store );
            return;
         }
      }

      boolean store = renderer == null;
      updateContent( store );
   }

   public void prepare() throws ActionException {
   }

   public ExecutableAction getAction() {
      return this;
   }

   /**
    * Returns at once when already closed, so repeated calls close the chart and dispose only once.
    */
   public void closeAndDispose( boolean permanent ) {
      boolean skip = skipChecks;

      if (!skip) {
         if (closed) {
            return;
         }
         closeChart( false );
         dispose();
      }
      closed = true;
   }

   /**
    * Teardown runs in order: listeners, chart data, quote panel, table, popup menu, chart
    * controller, navigator and buttons, then the renderer and the window itself, and finally
    * references are dropped.
    */
   @Override public void dispose() {
      // A second dispose (the owner window's, then the window's own) is a no-op, as a second close is.
      if (closed) {
         return;
      }
      closed = true;
      uninstallListeners();
      releaseChartData();
      quotePanel.destroy();
      table.destroy();
      tableManager.release();
      controller.closeChart();
      navigator.dispose();
      buttonBar.dispose();

      TimeSalesPanel self = this;
      if (!skipChecks) {
         if (renderer != null) {
            renderer.release();
         }
         super.dispose();

         contract = null;
         windowListener = null;
         hotkeySelection = null;
         chartSettings = null;
         self = this;
      }
      self.graphSettings = null;
   }

   /**
    * Both the loader and the realtime stream are nulled, so the next initChartData or refreshData
    * builds new ones.
    */
   private void releaseChartData() {
      boolean skip = skipChecks;

      if (!skip) {
         if (dataLoader != null) {
            dataLoader.release();
            dataLoader = null;
         }
      }

      TimeSalesSubscription subscription = chartController;
      if (!skip) {
         if (subscription == null) {
            return;
         }
         subscription = chartController;
      }
      subscription.unsubscribe();
      chartController = null;
   }

   /**
    * No-op.
    */
   public void pause() {
   }

   public void setPink( boolean pink ) {
      quotePanel.getTable().goPink( pink );
   }

   public void setTableFont( Font font ) {
      quotePanel.getTable().setFont( font );
   }

   public SelectionProvider getSelectionProvider() {
      return this;
   }

   /**
    * Selection listeners are ignored; selections are produced on request from the current
    * contract.
    */
   public void addListener( SelectionListener listener ) {
   }

   public void removeListener( SelectionListener listener ) {
   }

   public Context getContext() {
      return Context.TIME_AND_SALES;
   }

   public SelectionSource getTable() {
      return null;
   }

   public Selection[] getFilteredSelections() {
      return getSelections();
   }

   /**
    * Holds exactly one selection, built from the current contract.
    */
   public Selection[] getSelections() {
      Selection[] selections = new Selection[1];
      selections[0] = new Selection( getContract(), this );
      return selections;
   }

   public SelectionSnapshot createRequest() {
      return new SelectionSnapshot(
              getSelections(),
              getContext(),
              getFilteredSelections());
   }

   /**
    * Marks the configuration persistent or not. When storing, the contract's conid and exchange
    * are saved, plus the combo key and exchange for combos (the key is cleared otherwise), and the
    * date column's sort direction, defaulting to forward when that column is missing; header and
    * navigator state are saved and the content is kept. When not storing, the content is cleared.
    */
   private void updateContent( boolean store ) {
      boolean skip = skipChecks;

      WindowConfiguration configuration = getWindowConfiguration();
      configuration.setPersistent( store );
      TimeSalesContent content = (TimeSalesContent) configuration.getContent( TimeSalesContent.class );
      if (store) {
         Contract2 current = getContract();

         if (!skip) {
            content.setConidExchangePair( new ConidExchangePair( current ) );
            if (current.isCombo()) {
               content.setComboDataKey( current.getComboData() );
               content.setExchange( current.getExchange() );

               if (skip) {
                  content.setComboDataKey( (ComboDataKey) null );
               }
            } else {
               content.setComboDataKey( (ComboDataKey) null );
            }
         } else {
            content.setComboDataKey( (ComboDataKey) null );
         }

         DateTimeColumn column = findDateTimeColumn();
         boolean forward;
         if (!skip && column == null) {
            forward = true;
         } else {
            forward = column.isSortAscending();
         }

         content.setForwardSortDirection( forward );
         headerPanel.saveState();
         navigator.saveState();

         if (!skip) {
            return;
         }
      }
      content.clear();
   }

   /**
    * The navigator's range and direction are set before openFor, so the setContract it runs
    * updates the navigator with this range.
    */
   public void openAt( Contract2 target, long start, long end, TimeZone timeZone, boolean forward ) {
      navigator.setStart( start );
      navigator.setEnd( end );
      navigator.setForward( forward );
      openFor( target, timeZone );
   }

   /** Opens the window on the contract for the given duration (ms) from the time. */
   public void show( Contract2 target, long time, long duration, TimeZone timeZone, boolean forward ) {
      // A time of 36 000 000 ms with duration 300 000 opens the range from 36 000 000 to 36 300
      // 000.
      openAt( target, time, time + duration, timeZone, forward );
   }

   /** An inactive window is hidden. */
   public void setActive( boolean active ) {
      setVisible( active );
   }

   /**
    * An empty target is normalised to Contract2.EMPTY, so the identity checks against that
    * constant in other methods hold.
    */
   public void openFor( Contract2 target, TimeZone timeZone ) {
      Contract2 selected = target;
      if (!skipChecks) {
         selected = Contract2.isEmpty( selected ) ? Contract2.EMPTY : target;
      }
      Contract2 shown = selected;
      setContract( shown );
      applyTimeZone( timeZone );
      setVisible( true );
   }

   /** @param millis duration in milliseconds */
   private static TimePeriod periodFor( long millis ) {
      boolean skip = skipChecks;

      int i = millis < 300000L ? -1 : millis == 300000L ? 0 : 1;
      if (!skip) {
         if (i == 0) {
            return TimePeriods.FIVE_MINUTES;
         }

         i = millis < 180000L ? -1 : millis == 180000L ? 0 : 1;
      }

      if (!skip) {
         if (i == 0) {
            return TimePeriods.THREE_MINUTES;
         }

         i = millis < 120000L ? -1 : millis == 120000L ? 0 : 1;
      }

      if (!skip) {
         if (i == 0) {
            return TimePeriods.TWO_MINUTES;
         }
         i = millis < ONE_MINUTE_MS ? -1 : millis == ONE_MINUTE_MS ? 0 : 1;
      }

      return i == 0 ? TimePeriods.ONE_MINUTE : TimePeriods.FIVE_MINUTES;
   }

   /** Sets the displayed time zone; without a zone, the one of the contract's trading schedule or the default is used. */
   private void applyTimeZone( TimeZone timeZone ) {
      boolean skip = skipChecks;

      if (timeZone == null) {
         if (skip || contract == Contract2.EMPTY) {
            setDisplayTimeZone( TimeZone.getDefault() );
            if (!skip) {
               return;
            }
         }

         TradingSchedule schedule = AppContext.getInstance().getTradingSchedules().getSchedule(contract);
         if (!skip && schedule == null) {
            timeZoneChanged = true;
            setDisplayTimeZone( TimeZone.getDefault() );
         } else if (schedule.isEmpty()) {
            setDisplayTimeZone( TimeZone.getDefault() );
            if (skip) {
               applyScheduleZone(schedule);
            }
         } else {
            applyScheduleZone( schedule );
         }
         if (!skip) {
            return;
         }
      }

      setDisplayTimeZone( timeZone );
   }

   /**
    * The schedule's zone id is resolved through TimeZoneLookup.
    */
   private void applyScheduleZone( TradingSchedule schedule ) {
      setDisplayTimeZone( TimeZoneLookup.findTimeZone( schedule.getTimeZoneId() ) );
   }

   /** Use given {@code target}, initialize anchor based on navigation mode */
   private void setContract( Contract2 target ) {
      boolean skip = skipChecks;

      Contract2 current;
      if (skip || renderer == null || target == renderer.getChartContext().getContract()) {
         current = contract;
      } else {
         renderer.release();
         renderer = null;
         current = contract;
      }

      if (!skip) {
         if( !Contract2.isEmpty( current ) ) {
            MdButtonsUtilities.unregister(contract, this);
         }
         contract = target;
         current = target;
      }

      if (!skip) {
         if (current == null) {
            return;
         }
         quotePanel.setContract( target );
         applyMarketRule( target, target.getMarketRule() );
         current = target;
      }

      // For quote-only types, an unacknowledged upgrade history schedules an UpgradeTask;
      // ToggleTask is scheduled for every contract with the quote-only flag, and the trades flag
      // finally comes from the config.
      boolean quoteOnly = current.getSecType().isQuoteOnly();

      boolean tradesShown = quoteOnly;
      if (!skip) {
         if (tradesShown) {
            UpgradeHistory history = AppContext.getInstance().getSettings().getUpgradeHistory();
            tradesShown = history.isAcknowledged();
            if (!tradesShown) {
               StringUtils.runLater(new UpgradeTask(this, history));
            }
         }

         StringUtils.runLater(new ToggleTask(this, quoteOnly));
         tradesShown = config.isEnabled( TimeSalesField.TRADES );
      }

      boolean shown = tradesShown;
      tableModel.setTradesShown( shown );
      tableModel.setBidsShown( config.isEnabled( TimeSalesField.BIDS ) );
      tableModel.setAsksShown( config.isEnabled( TimeSalesField.ASKS ) );
      updateTimeZoneFromContract();

      TimeSalesNavigator nav = navigator;
      if (!skip) {
         if (nav.isRealtime()) {
            navigator.onNow();
            if (skip) {
               nav = navigator;
               nav.update();
            }
         } else {
            nav = navigator;
            nav.update();
         }
      } else {
         nav.update();
      }

      // Invalid contracts and contracts without market data return here, so their buttons are
      // never registered.
      Contract2 selected = contract;
      if (!skip) {
         if (!selected.isValid()) {
            return;
         }
         selected = contract;
      }

      MarketData market = selected.getMarketData();
      Contract2 registered;
      if (!skip) {
         if (market == null) {
            return;
         }
         registered = contract;
         if (skip) {
            MdButtonsUtilities.register(registered, this);
            return;
         }
         market = registered.getMarketData();
      }

      // Button visibility is only re-evaluated while the market data is active; registration
      // happens either way.
      if (market.isActive()) {
         updateToolbarVisibility();
      }

      registered = contract;
      MdButtonsUtilities.register(registered, this);
   }

   /**
    * A known schedule is passed on when it is not empty; an unknown one is requested with a
    * listener given this window, and nothing else changes until it answers.
    */
   private void updateTimeZoneFromContract() {
      boolean skip = skipChecks;

      AppContext app = AppContext.getInstance();
      TradingSchedule schedule = app.getTradingSchedules().getSchedule( contract );

      TradingSchedule current = schedule;
      if (!skip) {
         if (current == null) {
            app.getTradingSchedules().requestSchedule( contract, new LiquidHoursListener( this ) );
            if (!skip) {
               return;
            }
         }
         current = schedule;
      }

      if (!current.isEmpty()) {
         setTimeZoneFrom( schedule );
      }
   }

   /**
    * Settings are rebuilt first because the new loader and stream depend on the navigator's
    * current mode; the old loader and stream are released before new ones are created.
    * resetChartData then sends the history request and subscribes, and requestData asks for chart
    * data.
    */
   public void initChartData() {
      TimeSalesPanel self = this;
      if (!skipChecks) {
         if (self.closed) {
            return;
         }
         loadChartSettings();
         releaseChartData();
         tableModel.setRealtime(navigator.isRealtime());
         tableModel.setColumns( columnSet.getTable(), headerPanel.getColumnOptions() );
         createChartPlotter();
         resetChartData();
         updateTitle();
         self = this;
      }
      self.requestData( false );
   }

   /**
    * Graph settings come from the new chart settings and are given the current contract.
    */
   private void loadChartSettings() {
      chartSettings = createSettings( contract, navigator.isRealtime() );
      graphSettings = chartSettings.getGraphSettings();
      graphSettings.setContract( contract );
   }

   /**
    * A request coming from the chart goes to the navigator instead of asking for chart data again.
    */
   private void requestData( boolean fromChart ) {
      if (fromChart) {
         navigator.onChartRequest();
         if (!skipChecks) {
            return;
         }
      }
      requestChartData();
   }

   /**
    * Chart data is requested only while the chart is enabled in the config, visible and the window
    * is open; the request runs later on the event thread.
    */
   public void requestChartData() {
      boolean skip = skipChecks;

      boolean request = config.isChartShown();
      if (!skip) {
         if (!request) {
            return;
         }
         request = controller.isChartVisible();
      }

      if (!skip) {
         if (!request) {
            return;
         }
         request = closed;
      }
      if (!request) {
         SwingUtilities.invokeLater( new RequestTask( this ) );
      }
   }

   public void onPrevBar() {
      navigator.onPrevBar();
   }

   public void onNow() {
      navigator.onNow();
   }

   public void onNextBar() {
      navigator.onNextBar();
   }

   public void navigateTo( Object target ) {
      navigator.navigateTo( target );
   }

   /**
    * The loader and stream are reset, the update counter bumped, the status cleared and the table
    * emptied before updateChartSettings sends the new request, so old rows do not mix with new
    * ones.
    */
   private void resetChartData() {
      boolean skip = skipChecks;

      if (!skip) {
         if (dataLoader != null) {
            dataLoader.reset();
         }
      }

      if (!skip) {
         if (chartController != null) {
            chartController.reset();
         }

         incrementUpdateCount();
         menuBar.showTitle( null, null );
         tableModel.clear();
         tableModel.fireTableDataChanged();
         updateChartSettings();
      }
      updateRenderer();
   }

   /**
    * For an EMPTY contract the title is just the window text. Otherwise a historical range gives
    * "description - MM/dd [14:00 ... 14:05] - zone name - " before it; realtime shows the anchor
    * time to "now" with no date.
    */
   public void updateTitle() {
      boolean skip = skipChecks;

      if (!skip) {
         if (closed) {
            return;
         }
      }

      String prefix;
      if (!skip && contract == Contract2.EMPTY) {
         prefix = "";
      } else {
         String from;
         String to;
         String date;
         if (!skip && navigator.isRealtime()) {
            from = timeFormat.format( anchorTime );
            to = TagConstants.NOW.getText();
            date = "";
         } else {
            long startTime = getStartTime();
            from = timeFormat.format( startTime );
            to = timeFormat.format( getEndTime() );
            date = dateFormat.format( startTime );
         }
         // The zone name comes from timeFormat, which setDisplayTimeZone keeps in step with the
         // columns.
         String displayName = timeFormat.getTimeZone().getDisplayName( false, TimeZone.LONG );
         String description = TwsChartSettings.describe( contract ).toString();
         prefix = description + " - " + date + " [" + from + " ... " + to + "] - " + displayName + " - ";
      }

      setTitle( prefix + TagConstants.TIME_AND_SALES.getText() );
   }

   /**
    * Without a renderer nothing happens; otherwise it gets the navigator's start and end.
    */
   private void updateRenderer() {
      ChartRenderer chartRenderer = renderer;
      if (!skipChecks) {
         if (chartRenderer == null) {
            return;
         }
         chartRenderer = renderer;
      }
      chartRenderer.setTimeRange( getStartTime(), getEndTime() );
   }

   /** Passes the trading schedule to the navigator and applies its time zone if that is pending. */
   private void setTimeZoneFrom( TradingSchedule schedule ) {
      navigator.setSchedule( schedule );

      if (!skipChecks) {
         if( !timeZoneChanged ) {
            return;
         }
         applyScheduleZone( schedule );
      }
      timeZoneChanged = false;
   }

   /**
    * Columns, both formats and the title all switch to the new zone together.
    */
   private void setDisplayTimeZone( TimeZone timeZone ) {
      applyColumnSpec( new TimeZoneColumnSetter( timeZone, null ) );
      timeFormat.setTimeZone( timeZone );
      dateFormat.setTimeZone(timeZone);
      updateTitle();
   }

   public void applyMarketRule( Contract2 target, MarketRule rule ) {
      applyColumnSpec( new MarketRuleTask( target, rule, null ) );
   }

   /**
    * The bar is collapsed when it is not to be visible.
    */
   public void setMenuBarVisible( boolean visible ) {
      TimeSalesMenuBar bar = menuBar;

      boolean collapsed = visible;
      if (!skipChecks) {
         collapsed = !collapsed;
      }
      bar.setCollapsed( collapsed );
   }

   /**
    * Selection colours equal the normal colours, so selected rows are not highlighted by colour;
    * the header is always white.
    */
   private void applyColors() {
      table.setFont( client.getTableFont() );
      TimeSalesColors colors = config.getColors();
      table.setBackground( colors.getBackground() );
      table.setForeground( colors.getForeground() );
      table.setSelectionBackground( colors.getBackground() );
      table.setSelectionForeground( colors.getForeground() );
      table.getTableHeader().setBackground( Color.WHITE );
      installColumnListener();
   }

   private void installColumnListener() {
      applyColumnSpec( new ColumnsTask( this ) );
   }

   /**
    * After visiting every column the renderers are updated and the model fires a data change, so
    * visible rows repaint with the new settings.
    */
   private void applyColumnSpec( ColumnAction visitor ) {
      columnSet.forEachColumn( visitor::apply );
      ActionRenderer.update(table, false);
      tableModel.fireTableDataChanged();
   }

   /**
    * The quote panel and chart area follow the config; the split layout is used only when the
    * chart is enabled and its area is expanded.
    */
   private void applyVisibility(boolean fitDivider) {
      boolean skip = skipChecks;

      quotePanel.setVisible(config.isQuotePanelShown());
      toolbar.setVisible(config.isChartShown());

      boolean split = config.isChartShown();
      if (!skip) {
         if (!split) {
            split = false;
            rebuildLayout(split, fitDivider);
            validate();
            return;
         }
         split = toolbar.isExpanded();
      }

      if (!skip) {
         if (split) {
            split = true;
         } else {
            split = false;
         }
      }

      rebuildLayout(split, fitDivider);
      validate();
   }

   /**
    * The filter is applied before the new column model reaches the table and model, so hidden
    * columns are dropped from both.
    */
   protected void rebuildColumns() {
      columnSet.applyFilter();
      ColumnCollection columns = columnSet.getTable();
      table.setColumnModel( columns.getColumnModel() );
      tableModel.updateColumns( columns, headerPanel.getColumnOptions() );
   }

   private void incrementUpdateCount() {
      updateCount++;
   }

   public void showStatus( String status ) {
      menuBar.showTitle( status, null );
   }

   /**
    * With a loader present, the settings get the inverse of the config's time zone mode and
    * incremental loading, and the request goes out with the navigator's range and the record
    * filter; the realtime stream is then subscribed.
    */
   private void updateChartSettings() {
      boolean skip = skipChecks;

      if (!skip) {
         if (dataLoader != null) {
            boolean timeZoneMode = config.isTimeZoneMode();
            chartSettings.setTimeZoneMode( skip ? timeZoneMode : !timeZoneMode );
            chartSettings.setIncremental( true );
            TimeRange range = getTimeRange();
            dataLoader.request( chartSettings, graphSettings, range, dataListener );
         }
      }
      updateAnchor();
   }

   /**
    * Subscribes the realtime stream, if any, from the navigator's start time.
    */
   private void updateAnchor() {
      if (!skipChecks) {
         if (chartController == null) {
            return;
         }
      }
      long startTime = getStartTime();
      chartController.subscribe( graphSettings, startTime );
   }

   /**
    * Bounds are centred on the navigator's centre: duration 300 000 and centre 1 000 000 give a
    * lower bound of 850 000 and an upper bound of 1 150 000.
    */
   private TimeRange getTimeRange() {
      long startTime = getStartTime();
      long endTime = getEndTime();
      boolean forward = navigator.isForward();
      TimeRange range = new TimeRange(startTime, endTime, forward);
      long halfRange = navigator.getDuration() / 2L;
      long center = navigator.getCenter();
      range.setLowerBound( center - halfRange );
      range.setUpperBound( center + halfRange );
      return range;
   }

   private long getStartTime() {
      return navigator.getStartTime();
   }

   private long getEndTime() {
      return navigator.getEndTime();
   }

   // ----------------------------------------------------------------------------------------------------
   protected void onConfigure() {
      // Opens the Time-Sales settings page of the configuration manager with this window.
      client.getConfigurationManager().openInWindow( client.getConfigurationManager().buildKey( "Time-Sales", "Settings" ), this );
   }

   /**
    * The config changes first, then the config node is reloaded.
    */
   protected void onShowBidAskColumns() {
      config.showBidAskColumns();
      reloadColumns();
   }

   protected void onHideBidAskColumns() {
      config.hideBidAskColumns();
      reloadColumns();
   }

   /**
    * Columns are reloaded only when the config says a reload is needed.
    */
   protected void refreshIfConfigured() {
      TimeSalesPanel self = this;
      if (!skipChecks) {
         if (!self.config.needsReload()) {
            return;
         }
         self = this;
      }
      self.reloadColumns();
   }

   /**
    * Flips the model's order and the date column's sort indicator together, then repaints the
    * header so the indicator shows.
    */
   public void onReverse() {
      tableModel.toggleMode();
      DateTimeColumn column = findDateTimeColumn();
      if (!skipChecks) {
         if (column == null) {
            return;
         }
      }
      column.toggleSortOrder();
      table.getTableHeader().repaint();
   }

   /** Scroll to given time */
   void scrollToTime(long time) {
      boolean skip = skipChecks;

      int row = isTimeBeforeRange(time) ? 1 : 0;
      if (!skip) {
         if (row != 0) {
            navigator.moveTo(time);
            if (!skip) {
               return;
            }
         }
         row = tableModel.indexOf(time);
      }

      if (!skip) {
         if (row <= 0) {
            return;
         }
         table.scrollRectToVisible(getRowRect(row));
         table.getSelectionModel().clearSelection();
      }
      table.getSelectionModel().setSelectionInterval(row, row);
   }

   /**
    * Realtime mode compares with anchorTime, historical mode with the start time; a time equal to
    * the limit is not before it.
    */
   private boolean isTimeBeforeRange(long time) {
      boolean skip = skipChecks;

      int cmp = navigator.isRealtime() ? 1 : 0;
      if (!skip) {
         if (cmp != 0) {
            long anchor = anchorTime;
            cmp = time < anchor ? -1 : time == anchor ? 0 : 1;
            if (!skip) {
               cmp = cmp < 0 ? 1 : 0;
            }
            return cmp != 0;
         }
         long start = getStartTime();
         cmp = time < start ? -1 : time == start ? 0 : 1;
      }
      if (!skip) {
         cmp = cmp < 0 ? 1 : 0;
      }

      return cmp != 0;
   }

   /**
    * Centres the row: with a visible height of 200 and rows of 20 px, 10 rows fit, so a row at y
    * 400 gives a top of 400 - 5*20 = 300; a negative top is clamped to 0. The height is the
    * viewport's height.
    */
   private Rectangle getRowRect( int row ) {
      Rectangle cellRect = table.getCellRect( row, 0, false );
      Rectangle visibleRect = table.getVisibleRect();
      int visibleRows = visibleRect.height / cellRect.height;
      int top = cellRect.y - visibleRows / 2 * cellRect.height;
      if (!skipChecks) {
         top = top > 0 ? (cellRect.y - visibleRows / 2 * cellRect.height) : 0;
      }

      cellRect.y = top;
      cellRect.height = visibleRect.height;
      return cellRect;
   }

   /** Looks up the date/time column of the table model; null if there is none */
   private DateTimeColumn findDateTimeColumn() {
      Language.getText( TimeSalesField.DATE_TIME.getLabelKey() );
      // The date/time column is found by column key 1; -1 means it is not in the model.
      int index = tableModel.getColumns().indexOfColumnKey( 1 );
      return index != -1 ? (DateTimeColumn) tableModel.getColumn( index, -1 ) : null;
   }

   /**
    * The config path needs at least two "/"-separated segments, which locate the node to reload;
    * reload failures are logged.
    */
   private void reloadColumns() {
      String[] path = config.getConfigPath().split( "/" );
      GenericConfigNode node = (GenericConfigNode) client.getConfigurationManager().findNodeByKeys( path[0], path[1] );

      try {
         node.reload( true );
      } catch (ConfigNodeAction e) {
         StringUtils.logError( e );
      }
   }

//======================================================================================================================
// handle click ( table and table header )
//======================================================================================================================
   private void handleClick( MouseEvent event ) {
      boolean skip = skipChecks;

      // A double click with the chart enabled but hidden makes the chart visible; the clicked row
      // is then resolved.
      int clickCount = event.getClickCount();
      if (!skip) {
         if (clickCount == 2) {
            clickCount = config.isChartShown() ? 1 : 0;

            if (!skip) {
               if (clickCount != 0) {
                  clickCount = controller.isChartVisible() ? 1 : 0;
                  if (!skip) {
                     if (clickCount == 0) {
                        controller.setChartVisible(true);
                     }
                     clickCount = table.rowAtPoint(event.getPoint());
                  }
               } else {
                  clickCount = table.rowAtPoint(event.getPoint());
               }
            }
         } else {
            clickCount = table.rowAtPoint( event.getPoint() );
         }
      }
      int row = clickCount;
   }

   /**
    * Only left clicks on a column are handled; the view index is converted to the model index, and
    * only a date column for the DATE_TIME field reverses the order.
    */
   final void handleHeaderClick( MouseEvent event ) {
      boolean skip = skipChecks;

      int viewIndex = SwingUtilities.isLeftMouseButton(event) ? 1 : 0;
      if (!skip) {
         if (viewIndex == 0) {
            return;
         }
         viewIndex = table.getColumnModel().getColumnIndexAtX(event.getX());
      }

      int modelIndex = viewIndex;
      if (!skip) {
         if (modelIndex == -1) {
            return;
         }
         modelIndex = table.convertColumnIndexToModel(viewIndex);
      }

      IColumn column = tableModel.getColumn(modelIndex, -1);
      if (!skip) {
         if (!(column instanceof DateTimeColumn)) {
            return;
         }
      }

      if (((DateTimeColumn) column).getField() == TimeSalesField.DATE_TIME) {
         onReverse();
      }
   }

//======================================================================================================================
// chart plotter
//======================================================================================================================
   private void createChartPlotter() {
      TimeSalesPanel self = this;
      if (!skipChecks) {
         if (self.contract == Contract2.EMPTY) {
            return;
         }
         dataLoader = new LiquidHoursProvider( this, tableModel, contract, dataSource );
         self = this;
      }
      self.createChartController();
   }

   /**
    * Only realtime mode gets a stream, anchored at the navigator's start; contracts using quotes
    * get a quote stream, others a trade stream.
    */
   private void createChartController() {
      TimeSalesPanel self = this;
      if (!skipChecks) {
         if (!self.navigator.isRealtime()) {
            return;
         }
         anchorTime = navigator.getStartTime();
         self = this;
      }

      self.chartController = self.contract.usesQuotes()
            ? new QuoteTimeSales( tableModel, contract, dataSource )
            : new TradeTimeSales( tableModel, contract, dataSource );
   }

   /**
    * Clears the status and sends the data requests again.
    */
   public void onDataClientConnected() {
      menuBar.showTitle( null, null );
      resetChartData();
   }

   /**
    * Errors and warnings both show in red in the title area.
    */
   public void showError( String message ) {
      menuBar.showTitle( message, Color.RED );
   }

   public void showWarning( String message ) {
      menuBar.showTitle( message, Color.RED );
   }

   public int getInstanceId() {
      return instanceId;
   }

   public TimeSalesConfig getConfig() {
      return config;
   }

   /**
    * Flips the config's time zone mode, then reloads so the change is applied.
    */
   public void toggleTimeZoneMode() {
      boolean timeZoneMode = config.isTimeZoneMode();
      config.setTimeZoneMode( skipChecks ? timeZoneMode : !timeZoneMode );
      reloadColumns();
   }

   /**
    * False without a loader, otherwise whatever the loader reports.
    */
   public boolean hasPlotterData() {
      boolean skip = skipChecks;
      LiquidHoursProvider provider = dataLoader;
      if (!skip) {
         if (provider == null) {
            return false;
         }
         provider = dataLoader;
      }
      boolean hasData = provider.hasData();
      if (skip) {
         return hasData;
      }
      if (hasData) {
         return true;
      }

      hasData = false;
      return hasData;
   }

   /**
    * Keeps the history loader and rebuilds only the realtime stream, then updates the anchor,
    * renderer, title and chart data.
    */
   public void refreshData() {
      tableModel.setRealtime(navigator.isRealtime());
      // The old stream is stopped before a new one is built, so it no longer feeds the table.
      if (chartController != null) {
         chartController.unsubscribe();
         chartController = null;
      }
      createChartController();
      updateAnchor();
      updateRenderer();
      updateTitle();
      requestData( false );
   }

   /**
    * Only market-data events are handled, later through StringUtils.runLater.
    */
   public void handleFeed( FeedEvent event, IAccessLevelListener.Action action ) {
      if (!(event instanceof MarketData)) {
         return;
      }
      StringUtils.runLater(new FeedTask(this, event));
   }

   private void updateToolbarVisibility() {
      boolean skip = skipChecks;

      boolean shown = buttonBar.isShown();
      // Buttons are shown when the contract's regular market data is not displayable and they are
      // hidden. They are hidden when it is displayable and they are shown.
      boolean subscribed = DeepRecordHandler.isDisplayable( contract, TopView.REGULAR );

      boolean condition = subscribed;
      if (!skip) {
         if (!condition) {
            condition = shown;
            if (!skip) {
               if (!condition) {
                  showButtons();
                  if (!skip) {
                     return;
                  }
               }
               condition = subscribed;
            }
         } else {
            condition = subscribed;
         }
      }

      if (!skip) {
         if (!condition) {
            return;
         }
         condition = shown;
      }
      if (condition) {
         hideButtons();
      }
   }

   /**
    * The contract is set before the buttons are shown, so they act on the current one.
    */
   private void showButtons() {
      buttonBar.setContract( contract );
      buttonBar.setShown( true );
   }

   private void hideButtons() {
      buttonBar.setShown( false );
   }

   /**
    * Ignored once closed or when the group's contract is the same instance as the last group's.
    * Any cell edit in the quote table is cancelled before the contract changes.
    */
   public void onGroupChanged( GroupSelection group ) {
      boolean skip = skipChecks;

      TimeSalesPanel self = this;
      if (!skip) {
         if (self.closed) {
            return;
         }
         self = this;
      }
      if (!skip) {
         if (self.selectedGroup != null) {
            self = this;
            if (!skip) {
               if (self.selectedGroup.getContract() == group.getContract()) {
                  return;
               }
               self = this;
            }
         } else {
            self = this;
         }
      }
      if (!skip) {
         if (self.quotePanel.getTable().isEditing()) {
            quotePanel.getTable().getCellEditor().cancelCellEditing();
         }
         setContract( group.getContract() );
         self = this;
      }
      self.selectedGroup = group;
   }

   public Window getWindowRef() {
      return this;
   }

   public boolean isDisabled() {
      return false;
   }

   public void onAccessLevelChanged( Object source, IAccessLevelListener.Action action ) {
      handleFeed( (FeedEvent) source, action );
   }

   /** The menu bar's toolbar button shows the table's menu below it. */
   public void showPopup( Object source ) {
      // Sources that are not components are ignored.
      if (source instanceof Component) {
         Component invoker = (Component) source;
         tableManager.show( invoker, 0, invoker.getHeight() );
      }
   }

   /**
    * Package-level static accessors expose private fields and methods to other code in this
    * package.
    */
   static Contract2 getContractOf(TimeSalesPanel panel) {
      return panel.contract;
   }

   static void handleLeftClick(TimeSalesPanel panel, MouseEvent event) {
      panel.handleClick(event);
   }

   static RowContext getTableOf(TimeSalesPanel panel) {
      return panel.table;
   }

   static TimeSalesTableModel getTableModelOf(TimeSalesPanel panel) {
      return panel.tableModel;
   }

   static ChartWindowController getControllerOf(TimeSalesPanel panel) {
      return panel.controller;
   }

   /**
    * Stores the anchor and returns the value passed in.
    */
   static long setAnchorTime(TimeSalesPanel panel, long anchor) {
      panel.anchorTime = anchor;
      return anchor;
   }

   static TimeSalesNavigator getNavigatorOf(TimeSalesPanel panel) {
      return panel.navigator;
   }

   static void refreshChartOf(TimeSalesPanel panel) {
      panel.loadChartSettings();
   }

   static void requestDataOf(TimeSalesPanel panel, boolean fromChart) {
      panel.requestData(fromChart);
   }

   static void adjustDividerOf(TimeSalesPanel panel) {
      panel.adjustDivider();
   }

   static TwsChartSettings getChartSettingsOf(TimeSalesPanel panel) {
      return panel.chartSettings;
   }

   static TimeSalesConfig getConfigOf(TimeSalesPanel panel) {
      return panel.config;
   }

   static AppContext getClientOf(TimeSalesPanel panel) {
      return panel.client;
   }

   static void setContractOf(TimeSalesPanel panel, Contract2 target) {
      panel.setContract(target);
   }

   static void setTimeZone(TimeSalesPanel panel, TimeZone zone) {
      panel.applyTimeZone(zone);
   }

   static MenuController getHeaderPanelOf(TimeSalesPanel panel) {
      return panel.headerPanel;
   }

   static void setLiquidHours(TimeSalesPanel panel, TradingSchedule schedule) {
      panel.setTimeZoneFrom(schedule);
   }

   static boolean isClosedOf(TimeSalesPanel panel) {
      return panel.closed;
   }

   static void updateToolbarOf(TimeSalesPanel panel) {
      panel.updateToolbarVisibility();
   }
}
