package lannovio;

import feature.group.ChartHost;
import feature.group.GroupSelection;
import feature.selector.FeatureCatalog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.Contract2;
import jclient.RequestFactory;

import jfix.ConidExchangePair;
import jfix.OrderType;

import pelbetec.CancelAllOrdersAction;
import pelbetec.ClearLogAction;
import pelbetec.ShowHotkeyPopup;
import pelbetec.ViewEntry;
import pelbetec.selection.Context;
import pelbetec.selection.QuoteSelectionProvider;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import ji18n.Language;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefListener;
import jsecdef.SecDefSupport;

import belvalio.AbstractContent;
import belvalio.ComboDataKey;
import belvalio.DeepBookContent;
import belvalio.IContentProvider;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import veldaren.ActionMenuBar;
import veldaren.ActionSubMenu;
import veldaren.PopupOwner;
import veldaren.SplitPanel;

import jutils.StringUtils;

import trader.action.ActionContext;
import trader.action.ActionProvider;
import trader.action.MethodAction;
import trader.action.ToolBarProvider;
import trader.action.ToolBarSpec;
import trader.action.TriggerAction;

import trader.common.ChangeHandler;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.ToolbarPanel;

import trader.common.activity.ActivityController;
import trader.common.activity.ActivityPane;
import trader.common.activity.ActivityPaneProvider;
import trader.common.activity.ActivitySource;
import trader.common.activity.ActivityView;
import trader.common.activity.ResizableActivityPane;

import trader.common.buttons.ButtonsPanel;
import trader.common.factory.FactoryWindow;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.hotkey.HotkeyHandler;
import trader.common.order.OrderPanel;
import trader.common.quote.QuotePanel;
import trader.common.log.TradeLogController;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import obtator.veldaren.WindowTitle;
import obtator.jutils.AppFlags;

/**
 * Market depth window showing the quote, the bid and ask book tables and the activity panes.
 */
public class DeepBookWindow2 extends ChartHost implements ViewEntry, ActionProvider, SelectionProvider2, BookWindowHost, SecDefListener,
        IContentProvider, FactoryWindow, ToolBarProvider, ActivityPaneProvider
{

  public static final String TITLE = "Deep Book Window";
  private static final Dimension DEFAULT_SIZE = new Dimension(500, 650);
  public static final String MARKET_DEPTH_NAME = "Market_Depth";

  private final AppContext client;
  private Contract2 account;
  /** Context object holding window-specific state. */
  private MarketDepthWindow context;
  private final QuoteSelectionProvider selectionDispatcher;
  private ActionMenuBar menuBar = new ActionMenuBar();
  private QuoteSelectionHandler transferHandler;
  private final ResizableActivityPane activityListener;
  private boolean showPanels;

  /**
   * The last string argument names a method of this class (onClose, onCancelAll, onClearLog,
   * onConfigure); keep them in step when renaming.
   */
  private MethodAction closeAction = new MethodAction(this, "Close", "onClose");
  private MethodAction cancelAllAction = new MethodAction(this, "Cancel_All", IconRegistry.CANCEL_ALL, "onCancelAll",
      CancelAllOrdersAction.class);
  private MethodAction clearLogAction = new MethodAction(this, "Clear_Log", IconRegistry.CLEAR_LOG, "onClearLog", ClearLogAction.class);
  private MethodAction configureAction = new MethodAction(this, "Configure", IconRegistry.CONFIGURE, "onConfigure");
  private MethodAction buyAction = new MethodAction(this, "Buy", "onBuy");
  private MethodAction sellAction = new MethodAction(this, "Sell", "onSell");

  private final BookPanel bookPanel;
  private final QuotePanel quotePanel;
  private final ButtonsPanel buttonPanel;
  private final ActivityController activityManager;
  private final ActivityView activityView;
  private final SplitPanel splitPane;
  private final ToolbarPanel toolbarPanel;
  private JToolBar toolBar;
  private final BookModeSelector statusPanel;
  private final Observer configObserver = new RefreshObserver(this);
  private final ChangeHandler toolbarListener = new TargetMoveListener(this);

  private final SecDefSupport securityProvider = new SecDefSupport(this, new MessageListener(this));

  @Override
  public trader.common.quote.QuotePanel getQuotePanel() {
    return quotePanel;
  }

  @Override
  public BookPanel getBookPanel() {
    return bookPanel;
  }

  @Override
  public MarketDepthWindow getContext() {
    return context;
  }

  @Override
  public OrderPanel getOrders() {
    return activityManager.getOrderTable();
  }

  @Override
  public TradeLogController getLog() {
    return activityManager.getLogPanel();
  }

  @Override
  public AppContext getClient() {
    return client;
  }

  /** Returns the book configuration instance. */
  private BookConfig getBookConfig() {
    return context.getConfig();
  }

  /** Provides access to the hotkey dispatcher for this context. */
  private HotkeyDispatcher getHotkeys() {
    return context.getHotkeyDispatcher();
  }

  /**
   * Creates the market depth window.
   * 
   * @param context Specifies the market depth window context data.
   */
  public DeepBookWindow2(MarketDepthWindow context) {
    super(context.getClient(), TITLE, context.getGroup().getGroupKey(), IconRegistry.DEEP_BOOK, HelpLink.AGGREGATED_MARKET_DEPTH);
    boolean compat = TitlePane.compat;

    context.getClient().getFeatureUsage().record(FeatureCatalog.MarketDepth);
    this.client = context.getClient();
    this.context = context;
    context.getGroup().addListener(this);
    // Paired with the unsubscribe in destroy, which uses the same subscription key.
    client.subscribe(getBookConfig().getSubscriptionKey(), client.getSubscriber());

    // Must follow the assignments of client and context: the menus read hotkey settings from the
    // book config and ask the client whether help is available.
    buildMenus();
    toolBar = new BookButtonPanel(this, TagConstants.BOOK_TOOLBAR);
    ((BookButtonPanel) toolBar).initialize();

    activityManager = new ActivityController(ActivitySource.forBook(context));

    quotePanel = new QuotePanel(client, this, getBookConfig(), this.context, getHotkeys());

    activityView = activityManager.createView(this, this.context.getLayout());

    BookContext menuProvider = new DeepBookMenuProvider(this);

    bookPanel = new BookPanel(this.context.createHotkeyManager(), this.context, this, menuProvider);

    // The book starts on the primary layout; BookPanel.bindRecords switches layouts when the
    // contract's compositeness changes.
    menuProvider.applyLayout(menuProvider.getLayoutName());

    buttonPanel = new ButtonsPanel(getBookConfig(), getBookConfig().getButtonsMgr());
    getBookConfig().getChangeNotifier().addObserver(configObserver);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(quotePanel, BorderLayout.NORTH);

    // add buttons pane
    panel.add(buttonPanel, BorderLayout.CENTER);

    // account is still null here; the contract reaches the toolbar panel only later through
    // setEntry.
    toolbarPanel = new MinSizePanel(this, getBookConfig(), account, context.getGroup().getGroupSettings());
    panel.add(toolbarPanel, BorderLayout.SOUTH);
    toolbarPanel.addChangeHandler(toolbarListener);
    toolbarPanel.addChangeHandler(new RecordListener(this));

    splitPane = new SplitPanel(DeepBookWindow2.this, JSplitPane.VERTICAL_SPLIT, activityView, bookPanel, 70);
    statusPanel = new BookModeSelector(bookPanel);
    // Stays hidden until setEntry decides whether the detail panels apply.
    statusPanel.setVisible(false);

    JPanel p = new JPanel(new BorderLayout());
    p.add(panel, BorderLayout.NORTH);
    p.add(splitPane, BorderLayout.CENTER);

    getContentPane().setLayout(new BorderLayout());

    getContentPane().add(toolBar, BorderLayout.NORTH);
    getContentPane().add(p, BorderLayout.CENTER);
    getContentPane().add(statusPanel, BorderLayout.SOUTH);

    // Closing the frame only hides it; resources are released through destroy.
    setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    // Runs after the book panel, split pane and activity view exist, since it applies saved
    // settings to each of them.
    applySettings2();
    addWindowListener(new WindowStateAdapter(this));

    transferHandler = new QuoteSelectionHandler(this.context);

    // One handler serves the outer panel, the quote panel and table, the book panel and both side
    // tables, so a drop onto any of them goes to the same handler.
    p.setTransferHandler(transferHandler);
    quotePanel.setTransferHandler(transferHandler);
    quotePanel.getQuoteTable().setTransferHandler(transferHandler);
    bookPanel.setTransferHandler(transferHandler);
    bookPanel.getBidTable().setTransferHandler(transferHandler);
    bookPanel.getAskTable().setTransferHandler(transferHandler);

    selectionDispatcher = new QuoteSelectionProvider(getHotkeys(), Context.MARKET_DEPTH);
    applyFont(client.getDefaultFont());
    // Needs the toolbar, menu bar and panels built above; showPanels is still false, so the detail
    // panels start hidden.
    refresh();
    registerHotkeys();
    // Created last, once the split pane and order table exist.
    activityListener = new ResizableActivityPane(splitPane, getOrders());
    // As orders come in, the shown pane grows to show the rows of its order table.
    getOrders().getModel().addTableModelListener(e -> {
      if (splitPane.isShowing())
        getPane().setDividerLocation(getOrders().getTable().getRowCount());
    });
    if (compat) {
      AppFlags.flag = !AppFlags.flag;
    }
  }

  /** Registers hotkeys for quote panel and all book tables. */
  private void registerHotkeys() {
    selectionDispatcher.addSource(quotePanel.getQuoteTable());
    selectionDispatcher.addSource(getOrders().getTable());
    selectionDispatcher.addSource(bookPanel.getBidTable());
    selectionDispatcher.addSource(bookPanel.getAskTable());
    selectionDispatcher.addSource(GroupSelection.current());
    selectionDispatcher.addSource(buttonPanel);
  }

  /** Builds the File, Orders, Configure and Help menus. */
  private void buildMenus() {
    PopupOwner fileMenu = new ActionSubMenu("File");
    fileMenu.add(closeAction.createMenuItem());
    fileMenu.finish();

    PopupOwner ordersMenu = new ActionSubMenu("Orders");
    ordersMenu.add(cancelAllAction.createComponent(getBookConfig().getHotkeySettings(), true));
    ordersMenu.add(clearLogAction.createComponent(getBookConfig().getHotkeySettings(), true));
    ordersMenu.finish();

    PopupOwner subMenu = new ActionSubMenu("Configure");
    getBookConfig().fillMenu(subMenu);
    // In compat mode the File and Orders menus are built but never added, the help entries go into
    // the unfinished Configure menu, and help availability is not checked.
    if (!TitlePane.compat) {
      subMenu.finish();
      menuBar.add(fileMenu);
      menuBar.add(ordersMenu);
      menuBar.add(subMenu);
      if (!client.isHelpAvailable()) {
        // Without help available no Help menu is added.
        return;
      }

      subMenu = new ActionSubMenu("Help");
    }
    subMenu.add(new TriggerAction(HelpLink.AGGREGATED_MARKET_DEPTH).toMenuItem());
    subMenu.add(ShowHotkeyPopup.INSTANCE.toMenuItem(getBookConfig().getHotkeySettings()));
    subMenu.finish();
    menuBar.add(subMenu);
  }

  /**
   * Sets the contract shown in the market depth window.
   * 
   * @param contract the contract of the book window
   */
  @Override
  public void setEntry(Contract2 contract) {
    boolean compat = TitlePane.compat;

    this.account = contract;
    context.getContractModel().setContract(contract);
    context.getExchangeModel().setExchange(contract.getExchange());
    activityManager.reset();
    quotePanel.setContract(contract);
    toolbarPanel.setContract(contract);
    setWindowTitle(buildTitle(contract));
    // Outside compat mode the detail panels show only for a real contract whose order type is
    // DEPTH, never for a placeholder; in compat mode they show exactly for placeholders.
    boolean show = contract.isPlaceholder();
    if (!(compat)) {
      if (show) {
        show = false;
      } else {
        show = OrderType.DEPTH.equals(contract.getOrderType());
      }
    }
    showPanels = show;
    statusPanel.setVisible(showPanels);
    bookPanel.setDetailVisible(showPanels);
    // Selection state is reset after the contract and panels change.
    selectionDispatcher.reset();
  }

  /** Builds the window title including the contract description. */
  private WindowTitle buildTitle(Contract2 contract) {
    String suffix = "";
    // Compared by identity, so only the NONE instance gets no suffix; a contract described as
    // "ABC" yields " - ABC".
    if (!(contract == Contract2.NONE)) {
      suffix = (" - ") + (contract.getDescription());
    }
    return client.decorateTitle(new WindowTitle("", Language.get("Market_Depth"), suffix));
  }

  @Override
  public Dimension getDefaultSize() {
    return DEFAULT_SIZE;
  }

  /** Saves current table states into configuration. */
  @Override
  public void scrapeSettings2() {
    super.scrapeSettings2();
    bookPanel.getBidTable().scrapeSettings();
    bookPanel.getAskTable().scrapeSettings();
    splitPane.scrapeSettings();
    activityView.scrapeSettings();
  }

  /** Applies saved settings to layout components. */
  @Override
  public void applySettings2() {
    super.applySettings2();
    bookPanel.getBidTable().applySettings();
    bookPanel.getAskTable().applySettings();
    splitPane.applySettings();
    activityView.applySettings();
  }

  /** Refreshes all UI elements, toolbar, and visibility state. */
  public void refresh() {
    quotePanel.updateSettings();
    buttonPanel.refresh();
    toolBar.setVisible(getBookConfig().isShowToolbar());
    // The menu bar is always present in compat mode; otherwise the config decides, and null
    // removes it.
    getRootPane().setJMenuBar((TitlePane.compat || getBookConfig().isShowMenuBar()) ? menuBar : null);
    getBookPanel().setShowDepth(getBookConfig().isShowPendingOrders());
    setQuoteVisible(getBookConfig().isShowBookData());
    // Reapplies the contract-derived visibility so a settings refresh does not change it.
    getBookPanel().setDetailVisible(showPanels);
    validate();
    repaint();
  }

  /** Rebuilds the book depth tables. */
  public void refreshBook() {
    bookPanel.rebuildModels();
  }

  /** Toggles visibility of the toolbar panel. */
  private void setQuoteVisible(boolean visible) {
    toolbarPanel.setVisible(visible);
  }

  /** Handles the Configure action. */
  public void onConfigure() {
    context.persistSettings();
  }

  public void onClose() {
    jhelp.HelpManager.getInstance().hide();
    // destroy runs while holding the shared lock from StringUtils.getLock(), so it does not
    // overlap other code synchronized on that lock.
    synchronized (StringUtils.getLock()) {
      destroy(false);
    }
  }

  public void onCancelAll() {
    if (feature.messages.Messages.CONFIRM_CANCEL_ORDERS_FOR_CONTRACT_DESC.confirm())
      getHotkeys().onCancelAllOrders(this);
  }

  public void onClearLog() {
    getLog().clear();
  }

  /** Handles the Buy button: a buy order from the selected book level, made by the window's hotkeys. */
  public void onBuy() {
    createOrder(jfix.CharUtils.BUY);
  }

  /** Handles the Sell button: a sell order from the selected book level. */
  public void onSell() {
    createOrder(jfix.CharUtils.SELL);
  }

  private void createOrder(char side) {
    pelbetec.CreateOrderAction action = new pelbetec.CreateOrderAction();
    action.getOrderCreator().setSide(side);
    action.getOrderCreator().setPriceType(jclient.PriceType.MKT_DEPTH_PRICE);
    try {
      ((DeepBookHotkeys) context.getHotkeys()).createOrder(action, selectionDispatcher.getFilteredSelections());
    } catch (pelbetec.InsufficientDataException e) {
      javax.swing.JOptionPane.showMessageDialog(getFrame(), e.getMessage());
    }
  }

  @Override
  public HotkeyDispatcher getHotkeyProvider() {
    return getHotkeys();
  }

  /** The book window this frame shows: its market depth context. */
  @Override
  public BookWindow getBookWindow() {
    return context;
  }

  /** The window group this window belongs to (the group its group window keeps). */
  @Override
  public WindowGroup getWindowGroup() {
    return getGroup();
  }

  /** The window's hotkey handler: the book hotkeys its context was given. */
  @Override
  public HotkeyHandler getHotkey() {
    return context.getHotkeys();
  }

  @Override
  public DescriptionTag getTag() {
    return TagConstants.DEEP_BOOK;
  }

  @Override
  public void saveSettings(boolean forUndock) {
    // Table and layout state is scraped before the window content is written.
    scrapeSettings2();
    applyWindowConfig(forUndock);
  }

  /**
   * Applies window content configuration (contract, group) when saving settings.
   *
   * @param forUndock true if settings will be used for an "undocked" window
   */
  private void applyWindowConfig(boolean forUndock) {
    boolean compat = TitlePane.compat;

    WindowConfiguration windowConfig = getWindowConfiguration();
    windowConfig.setUndocked(forUndock);
    DeepBookContent content = (DeepBookContent) windowConfig.getContent(DeepBookContent.class);
    if (!compat) {
      // Outside compat mode a docked save leaves no content; only an undocked copy records the
      // contract, group settings and, for combos, the combo definition and data.
      if (!forUndock) {
        content.clear();
        return;
      }
      content.set(new ConidExchangePair(getContext().getContract()));
      content.set(getContext().getGroup().getGroupSettings());
      if (getContext().getContract().isCombo()) {
        content.set(getContext().getContract().getComboDefinition().getDataStore()
            .lookup(getContext().getContract().getComboDefinition().getKey()));
        content.set(getContext().getContract().getComboData());
        return;
      }
    } else if (forUndock) {
      content.set(getContext().getContract().getComboDefinition().getDataStore()
          .lookup(getContext().getContract().getComboDefinition().getKey()));
      content.set(getContext().getContract().getComboData());
    }
    // The cast selects the ComboDataKey overload of set.
    content.set((ComboDataKey) null);
    if (!compat) {
      return;
    }
    content.clear();
  }

  /** Disposes remaining window resources and unregisters listeners. */
  @Override
  public void destroy(boolean forUndock) {
    StringUtils.log("destroying BookFrame");
    // Settings are scraped before any component is disposed, while the tables and split pane still
    // hold their state; outside compat mode this save also clears the window content.
    saveSettings(false);

    quotePanel.dispose();
    bookPanel.dispose();
    activityManager.dispose();
    buttonPanel.dispose();
    // The group selection source was added in registerHotkeys and is detached before the
    // dispatcher is disposed.
    selectionDispatcher.removeSource(GroupSelection.current());
    selectionDispatcher.release();
    // Undoes the listener added in the constructor, as the unsubscribe and change-handler removal
    // below undo theirs.
    getBookConfig().getChangeNotifier().removeObserver(configObserver);
    context.getGroup().removeListener(this);
    context.releaseResources();

    client.unsubscribe(getBookConfig().getSubscriptionKey(), client.getSubscriber());
    toolbarPanel.removeChangeHandler(toolbarListener);
    toolbarPanel.release();

    dispose();

  }

  /** Applies a font to the log streams and book components. */
  @Override
  public void applyFont(Font font) {
    activityManager.setFont3(font);
    bookPanel.applyFont(font);
  }

  @Override
  public void setPink(boolean pink) {
    quotePanel.getQuoteTable().goPink(pink);
    activityManager.setPinkMode(pink);
    bookPanel.getBidTable().goPink(pink);
    bookPanel.getAskTable().goPink(pink);
  }

  @Override
  public void onSettingsChanged() {
    // Intentionally empty
  }

  @Override
  public ActivityPane getPane() {
    return activityListener;
  }

  @Override
  public ActionContext getActionContext() {
    return context;
  }

  @Override
  public SelectionProvider getSelectionProvider() {
    return selectionDispatcher;
  }

  @Override
  public Window getWindow() {
    return this;
  }

  @Override
  public ToolBarSpec getSpec() {
    return getOrders();
  }

  /** Attaches the contract of the first selected entry. */
  @Override
  public void onAccountSelected(RequestFactory request, SecDefList comboData, ComboRow row) {
    // Only the first entry of comboData is used; request and row are ignored.
    Contract2 contract = client.getContractCache().lookup((SecDef) comboData.get(0));
    context.attach(contract);
  }

  /** Returns content configuration for settings persistence. */
  @Override
  public AbstractContent getContent() {
    WindowConfiguration windowConfig = getWindowConfiguration();
    return windowConfig.getContent(DeepBookContent.class);
  }

  /** Notifies the toolbar panel that the window was minimized. */
  private void onMinimized() {
    toolbarPanel.setMinimized(true);
  }

  /** Notifies the toolbar panel that the window was restored. */
  private void onRestored() {
    toolbarPanel.setMinimized(false);
  }

  @Override
  public Component getComponent() {
    return getQuotePanel().getQuoteTable();
  }

  /** Returns the security provider for this window. */
  public SecDefListener getSecurityProvider() {
    return securityProvider;
  }

  @Override
  public JFrame getFrame() {
    return this;
  }

  @Override
  public Contract2 getEntry() {
    // Reads the contract from the context, not from the account field that setEntry writes.
    return context.getContract();
  }

  /** Returns the context object for action context support. */
  @Override
  public TitlePane getBookContext() {
    return getContext();
  }

  @Override
  public IRestrictedWindow.Type getRestrictionType() {
    return IRestrictedWindow.Type.MARKET_DEPTH_WINDOW;
  }

  @Override
  public String getWindowName() {
    return Language.get("Market_Depth");
  }

  /** Returns the security provider. */
  @Override
  public SecDefSupport getSecurity() {
    return securityProvider;
  }

  static MarketDepthWindow contextOf(DeepBookWindow2 window) {
    return window.context;
  }

  static BookPanel bookPanelOf(DeepBookWindow2 window) {
    return window.bookPanel;
  }

  static BookConfig getBookConfigOf(DeepBookWindow2 window) {
    return window.getBookConfig();
  }

  static MethodAction getConfigureAction(DeepBookWindow2 window) {
    return window.configureAction;
  }

  /** The orders of the window: the ones its activity panes show (the book orders of its contract). */
  public trader.common.order.OrderSource getOrderSource() {
    return ActivitySource.forBook(context).getOrderSource();
  }

  static MethodAction getBuyAction(DeepBookWindow2 window) {
    return window.buyAction;
  }

  static MethodAction getSellAction(DeepBookWindow2 window) {
    return window.sellAction;
  }

  static void minimizedHook(DeepBookWindow2 window) {
    window.onMinimized();
  }

  static void restoredHook(DeepBookWindow2 window) {
    window.onRestored();
  }

  /** Messages of the depth window are shown over its frame. */
  public Component getMessageOwner() {
    return getFrame();
  }

  public AppContext getMessageContext() {
    return client;
  }

  /**
   * How the window's hotkey orders are placed: in the view they are handed. The depth window's
   * settings act on the order itself (DeepBookHotkeys.createOrder sets its view, size and price).
   */
  public java.util.function.UnaryOperator<trader.order.OrderView> getOrderSettings() {
    return java.util.function.UnaryOperator.identity();
  }
}
