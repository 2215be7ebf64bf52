/*
 * Handles the three answers to a confirmation, and each answer first detaches the observer from
 * the order's state changes. Yes queues ConfirmYesTask on the Swing event thread. No hands the
 * execution record straight to the blotter's handler. Cancel does nothing further.
 */
package feature.blotter;

import java.util.Observer;

import javax.swing.SwingUtilities;

import jclient.Order;

import talrenex.ExecutionRecord;

class ConfirmCloseHandler extends ChainTableHolder {

	final Order order;
	final Observer observer;
	final ExecutionRecord entry;
	final BlotterCore blotter;
	ConfirmCloseHandler(BlotterCore blotter, Order order, Observer observer, ExecutionRecord entry) {
		super(blotter, null);
		this.blotter = blotter;
		this.order = order;
		this.observer = observer;
		this.entry = entry;
	}

	@Override
	protected void onCancel() {
		order.removeStateObserver(observer);
	}

	@Override
	protected void onYes() {
		order.removeStateObserver(observer);
		SwingUtilities.invokeLater(new ConfirmYesTask( this));
	}

	@Override
	protected void onNo() {
		order.removeStateObserver(observer);
		BlotterCore.getHandler(blotter).handle(entry);
	}
}
