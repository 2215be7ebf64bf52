/*
 * Forwards data events to the listener held by a BaseLayoutColumn. Changes are always passed on;
 * with controlFlag at zero, messages are passed on only when that listener is also a
 * DataMessageListener, and otherwise dropped.
 */
package jclient;

import trader.common.data.DataListener;
import trader.common.data.DataMessageListener;

class ForwardingDataListener implements DataMessageListener {
	final BaseLayoutColumn owner;

	ForwardingDataListener(
		final BaseLayoutColumn owner) {
		super();
		this.owner = owner;
	}

	public void onChange(
			final Instrument2 item) {
		owner.listener
			.onChange(item);
	}

	public void onMessage(
			final String info) {
		DataListener listener = null;

		if ((ClientApp.controlFlag == 0) && !(owner.listener instanceof DataMessageListener))
			return;

		listener = owner.listener;

		((DataMessageListener) listener).onMessage(info);
	}
}
