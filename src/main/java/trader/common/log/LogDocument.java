/*
 * Builds timestamped one-line entries for order events, order status updates and free-text
 * messages, and appends each one at the end of the document. formatOrder renders side, size,
 * symbol and any limit, basis-point or aux price, and both the event and the status entries use
 * it. appendLine is the only method that writes text; clearText empties the document.
 */
package trader.common.log;

import norrivio.attribs.BasisPoints;

import javax.swing.text.PlainDocument;

import jclient.Order;

import jfix.FixOrderState;

import jmarketrules.MarketRule;

import jutils.StringUtils;
import jutils.DateCalendar;

import trader.common.tag.TagConstants;

/**
 * Plain document which receives order and log messages from the controller and creates plain-text representations of them.
 * These log rows are appended to the end of the LogDocument.
 */
@SuppressWarnings("serial")
public class LogDocument extends PlainDocument {

	/**
	 * Which price parts are written depends on the order type, and a limit price is written only
	 * when the contract has a price format.
	 */
	private String formatOrder(Order order) {
		var buf = new StringBuffer();
		// contract holds the order's type, whose hasLimitPrice and hasAuxPrice choose the price
		// parts below.
		var contract = order.orderType();
		buf.append(order.isBuy() ? TagConstants.BUY : TagConstants.SELL);
		buf.append(" ");
		buf.append(order.contract().sizeFormat().format(order, false));
		buf.append(" ");
		buf.append(order.contract().symbol());
		if ((order.contract().priceFormat() != null)) {
			if (contract.hasLimitPrice(order)) {
				// A limit of Double.MAX_VALUE is not printed as a plain price; the basis-point
				// form is used instead when the order uses basis points, and nothing is written
				// otherwise.
				if (order.limitPrice() != Double.MAX_VALUE) {
					buf.append(" " + TagConstants.LIMIT_PRICE_LABEL + " ");
					buf.append(order.contract().priceFormat().format(order.limitPrice(), order.contract()));
				}
				else if (order.usesBasisPoints()) {
					var basisPointSpread = BasisPoints.INSTANCE.format(order.contract().priceFormat(), order);
					buf.append(" " + TagConstants.LIMIT_PRICE_LABEL + " ");
					buf.append(order.contract().priceFormat().format(order.limitPrice(), order.contract()) + "(" + basisPointSpread + ")");
				}
			}
			else if (order.usesBasisPoints()) {
				var basisPointSpread = BasisPoints.INSTANCE.format(order.contract().priceFormat(), order);
				buf.append(" " + TagConstants.LIMIT_PRICE_LABEL + " ");
				buf.append(order.contract().priceFormat().format(order.limitPrice(), order.contract()) + "(" + basisPointSpread + ")");
			}
		}
		if (contract.hasAuxPrice()) {
			// An aux price of Double.MAX_VALUE ends the text with no aux part; the aux part is
			// always the last part, so nothing else is skipped.
			if (order.auxPrice() == Double.MAX_VALUE)
				return buf.toString();

			buf.append(" " + TagConstants.AUX_PRICE_LABEL + " ");
			buf.append(order.contract().priceFormat().format(order.auxPrice(), order.contract()));
		}
		return buf.toString();
	}
	
	public void logStateChange(Order order, int eventType) {
		var row = DateCalendar.timestamp() + " ";

		row += TagConstants.ORDER_EVENT_LABEL + ": ";
		// Event type 0 means new, 1 updated and 2 transmitted; any other value adds no event
		// words, so the row holds only the timestamp, the label and the order text.
		switch (eventType) {
			case 0:
				row += TagConstants.NEW + " " + TagConstants.ORDER + " ";
				break;
			case 1:
				row += TagConstants.UPDATED + " " + TagConstants.ORDER + " ";
				break;
			case 2:
				row += TagConstants.TRANSMITTED + " " + TagConstants.ORDER + " ";
				break;
			default:
				break;
		}
		
		row += formatOrder(order);
		
		appendLine(row);
	}
	
	public void logOrderUpdate(Order order, boolean isReOpened) {
		// no log entry for these states
		if ((order.state() == FixOrderState.C)
				|| (order.state() == FixOrderState.D)
				|| (order.state() == FixOrderState.I))
			return;

		var buf = new StringBuffer();
		
		buf.append(DateCalendar.timestamp() + " ");
		buf.append(TagConstants.ORDER_STATUS_LABEL + ": ");
		
		String id;
		// The display id is preferred, and the internal id is used only when the display id is
		// null.
		if (order.displayId() != null) {
			id = order.displayId();
		}
		else {
			id = order.id();
		}
		
		// State H, or a reopened order, is written as a fill: the bought or sold word, the filled
		// size, the symbol and @ the average price. Any other state gets its own description
		// followed by the formatted order.
		if (order.state() == FixOrderState.H || isReOpened) {
			buf.append((order.isBuy() ? TagConstants.BOUGHT : TagConstants.SOLD));
			buf.append(" ");
			buf.append(MarketRule.formatSize(order.filledQuantity(), order.contract()));
			buf.append(" ");
			buf.append(order.contract().symbol());
			buf.append(" @");
			buf.append(order.contract().priceFormat().format(order.averagePrice(), order.contract()));
		}
		else {
			buf.append(order.state().describe(order) + " ");
			buf.append(formatOrder(order));
		}
		
		// The id is placed last on both kinds of row.
		buf.append(" " + TagConstants.ORDER_ID_LABEL + " ");
		buf.append(id);
		
		appendLine(buf.toString());
	}
	
	public void clearText() {
		try {
			// Removes everything from offset 0 to the current length; a failure is logged, not
			// thrown.
			remove(0, getLength());
		}
		catch (Exception e) {
			StringUtils.logException(e);
		}
	}
	
	private void appendLine(String line) {
		try {
			// Inserting at getLength appends. The text and the newline go in as two inserts, so
			// every row ends with its own newline, and a failure in either insert is only logged.
			insertString(getLength(), line, null);
			insertString(getLength(), "\n", null);
		}
		catch (Exception e) {
			StringUtils.logException(e);
		}
	}

	public void logMessage(String message) {
		var buf = new StringBuffer();
		
		buf.append(DateCalendar.timestamp());
		buf.append(" ");
		buf.append(message);
		
		appendLine(buf.toString());
	}
}
