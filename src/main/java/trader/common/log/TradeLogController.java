package trader.common.log;

import javax.swing.JComponent;

import jclient.Order;
import jclient.ClientApp;

import jutils.StringUtils;

import trader.common.activity.FilterListener;
import trader.common.order.OrderFilter;
import trader.order.ManagedAccount;
import trader.order.ViewEntry;

import obtator.trader.common.ClosablePanel;

/**
 * Controller for the log panel.
 * Registers with an order manager (ManagedAccount) and delegates order events to its document and log panel.
 * Order events are appended only if enabled and accepted by the order filter.
 * Text messages may be manually appended.
 */
public class TradeLogController implements ClosablePanel {
	/**
	 * Order updates are logged only when this flag is set, so with autoScroll false no order
	 * update ever reaches the document.
	 */
	private final ClientApp tradingApp;
	private final OrderFilter orderFilter;
	private final LogDocument document;
	private final LogView logPanel;
	private final boolean autoScroll;
	private final FilterListener activityListener;
	private final ViewEntry orderListener;

	@Override
	public JComponent getComponent() {
		return logPanel;
	}

	public TradeLogController(ClientApp tradingApp, OrderFilter orderFilter, boolean autoScroll) {
		this.tradingApp = tradingApp;
		this.document = new LogDocument();
		this.logPanel = new LogView(document);
		this.activityListener = new FilterChangeListener(this);
		this.orderListener = new OrderEventListener(this);
		this.orderFilter = orderFilter;
		this.autoScroll = autoScroll;
		// Listeners are registered last, after every field is set, so an event arriving during
		// registration finds the document and filter ready.
		getOrderManager().addOrderListener(orderListener);
		orderFilter.addListener(activityListener);
	}

	@Override
	public void detach() {
		// Removes the same two listener instances added in the constructor; without this the
		// manager and filter keep the controller alive and it keeps logging.
		getOrderManager().removeOrderListener(orderListener);
		orderFilter.removeListener(activityListener);
	}

	private ManagedAccount getOrderManager() {
		return tradingApp.orderManager();
	}

	private void appendAndScroll(Order order, boolean wasUpdated) {
		if (autoScroll && (orderFilter.accepts(order))) {
			document.logOrderUpdate(order, wasUpdated);
			try {
				// Moving the caret to the end scrolls the view to the newest row; a failure is
				// only logged, and the row stays appended.
				logPanel.getTextArea().setCaretPosition(document.getLength());
			}
			catch (Exception e) {
				StringUtils.logException(e);
			}
		}
	}

	public void clear() {
		document.clearText();
	}

	/**
	 * Called on every filter change, so the log is emptied rather than re-filtered.
	 */
	public void refresh() {
		document.clearText();
	}

	public void logOrderEvent(Order order, int eventType) {
		document.logStateChange(order, eventType);
	}

	public void logText(String message) {
		document.logMessage(message);
	}

	// package-level access for the order listener
	static void handleOrderEvent(TradeLogController controller, Order order, boolean wasUpdated) {
		controller.appendAndScroll(order, wasUpdated);
	}
}
