/*
 * Builds and drives a Swing tab panel for writing options against existing stock positions. The
 * user describes the options (calls or puts, expiry, strike distance, option-to-share ratio),
 * loads rows into a HedgerOptionTable, picks an order type and limit price, and then uses the
 * CREATE_ORDERS, TRANSMIT and CANCEL buttons. The constructor creates the refresh tasks and
 * listener objects, then the table, then binds listeners, and builds the split pane last. Form
 * values move into a WriteOptionsContent through applyContent, which validates them, and back
 * through setContent. Static package accessors at the end give this package's listener and loader
 * classes access to private fields and methods, and the static reversed flag switches many
 * branches to alternate paths.
 */
package feature.optionhedger.write;

import feature.optionhedger.ExpirationDuration;
import feature.optionhedger.HedgeEntry;
import feature.search.recorder.ContentRecorder;
import feature.ui.SectionPanel;

import jalrotor.AccountListener;
import jalrotor.SummaryPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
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
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.PriceType;
import jclient.Order;
import jclient.ScanOwner;
import jclient.AppContext;
import jclient.Contract2;

import jfa.allocations.AllocationParams;

import pelbetec.SellAction;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProviderOwner;

import ji18n.Language;

import belvalio.PriceTypeQuantityUnit;

import jtable.basic.ColumnList;
import jtable.basic.GridColors;
import jtable.basic.ManagerContext;

import veldaren.AlignedLinePanel;
import veldaren.IntField;
import veldaren.LinePanel;
import veldaren.TitledSplitPane;
import veldaren.plaf.GridBagHelper;

import jutils.DisplayMode;
import jutils.StringUtils;
import jutils.thread.JobHost;

import trader.common.activity.ActivityProvider;
import trader.common.activity.ActivityState;
import trader.common.activity.ActivityView;
import trader.common.SwingUtils;
import trader.common.IconRegistry;
import trader.common.ValidationException;
import trader.common.qfilter.FilterField;
import trader.common.tag.Tag;
import trader.common.tag.TagButton;
import trader.common.tag.TagLabel;
import trader.common.tag.TextTag;
import trader.order.Unit;
import trader.tab.TabContent;
import trader.tab.TabPanel;
import trader.tab.TabItem;
import trader.tab.TradingTab;

import obtator.jutils.AppFlags;

/**
 * Acts as tab content, selection-provider owner, activity provider and content recorder; several
 * of these interface methods simply delegate to the owning WriteOptionsTab.
 */
public class WriteOptionsPanel extends TabPanel implements TabContent, SelectionProviderOwner, ActivityProvider, ContentRecorder {
	TitledSplitPane getSplitPane() {
		return this.splitPane;
	}

	private static Component horizontalStrut(int width) {
		return Box.createHorizontalStrut(width);
	}

	private static Component verticalStrut(int height) {
		return Box.createVerticalStrut(height);
	}

	/**
	 * Every service lookup in this class goes through AppContext.instance(): account summary,
	 * account data, account manager and advisor status.
	 */
	private static final AppContext getServices() {
		return AppContext.instance();
	}

	private final WriteOptionsTab host;
	private final JRadioButton writeCallsRadio = new JRadioButton(Language.get("Write_calls_for_existing_long_stock_positions"));
	private final JRadioButton putsRadio = new JRadioButton(Language.get("Write_puts_for_existing_short_stock_positions"));
	/**
	 * Minimum days to expiry, read by applyContent with Integer.parseInt; text that does not parse
	 * ends in applyContent's generic catch.
	 */
	private final IntField daysField = new IntField(3);
	private final JComboBox durationCombo = new JComboBox<>(ExpirationDuration.values());
	private final JLabel strikeLabel = new TagLabel("Use_lowest_strike_that_is_at_least");
	private JLabel percentLabel = new JLabel(Language.get("percent_above_current_market_price"));

	private final IntField percentField = new IntField(3);

	private final JButton refreshButton = new TagButton("Load_or_Refresh");
	private final FilterField symbolFilter = new FilterField(
			new JTextField(12),
			Language.get("Enter_symbol_filter")
	);

	private final HedgerOptionTable optionTable;
	private final TableColumn strikeColumn;
	/**
	 * Options per block of shares; validateOptions negates a positive entry, so with reversed
	 * false the stored ratio is always negative.
	 */
	private final JTextField optionsField = SwingUtils.createTextField("-1", 4);
	private final IntField sharesField = new IntField(4);
	private final JComboBox orderTypeCombo = new JComboBox<>(new String[] {"LMT", "MKT"});
	private final JComboBox priceTypeCombo = new JComboBox<>(new PriceType[] {PriceType.BID, PriceType.ASK});
	private final JTextField limitPriceField = SwingUtils.createTextField("0.00", 4);
	private final JButton actionButton = new TagButton(Tag.CREATE_ORDERS);
	private final JButton primaryButton = new TagButton(Tag.TRANSMIT);
	private final JButton secondaryButton = new TagButton(Tag.CANCEL);
	private final SummaryPanel hedgeSource;
	/**
	 * Select-all state for the table, flipped by onOptionHeaderClicked; it starts true, so the
	 * first header click deselects all rows.
	 */
	private boolean headerExpanded = true;
	private final TitledSplitPane splitPane;
	private final WriteOptionsContent content = new WriteOptionsContent();
	/**
	 * JobHost built with RefreshTask and a value of 500; refreshData only calls schedule() on it,
	 * so refresh requests go through this host and do not run inline.
	 */
	private final JobHost refreshThrottle;
	/**
	 * ReloadTask handed out through getRefreshTask for helpers that want the reload runnable
	 * itself rather than the scheduled path.
	 */
	private final Runnable refreshTask;
	/**
	 * ErrorDialogHandler, registered with the account manager only when a summary panel exists and
	 * reversed is false; onTabClosed removes it.
	 */
	private final AccountListener listener;

	public WriteOptionsPanel(WriteOptionsTab host) {
		setLayout(new BorderLayout());
		// The tasks and the listener are created before bindListeners runs, because bindListeners
		// registers this.listener with the account manager.
		refreshThrottle = JobHost.create(500, new RefreshTask(this));
		refreshTask = new ReloadTask(this);
		listener = new ErrorDialogHandler(this);

		// The flag is captured on entry; if it was set, AppFlags.marker is inverted once the panel
		// is fully built.
		boolean reversed = WriteOptionsPanel.reversed;
		this.host = host;
		// The table has to exist before column 2 is read as strikeColumn and before bindListeners
		// calls configureTable on it.
		this.optionTable = createTable();
		this.strikeColumn = this.optionTable.getColumnModel().getColumn(2);
		// hedgeSource stays null when the context has no account summary; bindListeners,
		// createMainPanel and onTabClosed test for that null on their reversed-false paths.
		this.hedgeSource = getServices().hasAccountSummary() ? new SummaryPanel(DisplayMode.DEFAULT, getServices().getAccountData(), true)
				: null;
		bindListeners();
		// createSplitPane calls createMainPanel, which reads hedgeSource and the table, so it has
		// to run after both are set.
		this.splitPane = createSplitPane();

		add(this.splitPane, "Center");

		if (reversed) {
			AppFlags.marker = !AppFlags.marker;
		}
	}

	private TitledSplitPane createSplitPane() {
		// The main form goes in the first pane and the preview pane with the transmit and cancel
		// buttons in the second; the remaining arguments are passed to TitledSplitPane unchanged.
		TitledSplitPane pane = new TitledSplitPane(this.host, "split_A", 0, false, createMainPanel(),
				createPreviewPane(), 400);

		pane.setTitle(Language.get("Review_and_transmit_orders"));
		return pane;
	}

	private HedgerOptionTable createTable() {
		ColumnList builder = WriteOptionsColumn.createColumns();
		TableColumnModel columnModel = builder.getColumnModel();
		// Only column 5's header gets an OptionToWriteCellRenderer, which is given this panel;
		// both the model and the table also receive this panel.
		columnModel.getColumn(5).setHeaderRenderer(new OptionToWriteCellRenderer(this));
		HedgerTableModel model = new HedgerTableModel(
				this,
				builder
		);
		return new HedgerOptionTable(
				model,
				columnModel,
				this.host,
				this
		);
	}

	private void bindListeners() {
		this.limitPriceField.setDocument(trader.common.document.Documents.decimal());
		this.optionsField.setDocument(trader.common.document.Documents.decimal());
		this.optionTable.configureTable();
		this.refreshButton.addActionListener(new SelectAllListener(this));

		// One StrikeModeListener serves both radios. Once they share a ButtonGroup, a mode change
		// fires it twice: once for the button losing selection and once for the button gaining it.
		StrikeModeListener adjuster = new StrikeModeListener(this);
		this.writeCallsRadio.addItemListener(adjuster);
		this.putsRadio.addItemListener(adjuster);
		this.symbolFilter.addFilterListener(new FilterChangeListener(this));
		this.actionButton.addActionListener(new CreateOrdersListener(this));
		this.secondaryButton.addActionListener(new CancelSelectedListener(this));
		this.primaryButton.addActionListener(new SendSelectedListener(this));

		// With reversed false, this registers the account listener (only if a summary exists),
		// defaults the price type to index 1, which is ASK in the {BID, ASK} array, and makes the
		// radios mutually exclusive.
		boolean reversed = WriteOptionsPanel.reversed;
		if (!reversed) {
			if (this.hedgeSource != null) {
				getServices().getAccountManager().addListener(this.listener);
			}

			this.priceTypeCombo.setSelectedIndex(1);
			groupRadioButtons(new AbstractButton[] {this.writeCallsRadio, this.putsRadio});
		}
		// Selected after the item listeners are attached, so StrikeModeListener sees the initial mode.
		this.writeCallsRadio.setSelected(true);
	}

	/**
	 * Scans the host's current orders and returns the first one in the entry's account whose
	 * contract strike equals strike, or null. With reversed false, the account matches by account
	 * spec when the entry has one, else by comparing the order's account with the entry account's
	 * name. With reversed true the return is never reached, so the result is always null.
	 */
	private Order findPosition(HedgeEntry owner, int strike) {
		boolean reversed = WriteOptionsPanel.reversed;
		Order[] positions = this.host.getActions().getOrders();
		for (Order position : positions) {
			boolean accountMatch = false;
			if (!reversed) {
				if (owner.getAccountSpec() == null) {
					accountMatch = position.getAccount()
							.equals(owner.getAccount().getName());
				} else {
					accountMatch = position.getAccountSpec().equals(owner.getAccountSpec());
				}
			} else {
				accountMatch = owner.getAccountSpec().equals(owner.getAccountSpec());
			}

			if ((!reversed) && (accountMatch)) {
				accountMatch = position.getContract().getStrike() == strike;
			}

			if ((!reversed) && (accountMatch)) {
				return position;
			}
		}
		return null;
	}

	/**
	 * Builds a SellAction from the price row: order type, price type and limit price go both into
	 * the action's PriceTypeQuantityUnit and into its order creator, with the offset in price
	 * units. Account data is added afterwards from the row.
	 */
	private SellAction createSellAction(HedgeEntry row) {
		boolean reversed = WriteOptionsPanel.reversed;
		SellAction action = new SellAction();
		jibtypes.OrderType orderType = getOrderType();
		PriceType priceType = getSelectedPriceType();
		double limitPrice = getLimitPrice();
		action.setOrderTypeCode(orderType.getCode());
		action.setPriceTypeQuantityUnit(new PriceTypeQuantityUnit(priceType, limitPrice, Unit.PRICE));
		action.getOrderCreator().setOrderType(orderType);

		action.getOrderCreator().setPriceType(priceType);
		action.getOrderCreator().setPriceType(priceType);
		action.getOrderCreator().setPriceOffset(limitPrice);
		action.getOrderCreator().setOffsetUnit(Unit.PRICE);
		// With reversed false, the quantity is the absolute row quantity (e.g. -300 gives 300) and
		// allocation params are created only for advisor sessions; with reversed true the quantity
		// is left unset and params are always created.
		if (!reversed) {
			action.getOrderCreator().setQuantity(Math.abs(row.getQuantity()));
			if (!reversed) {
				if (getServices().isAdvisor()) {
					action.getOrderCreator().setAllocationParams(new AllocationParams());
				}
			}
		} else {
			action.getOrderCreator().setAllocationParams(new AllocationParams());
		}

		// A row with an account spec sets it on the order, and on the allocation params in advisor
		// mode; with reversed false it returns here without setting a single account.
		if (row.getAccountSpec() != null) {
			if (getServices().isAdvisor()) {
				action.getOrderCreator().getAllocationParams().setAccountSpec(row.getAccountSpec());
			}
			action.getOrderCreator().setAccountSpec(row.getAccountSpec());
			if (!reversed) {
				return action;
			}
		}

		// Reached for rows without an account spec, or always when reversed is true: the row's
		// account and its id, as allocation account name, are set.
		action.getOrderCreator().setAccount(row.getAccount());
		action.getOrderCreator().getAllocationParams().setAccountName(row.getAccount().getId());
		return action;
	}

	private PriceType getSelectedPriceType() {
		return (PriceType) this.priceTypeCombo.getSelectedItem();
	}

	/**
	 * Any selection other than "LMT" maps to MARKET; the combo offers only "LMT" and "MKT".
	 */
	private jibtypes.OrderType getOrderType() {
		return "LMT".equals(this.orderTypeCombo.getSelectedItem()) ? jibtypes.OrderType.LIMIT
				: jibtypes.OrderType.MARKET;
	}

	/**
	 * Text that does not parse, such as "abc", is logged and gives 0.0, so the order then carries
	 * a zero price offset.
	 */
	private double getLimitPrice() {
		String value = this.limitPriceField.getText();
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			StringUtils.logError(e);
		}
		return 0.0D;
	}

	/**
	 * Stacks rows top to bottom in a GridBag with BOTH fill. The optional account summary, the
	 * describe section and the review header are added only when reversed is false. The table
	 * scroll pane, the pencil hint, the create-orders header and the price row are always added.
	 */
	private JPanel createMainPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagHelper helper = new GridBagHelper(panel);
		helper.getConstraints().setFill(GridBagConstraints.BOTH);

		helper.addGap();
		boolean reversed = WriteOptionsPanel.reversed;
		if (!reversed) {
			if (this.hedgeSource != null) {
				helper.addRow(this.hedgeSource);
				helper.addGap();
			}

			helper.addSection(createDescribePanel());
			helper.addGap();

			helper.addSection(createReviewPanel());
		}
		JScrollPane tablePanel = new JScrollPane(this.optionTable);
		// Preferred and maximum size are both 200x50 for the scroll pane itself; it is added with
		// addStretched rather than addRow.
		tablePanel.setPreferredSize(new Dimension(200, 50));
		tablePanel.setMaximumSize(new Dimension(200, 50));
		helper.addStretched(tablePanel);

		helper.addSection(createInfoPanel());
		helper.addGap();
		helper.addRow(createEditHintPanel());

		helper.addRow(createPricePanel());

		helper.addGap();
		return panel;
	}

	private JPanel createDescribePanel() {
		// The strike row reads as label, percentage field, then trailing text.
		AlignedLinePanel checklistRight = new AlignedLinePanel(new Object[] {this.strikeLabel, this.percentField, this.percentLabel});

		JPanel buttonPanel = SwingUtils.createVerticalPanel();
		buttonPanel.add(new LinePanel(new Object[] {this.writeCallsRadio}));
		buttonPanel.add(new LinePanel(new Object[] {this.putsRadio}));
		buttonPanel.add(verticalStrut(5));
		buttonPanel.add(createDaysRow(Language.get("Write_options_with")));
		buttonPanel.add(verticalStrut(4));
		buttonPanel.add(checklistRight);
		buttonPanel.add(verticalStrut(4));
		buttonPanel.add(createQuantityPanel());

		return new SectionPanel("key", Language.get("Describe_options_to_write"), null,
				buttonPanel);
	}

	/**
	 * Header label, a 20-pixel gap and the refresh button sit on the west side; the symbol filter
	 * sits on the east side.
	 */
	private JPanel createReviewPanel() {
		TagLabel label = new TagLabel("Review_options_to_write");
		SwingUtils.applyHeaderStyle(label);

		JPanel buttonPanel = SwingUtils.createHorizontalPanel(0);
		buttonPanel.add(label);
		buttonPanel.add(Box.createHorizontalStrut(20));
		buttonPanel.add(this.refreshButton);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(buttonPanel, "West");
		panel.add(this.symbolFilter, "East");
		return panel;
	}

	private JPanel createInfoPanel() {
		LinePanel panel = new LinePanel();
		panel.add(new JLabel(IconRegistry.EDIT.getIcon()));
		panel.addText(Language.get("You_can_change_the_option_to_write_by_clicking_the_pencil_icon"));
		return panel;
	}

	private LinePanel createEditHintPanel() {
		LinePanel panel = new LinePanel();
		TagLabel label = new TagLabel(Tag.CREATE_ORDERS);
		SwingUtils.applyHeaderStyle(label);
		panel.add(label);
		return panel;
	}

	private JPanel createPricePanel() {
		LinePanel panel = new LinePanel();
		panel.addText(Tag.ORDER_TYPE.getText());
		panel.add(this.orderTypeCombo);
		panel.add(horizontalStrut(10));
		panel.addText(Language.get("Set_limit_price_to"));
		panel.add(this.priceTypeCombo);
		panel.addText("+/-");
		panel.add(this.limitPriceField);
		panel.add(horizontalStrut(10));
		panel.add(this.actionButton);
		return panel;
	}

	private JPanel createQuantityPanel() {
		return new LinePanel(new Object[] {Language.get("Establish_position_of"), this.optionsField, Language.get("options_for_every"), this.sharesField,
				Language.get("shares_of_stock")});
	}

	/**
	 * The host's activity view sits on the default layer and the transmit/cancel button row floats
	 * above it on the palette layer. JLayeredPane has no layout manager, so
	 * ActivityLayoutListener, given the view, the pane and the button row, handles their placement
	 * from the pane's component events.
	 */
	private JLayeredPane createPreviewPane() {
		this.primaryButton.setForeground(Color.white);
		this.primaryButton.setBackground(Color.blue);
		this.secondaryButton.setForeground(Color.black);
		this.secondaryButton.setBackground(Color.yellow);

		LinePanel panel = new LinePanel(
				new Object[] {this.primaryButton, this.secondaryButton});
		JLayeredPane layeredPane = new JLayeredPane();
		ActivityView view = this.host.getActivityView();
		layeredPane.add(view, JLayeredPane.DEFAULT_LAYER);
		layeredPane.add(panel, JLayeredPane.PALETTE_LAYER);
		layeredPane.addComponentListener(new ActivityLayoutListener(this, view, layeredPane, panel));

		return layeredPane;
	}

	/**
	 * Goes through the JobHost rather than calling startLoad directly.
	 */
	private void refreshData() {
		this.refreshThrottle.schedule();
	}

	/**
	 * Copies and validates the form into the shared content first and stops if applyContent
	 * returns false. Otherwise it marks the host frame busy, empties the table and starts an
	 * OptionHedgeLoader; nothing in this method clears the busy state.
	 */
	private void startLoad(boolean refreshQuotes) {
		if (!applyContent(this.content, true)) {
			return;
		}
		ScanOwner.setBusy(this.host.getFrame(), true);
		this.optionTable.clearRows();
		new OptionHedgeLoader(this, refreshQuotes).start();
	}

	/**
	 * Pushes saved content into the form. With reversed false, the puts radio gets the opposite of
	 * isCalls; with reversed true, both radios get the same value. Offset and ratio use "%.2f" in
	 * Locale.ROOT, so 1.5 shows as "1.50" with a dot under any user locale and parses back with
	 * Double.parseDouble.
	 */
	public void setContent(WriteOptionsContent content) {
		this.writeCallsRadio.setSelected(content.isCalls());
		boolean reversed = WriteOptionsPanel.reversed;
		this.putsRadio.setSelected(!reversed
				? !content.isCalls()
				: content.isCalls());

		this.durationCombo.setSelectedItem(content.getExpirationDuration());
		this.daysField.setText("" + content.getDaysAway());
		this.percentField.setText("" + content.getPercAbove());
		this.orderTypeCombo.setSelectedItem(content.getOrderType());
		this.priceTypeCombo.setSelectedItem(content.getPriceType());
		this.limitPriceField.setText(String.format(Locale.ROOT, "%.2f", new Object[] {Double.valueOf(content.getOffset())}));
		this.optionsField.setText(String.format(Locale.ROOT, "%.2f", new Object[] {Double.valueOf(content.getNumOptions())}));
		this.sharesField.setValue(content.getNumShares());
	}

	/**
	 * Reads each control into content in order, then validates the ratio and the shares; fields
	 * set before a failure keep their new values. With reversed false, a ValidationException shows
	 * its message and returns false when showErrors is true, and returns true when it is false.
	 * With reversed true, it returns showErrors without a message. Any other exception, such as a
	 * NumberFormatException from the days or percent field, is only logged, and true is returned.
	 */
	public boolean applyContent(WriteOptionsContent content, boolean showErrors) {
		boolean reversed = WriteOptionsPanel.reversed;
		try {
			content.setCalls(this.writeCallsRadio.isSelected());
			content.setExpirationDuration((ExpirationDuration) this.durationCombo
					.getSelectedItem());
			content.setDaysAway(Integer.parseInt(this.daysField.getText()));
			content.setPercAbove(Integer.parseInt(this.percentField.getText()));
			content.setOrderType((String) this.orderTypeCombo.getSelectedItem());
			content.setPriceType((PriceType) this.priceTypeCombo.getSelectedItem());
			content.setOffset(Double.parseDouble(this.limitPriceField.getText()));
			validateOptions(content);
			validateShares(content);
		} catch (ValidationException ex) {
			boolean result = showErrors;
			if (!reversed) {
				if (!showErrors) {
					return true;
				}
				ex.showMessage();
				result = false;
			}
			return result;
		} catch (Exception ex) {
			StringUtils.logError(ex);
		}
		return true;
	}

	/**
	 * With reversed false, zero or negative shares are rejected with the shares field attached,
	 * and a positive count is stored; with reversed true, nothing is checked or stored.
	 */
	private void validateShares(WriteOptionsContent content)
			throws ValidationException {
		int shares = this.sharesField.getValue();
		if (!WriteOptionsPanel.reversed) {
			if (shares <= 0) {
				throw new ValidationException(
						new TextTag("Shares_should_be_positive"),
						this.sharesField);
			}
			content.setNumShares(shares);
		}
	}

	/**
	 * Parses the ratio field; a parse failure escapes to applyContent's generic catch. With
	 * reversed false, a zero ratio is rejected. A positive ratio is negated and written back, so
	 * entering 2 stores -2.0 and shows "-2.00"; a negative ratio is stored as typed, and with
	 * reversed true a zero is stored too.
	 */
	private void validateOptions(WriteOptionsContent content)
			throws ValidationException {
		boolean reversed = WriteOptionsPanel.reversed;
		double options = Double.parseDouble(this.optionsField.getText());
		int sign = (options > 0.0D ? 1 : options == 0.0D ? 0 : -1);

		if (!reversed) {
			if (sign == 0) {
				throw new ValidationException(
						new TextTag("Options_should_be_negative"),
						this.optionsField);
			}

			sign = (options > 0.0D ? 1 : options == 0.0D ? 0 : -1);
		}
		if (sign > 0) {
			options *= -1.0D;
			this.optionsField.setText(String.format(Locale.ROOT, "%.2f", new Object[] {Double.valueOf(options)}));
		}
		content.setNumOptions(options);
	}

	void setOptionColumnsVisible(boolean visible) {
		this.optionTable.refreshQuotes(visible);
	}

	public List getRowList() {
		return null;
	}

	public TabItem getOwner() {
		return this.host;
	}

	public trader.action.ActionHost getActionHost() {
		return this.host;
	}

	public trader.common.hotkey.HotkeyMap getHotkeys() {
		return this.host.getHotkeys();
	}

	public trader.action.ActionSet getActions() {
		return this.host.getActions();
	}

	/**
	 * Asks the host to prepare its selection before reading it; any exception is logged and
	 * SelectionProvider.EMPTY is returned in place of a provider.
	 */
	public SelectionProvider getSelectionProvider() {
		SelectionProvider selection = SelectionProvider.EMPTY;
		try {
			this.host.prepareSelection();
			selection = this.host.getSelectionProvider();
		} catch (Exception ex) {
			StringUtils.logError(ex);
		}
		return selection;
	}

	public boolean acceptsRow(Contract2 row) {
		return this.optionTable.matchesQuote(row);
	}

	/**
	 * The grid color is HIGHLIGHT when showGrid is true and the look-and-feel Table.gridColor
	 * otherwise. With reversed false, the table is marked grid-shown if showGrid is true or
	 * ManagerContext.isGridShown() already is, so passing false leaves it shown while that global
	 * state is true. With reversed true, it just takes showGrid.
	 */
	public void setGridVisible(boolean showGrid) {
		boolean reversed = WriteOptionsPanel.reversed;
		this.optionTable.setGridColor(!showGrid
				? UIManager.getColor("Table.gridColor")
				: GridColors.HIGHLIGHT);

		HedgerOptionTable table = this.optionTable;
		ManagerContext.setGridShown(table,
				!reversed
						? (showGrid ? true
						: ManagerContext.isGridShown() ? true
								: false)
						: showGrid);
	}

	public void setTableFont(Font font) {
		this.optionTable.setFont(font);
	}

	/**
	 * With reversed false, a panel without an account summary returns at once; otherwise the
	 * account listener is removed before the summary panel is disposed. With reversed true,
	 * dispose is called directly.
	 */
	public void onTabClosed(TradingTab tab) {
		SummaryPanel panel = this.hedgeSource;
		if (!WriteOptionsPanel.reversed) {
			if (panel == null)
				return;
			getServices().getAccountManager().removeListener(this.listener);
			panel = this.hedgeSource;
		}

		panel.dispose();
	}

	public ActivityState getActivityState() {
		return this.host.getActivityState();
	}

	/**
	 * Returns "label, duration combo, days sub-row" and attaches an ExpirationToggleListener
	 * holding the sub-row to the shared durationCombo; each call adds one more such listener to
	 * that combo.
	 */
	public LinePanel createDaysRow(String daysLabel) {
		LinePanel daysRow = new LinePanel(new Object[] {Language.get("that_is_at_least"),
				this.daysField, Language.get("days_away")});
		this.durationCombo.addActionListener(new ExpirationToggleListener(this, daysRow));
		return new LinePanel(
				new Object[] {daysLabel, this.durationCombo, daysRow});
	}

	/**
	 * Puts the buttons into one new ButtonGroup so that at most one stays selected; with reversed
	 * true the loop stops after the first button, which ends up alone in the group.
	 */
	private static void groupRadioButtons(AbstractButton[] buttons) {
		ButtonGroup group = new ButtonGroup();
		for (AbstractButton button : buttons) {
			group.add(button);
			if (reversed)
				break;
		}
	}

	/**
	 * Flips headerExpanded (with reversed true it is kept) and selects or deselects every table
	 * row to match the new value.
	 */
	public void onOptionHeaderClicked() {
		boolean headerExpanded = this.headerExpanded;
		this.headerExpanded = (!WriteOptionsPanel.reversed
				? !headerExpanded
				: headerExpanded);
		this.optionTable.setAllSelected(
				this.headerExpanded);
	}

	/**
	 * Static, so one value is shared by every panel and by WriteRow; many methods read it at call
	 * time, so changing it alters the behaviour of existing instances.
	 */
	public static boolean reversed;

	// Accessors used by the helper classes of this package.
	static WriteOptionsTab getHost(WriteOptionsPanel panel) {
		return panel.host;
	}

	static HedgerOptionTable getOptionTable(WriteOptionsPanel panel) {
		return panel.optionTable;
	}

	static WriteOptionsContent getContent(WriteOptionsPanel panel) {
		return panel.content;
	}

	static PriceType getSelectedPriceTypeFor(WriteOptionsPanel panel) {
		return panel.getSelectedPriceType();
	}

	static Runnable getRefreshTask(WriteOptionsPanel panel) {
		return panel.refreshTask;
	}

	static JComboBox getDurationCombo(WriteOptionsPanel panel) {
		return panel.durationCombo;
	}

	/**
	 * Uses the scheduled refresh path, not the ReloadTask runnable.
	 */
	static void refreshFor(WriteOptionsPanel panel) {
		panel.refreshData();
	}

	static AppContext getServicesStatic() {
		return getServices();
	}

	static boolean isHeaderExpanded(WriteOptionsPanel panel) {
		return panel.headerExpanded;
	}

	static FilterField getSymbolFilter(WriteOptionsPanel panel) {
		return panel.symbolFilter;
	}

	/**
	 * Lets helpers run a validated load now, without going through the JobHost.
	 */
	static void startLoadFor(WriteOptionsPanel panel, boolean refreshQuotes) {
		panel.startLoad(refreshQuotes);
	}

	static JLabel getStrikeLabel(WriteOptionsPanel panel) {
		return panel.strikeLabel;
	}

	static JRadioButton getCallsRadio(WriteOptionsPanel panel) {
		return panel.writeCallsRadio;
	}

	static JLabel getPercentLabel(WriteOptionsPanel panel) {
		return panel.percentLabel;
	}

	static TableColumn getStrikeColumn(WriteOptionsPanel panel) {
		return panel.strikeColumn;
	}

	static Order findPositionFor(WriteOptionsPanel panel, HedgeEntry entry, int strike) {
		return panel.findPosition(entry, strike);
	}

	static SellAction createSellActionFor(WriteOptionsPanel panel, HedgeEntry entry) {
		return panel.createSellAction(entry);
	}
}
