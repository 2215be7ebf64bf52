/*
 * Deferred step of RqAccessListener: takes the instrument of the market data and refreshes the
 * owning tracker only when that instrument is one of the tracker's primary items.
 */
package feature.mdbuttons;

import java.util.Set;

import jclient.FeedEvent;
import jclient.Instrument2;
import jclient.MarketData;

class RqAccessTask implements Runnable {

	final FeedEvent source;
	final RqAccessListener listener;

	RqAccessTask(RqAccessListener listener,
	             FeedEvent source) {
		this.listener = listener;
		this.source = source;
	}


	@Override
	public void run() {
		// The cast holds because the listener schedules this task only for MarketData events.
		Instrument2 c =
				((MarketData )this.source).getInstrument();
		// A placeholder or missing contract is never one of the tracker's items.
		if (! Instrument2.isValid(c))
			return;

		Set items = AccessLevelTracker.getPrimaryItems(this.listener.owner);
		if (items == null ||
		    ! items.contains(c))
			return;

		AccessLevelTracker.refresh(this.listener.owner);
	}

}
