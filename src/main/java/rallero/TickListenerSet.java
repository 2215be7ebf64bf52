/*
 * Set of TickListener objects tied to one contract, which is passed to every onTick call along
 * with the tick's value and type.
 */
package rallero;

import java.util.HashSet;

import jclient.Contract2;

import rallero.esignal.TickMessage;

class TickListenerSet extends HashSet {

	private Contract2 client;

	public TickListenerSet(Contract2 client) {
		this.client = client;
	}

	public void notifyListeners(TickMessage msg, int tickType) {
		TickListener listeners[];
		// The listeners are copied under the set's lock, and each onTick then runs outside the
		// lock on that fixed copy.
		synchronized (this) {
			listeners = (TickListener[]) this.toArray(new TickListener[this.size()]);
		}

		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onTick(client, msg.getValue(), tickType);
		}
	}
}
