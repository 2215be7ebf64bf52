/*
 * Deferred step of NeAccessListener: takes the deep record's contract and refreshes the owning
 * tracker only when that contract is one of the tracker's secondary items.
 */
package feature.mdbuttons;

import java.util.Set;

import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.Instrument2;

class NeAccessTask implements Runnable {

	final DataEvent source;
	final NeAccessListener listener;

	NeAccessTask(NeAccessListener listener,
	             DataEvent source) {
		this.listener = listener;
		this.source = source;
	}


	@Override
	public void run() {
		Instrument2 c = ((DeepRecord )this.source).getContract();
		// A placeholder or missing contract is never one of the tracker's items.
		if (! Instrument2.isValid(c))
			return;

		// A null item set, or one without this contract, leaves the tracker's panel as it is.
		Set items = AccessLevelTracker.getSecondaryItems(this.listener.owner);
		if (items == null ||
		    ! items.contains(c))
			return;

		AccessLevelTracker.refresh(this.listener.owner);
	}

}
