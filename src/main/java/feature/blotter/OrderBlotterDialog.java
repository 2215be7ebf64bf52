/*
 * Modal dialog for entering quantity, price, destination, exchange and time against either a live
 * order or an execution report, with a leg price table added when the source is a combo. The
 * static entry points build an OrderEntryValues holding the order id. Dialogs are opened on the
 * Swing event thread; for reports, the combo or contract is first requested with a callback
 * object. The constructor reads its defaults from whichever source is set. onOk validates the
 * fields, copies them into the entry and applies the price and quantity-change checks.
 * refreshTotals lets other blotter classes rewrite the price field from the leg prices.
 */
package feature.blotter;

import talrenex.ExecReportElement;

import norrivio.attribs.holder.ExchangeHolder;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jccp.CcpExchanges;

import jclient.AppContext;
import jclient.Order;

import jalrorio.ComboLeg;
import jalrorio.ComboLoader;

import jfix.OrderType;

import ji18n.Language;

import jibtypes.TradingRules;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowContext;

import jutils.DateCalendar;
import jutils.LinkBuilder;
import jutils.OkCancelDialog;
import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.common.tag.TextTag;
import trader.order.entry.ExpiryDateField;
import trader.order.entry.RowPanel;

import obtator.jutils.DayTracker;

public class OrderBlotterDialog extends OkCancelDialog
{
	private static final String timeFormat = " hh:mm:ss ";
	private final JLabel messageLabel = new JLabel();
	private final JTextField quantityField = new JTextField(10);
	private final JTextField priceField = new JTextField(10);
	private final JTextField destinationField = new JTextField(10);
	private final JComboBox exchangeCombo = new JComboBox();
	/**
	 * The pattern is built statically because field initialisers run before the constructor body:
	 * date pattern, then time of day, then the current time zone name.
	 */
	private final ExpiryDateField timeField = new ExpiryDateField(buildTitleTimestamp());
	/**
	 * Both the leg model and its table are set only when isBlotterEnabled is true at construction,
	 * and are null otherwise.
	 */
	private final LegTable orderModel;
	private final JTable table;
	/**
	 * Exactly one of sourceOrder and sourceReport is expected to be non-null; the constructor and
	 * onOk dereference the report whenever the order is null.
	 */
	private Order sourceOrder;
	private final ExecReportElement sourceReport;
	private final OrderEntryValues entry;
	/**
	 * Taken from the report's session or from the order at construction, then copied into the
	 * entry on OK.
	 */
	private final String sessionId;

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	/**
	 * The order's numeric id is stored as text, and the order's description becomes the dialog
	 * message; no report is passed.
	 */
	public static void openForOrder( Order order) {
		OrderEntryValues entry = new OrderEntryValues();
		entry.setOrderId(String.valueOf(order.getOrderId()));
		openDialogLater(entry, null, order, order.getDescription(true));
	}

	/**
	 * A combo report starts a ComboLoader on its combo description; any other report requests its
	 * contract by id with the "ANYEXCH" exchange. In both cases the dialog is not opened here but
	 * handed a callback holding the report and entry.
	 */
	public static void openForReport( ExecReportElement report) {
		OrderEntryValues entry = new OrderEntryValues();
		entry.setOrderId(report.getOrderIdText());
		if (report.getComboDescription() != null) {
			ComboLoadCallback handler = new ComboLoadCallback(report, entry);
			new ComboLoader(handler, report.getComboDescription(), null, getClient(), null).start();
		} else {
			getClient().getContractService().request(report.getContractId(), "ANYEXCH", "BlotterReport", new ContractLoadCallback(report, entry));
		}
	}

	/**
	 * Construction is queued as OpenDialogTask on the Swing event thread rather than run inline.
	 */
	private static void openDialogLater(OrderEntryValues entry, ExecReportElement report, Order order, String message) {
		SwingUtilities.invokeLater(new OpenDialogTask(entry, report, order, message));
	}

	private OrderBlotterDialog( JFrame parent, OrderEntryValues entry, ExecReportElement report, Order order, String message) {
		super(parent, true);
		setTitle((order != null) ? TagConstants.ORDER_TITLE.getText() : TagConstants.REPORT_TITLE.getText());
		this.entry = entry;
		sourceOrder = order;
		sourceReport = report;
		// isBlotterEnabled reads sourceOrder and sourceReport, so both must be assigned before
		// this call.
		if (isBlotterEnabled()) {
			if (sourceOrder != null) {
				orderModel = new LegTable( this, sourceOrder,  null);
			} else
				orderModel = new LegTable( this, sourceReport,  null);
			ColumnTableModel model = new ColumnTableModel(LegColumns.DEFAULT, orderModel);
			table = new RowContext(model, model.getColumnSet().createColumnModel());
			// Leg settings are applied only when the source is a report.
			if (sourceOrder == null)
				getClient().getSettings().getLegSettings().apply();
		} else {
			orderModel = null;
			table = null;
		}
		// Symbol comes from the destination for both kinds of source.
		OrderType orderType = sourceOrder == null ? sourceReport.getOrderType() : sourceOrder.getOrderType();
		String currency = sourceOrder == null ? sourceReport.getCurrency() : sourceOrder.getContract().getCurrency();
		String symbol = sourceOrder == null ? sourceReport.getDestination() : sourceOrder.getDestination();
		// A USD equity gets a fixed, non-editable list of CcpExchanges; anything else gets an
		// editable combo filled by ExchangeHolder.
		boolean isUsd = orderType.isEquity() && "USD".equals(currency);
		if (isUsd)
			exchangeCombo.setEditable(false);
		else
			exchangeCombo.setEditable(true);
		// For a report, its own exchange is preselected. For an order, the routing destinations
		// map the destination to an exchange; if that lookup returns null, the order's own
		// exchange is used instead.
		String exchangeCode = sourceReport == null ? getClient().getRouting().getDestinations().getExchange(symbol) : sourceReport.getExchange();
		String exchangeSelection = (exchangeCode == null && sourceOrder != null) ? (sourceOrder.getExchange()) : exchangeCode;
		if (isUsd) {
			for (String exchange : CcpExchanges.exchanges) {
				exchangeCombo.addItem(exchange);
			}
			// On the non-editable combo, an exchange that is not in the list leaves the current
			// selection, which is the first exchange added.
			exchangeCombo.setSelectedItem(exchangeSelection);
		}
		else if (sourceOrder != null)
			ExchangeHolder.fillExchanges(exchangeCombo, order, exchangeSelection);
		else {
			ExchangeHolder.fillExchanges(exchangeCombo, sourceReport, exchangeSelection);
		}
		messageLabel.setText(message);
		RowPanel fields = new RowPanel();
		fields.addRow(new TextTag("Quantity"), this.quantityField);
		fields.addRow(new TextTag("Price"), this.priceField);
		fields.addRow(new TextTag("Destination"), this.destinationField);
		fields.addRow(new TextTag("Exchange"), exchangeCombo);
		fields.addRow(new TextTag("Time"), timeField.getComponent());
		// Only a report pre-fills quantity and price. For an order these start empty, so the user
		// must type both before onOk's blank check passes.
		if (sourceReport != null) {
			quantityField.setText(String.valueOf(report.getQuantity()));
			priceField.setText(String.valueOf(report.getPrice()));
			destinationField.setText(sourceReport.getDestination());
			timeField.setCalendar(DateCalendar.toCalendar(sourceReport.getTime()));
			sessionId = sourceReport.getSession().getId();
			// The report's time is loaded first and its calendar is then switched to the current
			// time zone.
			timeField.getCalendar().setTimeZone(DateCalendar.current().getTimeZone());
		} else {
			destinationField.setText(sourceOrder.getDestination());
			sessionId = sourceOrder.getSessionId();
			timeField.setCalendar(timeField.getCalendar());
		}
		JPanel panel = new JPanel();
		// The message, fields and leg table stack vertically.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JPanel labelPanel = new JPanel(new BorderLayout());
		labelPanel.add(messageLabel, "Center");
		panel.add(labelPanel);
		panel.add(Box.createVerticalStrut(8));
		panel.add(fields);
		panel.add(Box.createVerticalStrut(8));
		// The leg price panel appears only for combos, below the fields.
		if (orderModel != null) {
			LegTablePanel entryTable = new LegTablePanel(this, table);
			JPanel entryPanel = new JPanel(new BorderLayout());
			entryPanel.add(entryTable, "Center");
			entryPanel.setBorder(SwingUtils.createTitledBorder(Language.translate("Leg_Price")));
			panel.add(entryPanel);
			panel.add(Box.createVerticalStrut(8));
		}
		setContent(panel);
		pack();
		open();
	}

	@Override
	protected String getDialogTitle() {
		return TagConstants.DIALOG_TITLE.getText();
	}

	/**
	 * True when the order's contract or the report is a combo.
	 */
	private boolean isBlotterEnabled() {
		if (((sourceOrder != null) && (sourceOrder.getContract().isCombo())) || ((sourceReport != null) && (sourceReport.isCombo()))) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onOk() {
		if (isFieldBlank(quantityField) || isFieldBlank(priceField) || isFieldBlank(destinationField) || (StringUtils.isBlank((String) exchangeCombo.getSelectedItem()))) {
			LinkBuilder.showTag(this, TagConstants.MISSING_FIELDS);
			return false;
		}
		try {
			if (table != null) {
				// Stopping an active cell edit commits the value still being typed into the leg
				// model; without it, hasValidQuantities would check the previous value.
				if (table.getCellEditor() != null) {
					table.getCellEditor().stopCellEditing();
				}
				if (!LegTable.hasValidQuantities(orderModel)) {
					LinkBuilder.showTag(this, TagConstants.MISSING_LEG_PRICES);
					return false;
				}
			}
			// Integer.parseInt rejects a quantity such as "1.5", and the NumberFormatException is
			// reported as INVALID_NUMBER.
			entry.setQuantity(Integer.parseInt(quantityField.getText()));
			entry.setPrice(Double.parseDouble(priceField.getText()));
		} catch (NumberFormatException e) {
			LinkBuilder.showTag(this, TagConstants.INVALID_NUMBER);
			return false;
		}
		entry.setDestination(destinationField.getText());
		entry.setExchange(exchangeCombo.getSelectedItem().toString());
		entry.setTime(timeField.getCalendar());
		entry.setSessionId(sessionId);

		TradingRules rules = sourceOrder != null ? sourceOrder.getTradingRules() : sourceReport.getTradingRules();

		boolean short_selling = sourceOrder != null ? sourceOrder.isShortSale() : sourceReport.isShortSale();
		// A buy is rejected when the entered price is above the last order price, and a sell when
		// it is below; a short sale gets its own message. Example: buy, last 10.00, entered 10.05
		// is rejected, while 9.95 passes.
		if (rules.isPriceCheckRequired()) {
			// side code 49 ('1') is a buy
			boolean isBuy = sourceOrder != null ? sourceOrder.isBuy() : sourceReport.getSide() == 49;
			double lastOrdPx = sourceOrder != null ? sourceOrder.getLastOrderPrice() : sourceReport.getLastOrderPrice();
			double entryPrice = entry.getPrice();

			if ((isBuy && entryPrice > lastOrdPx) || (!isBuy && entryPrice < lastOrdPx)) {
				if (short_selling) {
					LinkBuilder.showTag(this, TagConstants.SHORT_SALE_PRICE_REJECTED);
					return false;
				}
				LinkBuilder.showTag(this, TagConstants.PRICE_CHANGE_REJECTED);
				return false;
			}
		}
		// Report type is 1 for a zero quantity and 2 otherwise; for example, 0 gives 1 and 100
		// gives 2.
		if (sourceReport != null) {
			this.entry.setExecId(sourceReport.getExecId());
			if (entry.getQuantity() == 0) {
				entry.setReportType(1);
			} else {
				entry.setReportType(2);
			}
			// When the quantity differs from the report's, one of four messages is chosen by
			// whether the matching order exists and is no longer working, and by whether the
			// report has an order ref. The translated word is "increased" or "decreased"; for
			// example, a report of 100 entered as 80 reads "decreased". Declining the confirm
			// keeps the dialog from accepting.
			if (entry.getQuantity() != sourceReport.getQuantity()) {
				Order order = AppContext.getInstance().getOrders().findOrder(sourceReport.getOrderId().getValue());
				boolean cxled = (order != null) && !order.isWorking();
				boolean wasIncreased = entry.getQuantity() > sourceReport.getQuantity();
				String quantityChange = Language.translate(wasIncreased ? "increased" : "decreased");
				boolean cancelRejectExists = StringUtils.isNotBlank(sourceReport.getOrderRef());
				DescriptionTag resultTag;
				if (cxled) {
					resultTag = cancelRejectExists ? TagConstants.QUANTITY_CHANGE_NOTE_WITH_REF : TagConstants.QUANTITY_CHANGE_NOTE;
				} else {
					resultTag = cancelRejectExists ? TagConstants.QUANTITY_CHANGE_CONFIRM_WITH_REF : TagConstants.QUANTITY_CHANGE_CONFIRM;
				}
				String resultText = resultTag.format(new String[] { quantityChange });
				if (!StringUtils.confirm(this, resultText, JOptionPane.YES_NO_OPTION)) {
					return false;
				}
			}
		}
		// Legs are copied into the entry only when a leg model exists.
		if (orderModel == null) {
			return true;
		}
		entry.setLegs(orderModel);
		return true;
	}

	private static boolean isFieldBlank( JTextField field) {
		return StringUtils.isBlank(field.getText());
	}

	private static String buildTitleTimestamp() {
		return DayTracker.getDatePattern() + " hh:mm:ss " + new DateCalendar().getTimeZoneName();
	}

	/**
	 * Returns the order directly, else looks it up in the order book by the report's order ref;
	 * this can return null, and updateTotals then does nothing.
	 */
	private Order getOrder() {
		if (sourceOrder != null) {
			return sourceOrder;
		}
		if (sourceReport != null) {
			return  getClient().getOrderBook().findByOrderRef(sourceReport.getOrderRef());
		}
		return null;
	}

	/**
	 * Sums ratio × multiplier × price over the leg rows, matching each leg by its conid as text,
	 * then divides by the contract multiplier. A leg with side code 50 subtracts. Example: legs
	 * (1, 100, 2.00) and (1, 100, 0.50, side 50) give 200 − 50 = 150, and a contract multiplier of
	 * 100 gives 1.50. Any unmatched leg, or any price that is non-positive or Double.MAX_VALUE,
	 * clears the price field.
	 */
	private void updateTotals() {
		Order order = getOrder();
		if (order != null) {
			double totalValue = 0.0D;
			for (ViewEntry entry : (Iterable<ViewEntry>) orderModel) {
				int conid = entry.getLeg().getConid();
				ComboLeg leg = order.getContract().getComboLegs().getLeg(String.valueOf(conid));
				// Double.MAX_VALUE marks a total that cannot be computed
				if ((leg == null) || (entry.getPrice() <= 0.0D) || (entry.getPrice() == Double.MAX_VALUE)) {
					totalValue = Double.MAX_VALUE;
					break;
				}
				double notional = leg.getRatio() * leg.getMultiplier() * entry.getPrice();
				if (leg.getSide() == 50)
					notional = -notional;
				totalValue += notional;
			}
			if (totalValue == Double.MAX_VALUE)
				priceField.setText(null);
			else {
				totalValue /= order.getContract().multiplier();
			
				priceField.setText(ExecReportElement.formatPrice(totalValue, order.getContract().getConId(), null));
			}
		}
	}

	
	/**
	 * Package-level accessors give other blotter classes the client, the deferred open path, the
	 * table, the leg model and the totals refresh.
	 */
	static AppContext getClientHandle() { return getClient(); }
	
	static void showDialog(OrderEntryValues entry, ExecReportElement report, Order order, String message)
	{ openDialogLater(entry, report, order, message); }

	// gives the other blotter classes access to the private constructor
	OrderBlotterDialog(JFrame parent, OrderEntryValues entry, ExecReportElement report, Order order, String message, ComboLoadCallback callback)
	{ this(parent, entry, report, order, message); }
	
	static JTable getTable(OrderBlotterDialog dialog)
	{ return dialog.table; }
	
	static LegTable getModel(OrderBlotterDialog dialog)
	{ return dialog.orderModel; }
	
	static void refreshTotals(OrderBlotterDialog dialog)
	{ dialog.updateTotals(); }
}
