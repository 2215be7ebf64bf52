package feature.blotter;

import jclient.AppContext;
import jclient.Order;

import talrenex.ExecReportElement;

/**
 * Opens the blotter's order dialog over the main window; run on the event thread.
 */
public class OpenDialogTask implements Runnable {
	final OrderEntryValues entry;
	final ExecReportElement report;
	final Order order;
	final String message;

	OpenDialogTask(OrderEntryValues entry, ExecReportElement report, Order order, String message) {
		this.entry = entry;
		this.report = report;
		this.order = order;
		this.message = message;
	}

	public void run() {
		new OrderBlotterDialog(AppContext.getMainFrame(), entry, report, order, message, null);
	}
}
