/*
 * Builds the rollover tab: criteria controls choose which options to roll, a filterable table
 * lists the loaded roll groups, and order controls turn rows into buy or sell actions.
 * openRolloverDialog, reached from the roll button or the deferred task, reads the criteria into a
 * RolloverOptionsContent, clears the table and hands loading to OptionsLoadWorker. setContent and
 * collectContent copy the same fields in opposite directions. Typing in the symbol filter restarts
 * refreshTimer, whose RefreshTask pushes the text into the table. Package-level static accessors
 * give the listener and task classes reach to private fields, and the account listener added at
 * build time is removed in onTabEvent.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpirationDuration;
import feature.optionhedger.LegOrder;
import feature.search.recorder.RecorderSource;
import feature.ui.SectionPanel;

import jalrotor.AccountListener;
import jalrotor.SummaryPanel;
import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.PriceType;
import jclient.ScanOwner;

import jfa.allocations.AllocationParams;

import pelbetec.BuyAction;
import pelbetec.CreateOrderAction;
import pelbetec.SellAction;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import ji18n.Language;

import jibtypes.OrderType;

import belvalio.PriceTypeQuantityUnit;

import jtable.basic.ColumnList;
import jtable.basic.TableColors;
import jtable.basic.TableGrid;

import veldaren.FlowPanel;
import veldaren.IntField;
import veldaren.SplitPanel;
import veldaren.WrapPanel;
import veldaren.plaf.GridBagBuilder;

import jutils.DisplayMode;
import jutils.StringUtils;
import jutils.thread.JobHost;

import trader.action.ActionHandler;
import trader.action.ActionLayer;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.activity.ActivityHost;
import trader.common.activity.ActivityModel;
import trader.common.activity.ActivityView;
import trader.common.document.DocumentFactory;
import trader.common.hotkey.HotkeyMap;
import trader.common.qfilter.FilterField;
import trader.common.tag.TagButton;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;
import trader.order.Unit;
import trader.tab.TabContent;
import trader.tab.TabPanel;
import trader.tab.TabItem;
import trader.tab.TradingTab;

public class RolloverPanel
  extends TabPanel
  implements TabContent, SelectionProvider2, ActivityHost, RecorderSource
{
  /**
   * Null when the account summary setting is off; setupListeners, createTablePanel and onTabEvent
   * each skip it then.
   */
  private final SummaryPanel account;
  private final JRadioButton callsButton = new JRadioButton(Language.getString("calls"));
  private final JRadioButton putsButton = new JRadioButton(Language.getString("puts"));
  private final IntField expiringDaysField = new IntField(3);
  private final IntField minDaysField = new IntField(3);
  private final JComboBox expirationCombo = new JComboBox(ExpirationDuration.values());
  private final JRadioButton sameStrikeButton = new JRadioButton(Language.getString("same_strike"));
  private final JRadioButton lowestStrikeButton = new JRadioButton(Language.getString("lowest_strike_that_is_at_least"));
  /**
   * Text switched between the above and below wording by StrikeLabelListener.
   */
  private JLabel attr = new JLabel(Language.getString("percent_above_current_market_price"));
  private final IntField percentField = new IntField(3);
  private final JButton rollButton = new TagButton(TagConstants.GO);
  private final FilterField symbolFilter = new FilterField(new JTextField(12), Language.getString("Enter_symbol_filter"));
  private final RolloverOptionsTab handler;
  private final RolloverOptionsTable table;
  /**
   * getSelectedOrderType maps the string LMT to OrderType.LIMIT and anything else to MARKET;
   * collectContent stores the raw string.
   */
  private final JComboBox orderTypeCombo = new JComboBox(new String[] { "LMT", "MKT" });
  /**
   * Index 0 is BID and 1 is ASK; setupListeners selects ASK.
   */
  private final JComboBox priceTypeCombo = new JComboBox(new PriceType[] { PriceType.BID, PriceType.ASK });
  private final JTextField priceField = SwingUtils.createTextField("0.00", 4);
  private final JButton submitButton = new TagButton(TagConstants.CREATE_ORDERS);
  private final JButton transmitButton = new TagButton(TagConstants.TRANSMIT);
  private final JButton saveButton = new TagButton(TagConstants.SAVE);
  private final SplitPanel splitPane;
  /**
   * RefreshTask keeps this panel and looks up the table and filter only when it runs, so it can be
   * built during field initialization.
   */
  private final JobHost refreshTimer = JobHost.create(500, new RefreshTask(this));
  /**
   * Holds a DeferredDialogTask, handed out by getRefreshTask; running it starts a non-editable
   * load.
   */
  private final Runnable refreshTask = new DeferredDialogTask(this);
  private final AccountListener accountListener = new AccountChangeListener(this);
  /**
   * Starts true, so the first header click passes false to the table.
   */
  private boolean headerExpanded = true;
  
  SplitPanel getSplitPane()
  {
    return splitPane;
  }
  
  /**
   * Order matters: handler is set before createTable, which passes it to the table; the table
   * exists before setupListeners configures it; account is decided before createSplitPane, whose
   * table panel adds the summary only when account is non-null.
   */
  public RolloverPanel(RolloverOptionsTab handler)
  {
    setLayout(new BorderLayout());
    this.handler = handler;
    table = createTable();
    account = (getSettings().isAccountSummaryEnabled() ? new SummaryPanel(DisplayMode.DEFAULT, getSettings().getAccountData(), true) : null);
    setupListeners();
    splitPane = createSplitPane();
    add(splitPane, "Center");
  }
  
  private SplitPanel createSplitPane()
  {
    SplitPanel pane = new SplitPanel(handler, "split_A", 0, false, createTablePanel(), createButtonLayer(), 400);
    pane.setTitle(Language.getString("Review_and_transmit_orders"));
    return pane;
  }
  
  private RolloverOptionsTable createTable()
  {
    ColumnList customizer = RolloverOptionsColumn.createColumns();
    TableColumnModel colModel = customizer.getColumnModel();
    colModel.getColumn(4).setHeaderRenderer(new RollToCellRenderer(this));
    RolloverOptionsTableModel model = new RolloverOptionsTableModel(this, customizer);
    return new RolloverOptionsTable(model, colModel, handler, this);
  }
  
  /**
   * The account listener is added only when a summary exists, matching onTabEvent, which removes
   * it under the same condition.
   */
  private void setupListeners()
  {
    priceField.setDocument(DocumentFactory.createDecimalDocument());
    table.configureTable();
    rollButton.addActionListener(new OpenDialogListener(this));
    StrikeLabelListener strikeListener = new StrikeLabelListener(this);
    callsButton.addItemListener(strikeListener);
    putsButton.addItemListener(strikeListener);
    symbolFilter.addFilterListener(new SymbolFilterListener(this));
    submitButton.addActionListener(new CreateRolloverOrdersListener(this));
    saveButton.addActionListener(new CancelAllOrdersListener(this));
    transmitButton.addActionListener(new SubmitAllOrdersListener(this));
    if (account != null) {
      getSettings().getAccountManager().addListener(accountListener);
    }
    priceTypeCombo.setSelectedIndex(1);
  }
  
  /**
   * Returns the first order from the order manager whose account matches the row and whose first
   * leg's conid equals position, or null. Without an AccountSpec on the row, the order's account
   * string is compared with the row account's code; otherwise the specs are compared.
   */
  private Order findPosition(LegOrder row, int position)
  {
    Order[] orders = handler.getOrderManager().getOrders();
    for (Order order : orders)
    {
      boolean match;
      if (row.getAccountSpec() == null)
      {
        match = order.getAccount().equals(row.getAccount().getCode());
      }
      else
      {
        AccountSpec spec = order.getAccountSpec();
        match = spec.equals(row.getAccountSpec());
      }
      boolean samePosition = match && order.getLegs().getLeg(0).getConId() == position;
      if ((samePosition) && (match)) {
        return order;
      }
    }
    return null;
  }
  
  /**
   * Refreshes the handler's selection before reading it; any exception is logged and
   * SelectionProvider.EMPTY is returned.
   */
  public SelectionProvider getSelectionProvider()
  {
    SelectionProvider selection = SelectionProvider.EMPTY;
    try
    {
      handler.refreshSelection();
      selection = handler.getSelectionProvider();
    }
    catch (Exception ex)
    {
      StringUtils.logError(ex);
    }
    return selection;
  }
  
  /**
   * The sign of the row quantity picks the side and its absolute value the size: -3 gives a
   * SellAction for 3, 5 a BuyAction for 5, and 0 a SellAction for 0. The priceField value goes in
   * as the price offset in Unit.AMOUNT beside the chosen price type. Allocation params are created
   * only when allocation is enabled, and then get the row's AccountSpec or, without one, the
   * account id.
   */
  private CreateOrderAction createOrderAction(LegOrder row)
  {
    CreateOrderAction action = row.getQuantity() > 0 ? new BuyAction() : new SellAction();
    OrderType orderType = getSelectedOrderType();
    PriceType priceType = getSelectedPriceType();
    double price = getPriceValue();
    action.setOrderTypeCode(orderType.getCode());
    action.setPriceTypeQuantityUnit(new PriceTypeQuantityUnit(priceType, price, Unit.AMOUNT));
    action.getOrderCreator().setOrderType(orderType);
    action.getOrderCreator().setPriceType(priceType);
    action.getOrderCreator().setPriceType(priceType);
    action.getOrderCreator().setPriceOffset(price);
    action.getOrderCreator().setOffsetUnit(Unit.AMOUNT);
    action.getOrderCreator().setQuantity(Math.abs(row.getQuantity()));
    if (getSettings().isAllocationEnabled()) {
      action.getOrderCreator().setAllocationParams(new AllocationParams());
    }
    if (row.getAccountSpec() != null)
    {
      if (getSettings().isAllocationEnabled()) {
        action.getOrderCreator().getAllocationParams().setAccountSpec(row.getAccountSpec());
      }
      action.getOrderCreator().setAccountSpec(row.getAccountSpec());
      return action;
    }
    // On this branch the creator's AllocationParams is used under the same allocation check made
    // above.
    action.getOrderCreator().setAccount(row.getAccount());
    if (getSettings().isAllocationEnabled()) {
      action.getOrderCreator().getAllocationParams().setAccountName(row.getAccount().getId());
    }
    
    return action;
  }
  
  private PriceType getSelectedPriceType()
  {
    return (PriceType)priceTypeCombo.getSelectedItem();
  }
  
  private OrderType getSelectedOrderType()
  {
    Object val = orderTypeCombo.getSelectedItem();
    return "LMT".equals(val) ? OrderType.LIMIT : OrderType.MARKET;
  }
  
  /**
   * A blank or non-numeric price field is logged and read as 0.0.
   */
  private double getPriceValue()
  {
    String val = priceField.getText();
    try
    {
      return Double.parseDouble(val);
    }
    catch (Exception ex)
    {
      StringUtils.logError(ex);
    }
    return 0.0D;
  }
  
  /**
   * Restarts refreshTimer instead of filtering at once.
   */
  private void refreshTable()
  {
    refreshTimer.restart();
  }
  
  /**
   * Stacks, top to bottom: the optional account summary, the selection section, the header with
   * the symbol filter, the scrolling table as the filling row, the pencil instructions, the
   * create-orders header and the order controls, with gaps between.
   */
  private JPanel createTablePanel()
  {
    JPanel tablePanel = new JPanel(new GridBagLayout());
    GridBagBuilder builder = new GridBagBuilder(tablePanel);
    builder.getDefaults().setWeight(1);
    builder.addGap();
    if (account != null)
    {
      builder.addRow(account);
      builder.addGap();
    }
    builder.addWide(createSelectionPanel());
    builder.addGap();
    builder.addWide(createFilterPanel());
    JScrollPane scroll = new JScrollPane(table);
    scroll.setPreferredSize(new Dimension(200, 50));
    scroll.setMaximumSize(new Dimension(200, 50));
    builder.addFill(scroll);
    builder.addWide(createInstructionsPanel());
    builder.addGap();
    builder.addRow(createReviewPanel());
    builder.addRow(createOrderPanel());
    builder.addGap();
    return tablePanel;
  }
  
  private JLayeredPane createButtonLayer()
  {
    transmitButton.setForeground(Color.white);
    transmitButton.setBackground(Color.blue);
    saveButton.setForeground(Color.black);
    saveButton.setBackground(Color.yellow);
    FlowPanel buttonPanel = new FlowPanel(new Object[] { transmitButton, saveButton });
    
    JLayeredPane layeredPane = new JLayeredPane();
    ActivityView activityView = handler.getActivityView();
    layeredPane.add(activityView, JLayeredPane.DEFAULT_LAYER);
    // The transmit and save buttons sit on the palette layer above the activity view.
    // OverlayResizeListener positions them whenever the layered pane is resized.
    layeredPane.add(buttonPanel, JLayeredPane.PALETTE_LAYER);
    layeredPane.addComponentListener(new OverlayResizeListener(this, activityView, layeredPane, buttonPanel));
    return layeredPane;
  }
  
  /**
   * These controls feed createOrderAction: order type, the BID or ASK price type and the decimal
   * amount in priceField.
   */
  private JPanel createOrderPanel()
  {
    FlowPanel orderPanel = new FlowPanel();
    orderPanel.addLabel(TagConstants.ORDER_TYPE.getText());
    orderPanel.add(orderTypeCombo);
    orderPanel.add(horizontalStrut(10));
    orderPanel.addLabel(Language.getString("Set_limit_price_to"));
    orderPanel.add(priceTypeCombo);
    orderPanel.addLabel("+/-");
    orderPanel.add(priceField);
    orderPanel.add(horizontalStrut(10));
    orderPanel.add(submitButton);
    return orderPanel;
  }
  
  private FlowPanel createReviewPanel()
  {
    FlowPanel panel = new FlowPanel();
    TagLabel label = new TagLabel(TagConstants.CREATE_ORDERS);
    SwingUtils.styleHeader(label);
    panel.add(label);
    return panel;
  }

  /**
   * Three rows: right and expiry days, then the expiration choice with the minimum-days panel,
   * then the strike rule with percent and the roll button.
   */
  private JPanel createSelectionPanel()
  {
    WrapPanel rightsPanel = new WrapPanel(new Object[] { Language.getString("Roll"), callsButton, 
      Language.getString("or"), putsButton, 
      Language.getString("expiring_in_the_next"), expiringDaysField, TagConstants.DAYS.getText() });
    
    WrapPanel strikePanel = new WrapPanel(new Object[] { Language.getString("Roll_to_option_with"), sameStrikeButton, lowestStrikeButton, 
      percentField, attr, rollButton });
    // each radio row is one choice: calls or puts; the same strike or the one at the percent
    ButtonGroup rights = new ButtonGroup();
    rights.add(callsButton);
    rights.add(putsButton);
    ButtonGroup strikes = new ButtonGroup();
    strikes.add(sameStrikeButton);
    strikes.add(lowestStrikeButton);
    
    JPanel innerPanel = SwingUtils.createVerticalPanel();
    innerPanel.add(rightsPanel);
    innerPanel.add(verticalStrut(5));
    innerPanel.add(createExpirationRow(Language.getString("Roll_to_option_with")));
    innerPanel.add(verticalStrut(4));
    innerPanel.add(strikePanel);
    
    return new SectionPanel("key", Language.getString("Select_options_to_roll"), null, innerPanel);
  }
  
  /**
   * Each call adds another ExpirationListener to the one shared expirationCombo; the minimum-days
   * panel follows the combo only after the combo fires an action event.
   */
  public FlowPanel createExpirationRow(String label)
  {
    FlowPanel minDaysPanel = new FlowPanel(new Object[] { 
      Language.getString("that_is_at_least"), minDaysField, Language.getString("days_away") });
    
    expirationCombo.addActionListener(new ExpirationListener(this, minDaysPanel));
    return new FlowPanel(new Object[] { label, expirationCombo, minDaysPanel });
  }
  
  private JPanel createFilterPanel()
  {
    TagLabel header = new TagLabel("Review_options_to_roll");
    SwingUtils.styleHeader(header);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(header, "West");
    panel.add(symbolFilter, "East");
    return panel;
  }
  
  private JPanel createInstructionsPanel()
  {
    FlowPanel panel = new FlowPanel();
    panel.add(new JLabel(IconRegistry.PENCIL.getIcon()));
    panel.addLabel(Language.getString("You_can_change_the_roll_to_option_by_clicking_the_pencil_icon"));
    return panel;
  }
  
  /**
   * Content is read from the header before the table is cleared. Clearing also drops the pending
   * contract listeners before OptionsLoadWorker starts loading.
   */
  private void openRolloverDialog(boolean editable)
  {
    // editable is true from the roll button and false from DeferredDialogTask; the frame is marked
    // busy before loading starts.
    ScanOwner.setBusy(handler.getFrame(), true);
    
    RolloverOptionsContent content = new RolloverOptionsContent();
    collectContent(content);
    table.clearRows();
    new OptionsLoadWorker(this, content, editable).start();
  }
  
  public List getRecorderItems()
  {
    return null;
  }
  
  public TabItem getContext()
  {
    return handler;
  }
  
  public ActionHandler getActionHandler()
  {
    return handler;
  }
  
  public HotkeyMap getHotkeys()
  {
    return handler.getHotkeys();
  }
  
  public ActionLayer getActionLayer()
  {
    return handler.getActionLayer();
  }
  
  /**
   * Today plus days, as a yyyyMMdd number.
   */
  private static long defaultDate(int days)
  {
    return dateOffset(0, days);
  }
  
  /**
   * Returns today shifted by the given months and days as a yyyyMMdd number. For example, 2
   * months and 0 days from 20240115 gives 20240315.
   */
  public static long dateOffset(int months, int days)
  {
    // Calendar.getInstance uses the default time zone and locale, and months are added before
    // days. Formatting as yyyyMMdd digits and parsing to long gives numbers that sort in the same
    // order as the dates.
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.MONTH, months);
    cal.add(Calendar.DAY_OF_MONTH, days);
    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
    String ds = fmt.format(cal.getTime());
    return Long.parseLong(ds);
  }
  
  /**
   * Delegates to the table, which searches every loaded group, filtered out or not.
   */
  public boolean containsPosition(Contract2 contract)
  {
    return table.containsPosition(contract);
  }
  
  /**
   * Showing uses TableColors.GRID and hiding restores the look-and-feel grid color; lines stay
   * visible when the global TableGrid setting is on, even if show is false.
   */
  void setGridLines(boolean show)
  {
    table.setGridColor(show ? TableColors.GRID : UIManager.getColor("Table.gridColor"));
    TableGrid.setGridVisible(table, (show) || (TableGrid.isGridVisible()));
  }
  
  void setTableFont(Font font)
  {
    table.setFont(font);
  }
  
  /**
   * Acts only when an account summary exists: unregisters the account listener added in
   * setupListeners and disposes the summary.
   */
  public void onTabEvent(TradingTab event)
  {
    if (account == null) {
      return;
    }
    getSettings().getAccountManager().removeListener(accountListener);
    account.dispose();
  }
  
  /**
   * Inverse of collectContent; both radio buttons of each pair are set explicitly from one flag.
   */
  public void setContent(RolloverOptionsContent content)
  {
    callsButton.setSelected(content.isCalls());
    putsButton.setSelected(!content.isCalls());
    expiringDaysField.setText("" + content.getDaysExpire());
    expirationCombo.setSelectedItem(content.getExpirationDuration());
    minDaysField.setText("" + content.getDaysAway());
    sameStrikeButton.setSelected(content.isSameStrike());
    lowestStrikeButton.setSelected(!content.isSameStrike());
    percentField.setText("" + content.getPercentAbove());
    orderTypeCombo.setSelectedItem(content.getOrderType());
    priceTypeCombo.setSelectedItem(content.getPriceType());
    // Locale.ROOT keeps a period as the decimal separator, so an offset of 0.5 shows as 0.50, and
    // Double.parseDouble in collectContent and getPriceValue reads it back.
    priceField.setText(String.format(Locale.ROOT, "%.2f", new Object[] { Double.valueOf(content.getOffset()) }));
  }
  
  /**
   * Fields are copied in order, and parsing stops at the first bad number. Values set before the
   * error remain in content, later ones keep their previous values, and the error is only logged.
   */
  public void collectContent(RolloverOptionsContent content)
  {
    try
    {
      content.setCalls(callsButton.isSelected());
      content.setDaysExpire(Integer.parseInt(expiringDaysField.getText()));
      content.setExpirationDuration((ExpirationDuration)expirationCombo.getSelectedItem());
      content.setDaysAway(Integer.parseInt(minDaysField.getText()));
      content.setSameStrike(sameStrikeButton.isSelected());
      content.setPercentAbove(Integer.parseInt(percentField.getText()));
      content.setOrderType((String)orderTypeCombo.getSelectedItem());
      content.setPriceType((PriceType)priceTypeCombo.getSelectedItem());
      content.setOffset(Double.parseDouble(priceField.getText()));
    }
    catch (Exception ex)
    {
      StringUtils.logError(ex);
    }
  }
  
  void setAllExpanded(boolean expand)
  {
    table.setRowsExpanded(expand);
  }
  
  /**
   * Flips headerExpanded and applies it to every loaded group through the table.
   */
  public void onOptionHeaderClicked()
  {
    headerExpanded = (!headerExpanded);
    table.setExpanded(headerExpanded);
  }
  
  public ActivityModel getActivityModel()
  {
    return handler.getActivityModel();
  }
  
  private static final AppContext getSettings()
  {
    return AppContext.instance();
  }
  
  private static Component horizontalStrut(int width)
  {
    return Box.createHorizontalStrut(width);
  }
  
  private static Component verticalStrut(int height)
  {
    return Box.createVerticalStrut(height);
  }
  
  /**
   * Package-level static accessors that give the listener, task and model classes reach to this
   * panel's private fields and methods.
   */
  static FilterField getSymbolFilter(RolloverPanel panel)
  {
    return panel.symbolFilter;
  }
  
  static RolloverOptionsTable getTable(RolloverPanel panel)
  {
    return panel.table;
  }
  
  static void openDialog(RolloverPanel panel, boolean editable)
  {
    panel.openRolloverDialog(editable);
  }
  
  static Runnable getRefreshTask(RolloverPanel panel)
  {
    return panel.refreshTask;
  }
  
  static JRadioButton getCallsButton(RolloverPanel panel)
  {
    return panel.callsButton;
  }
  
  /**
   * Returns lowestStrikeButton, whose text StrikeLabelListener rewrites for calls or puts.
   */
  static JRadioButton getStrikeButton(RolloverPanel panel)
  {
    return panel.lowestStrikeButton;
  }
  
  static JLabel getStrikeLabel(RolloverPanel panel)
  {
    return panel.attr;
  }
  
  static void refreshTableOf(RolloverPanel panel)
  {
    panel.refreshTable();
  }
  
  static Order findPositionOf(RolloverPanel panel, LegOrder row, int position)
  {
    return panel.findPosition(row, position);
  }
  
  static RolloverOptionsTab getContextOf(RolloverPanel panel)
  {
    return panel.handler;
  }
  
  static AppContext settings()
  {
    return getSettings();
  }
  
  static PriceType getPriceTypeOf(RolloverPanel panel)
  {
    return panel.getSelectedPriceType();
  }
  
  static CreateOrderAction createOrderActionOf(RolloverPanel panel, LegOrder row)
  {
    return panel.createOrderAction(row);
  }
  
  static JComboBox getExpirationCombo(RolloverPanel panel)
  {
    return panel.expirationCombo;
  }
  
  static long getDefaultDate(int days)
  {
    return defaultDate(days);
  }
  
  static boolean isHeaderExpanded(RolloverPanel panel)
  {
    return panel.headerExpanded;
  }

  /**
   * Flow flag read throughout the rollover classes; while it is zero the normal branches run.
   */
  public static int guard;
}
