/*
 * Receives an exchange's schedule message as XML, parses it with NativeRequestKey.parse and passes
 * the schedule to the subscriber; a parse failure still delivers a schedule.
 */
package feature.timerange;

import jclient.AppContext;
import jclient.MessageListener;

class SubscriptionCallback implements MessageListener {
	final NativeRequestKey key;
	final SubscriptionListener listener;
	
	SubscriptionCallback(NativeRequestKey key, SubscriptionListener handler) {
		this.key = key;
		this.listener = handler;
	}

	public void onMessage(String xml, AppContext application) {
		listener.onSchedule(NativeRequestKey.parse(xml));
	}

}
