package feature.mdbuttons;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.record.IAccessLevelListener;

import jutils.StringUtils;

/**
 * Receives access level changes of market data and refreshes
 * the owning tracker.
 */
class RqAccessListener implements ButtonRecordHandler {

	final AccessLevelTracker owner;


	/**
	 * Create a handler for the specified tracker.
	 *
	 * @param owner - tracker owning this listener
	 */
	RqAccessListener(AccessLevelTracker owner) {
		this.owner = owner;
	}


	/**
	 * Handles an access level change of the given event.
	 *
	 * @param o - event whose access level changed
	 * @param action
	 */
	public void handleAccessLevel(FeedEvent o, IAccessLevelListener.Action action) {
		// Events other than MarketData are ignored.
		if (! (o instanceof MarketData))
			return;

		// The tracker refresh is handed to StringUtils.invokeLater rather than run inside this
		// callback.
		StringUtils.invokeLater(new RqAccessTask(this, o));
	}


	@Override
	public void onAccessLevelChanged(Object o, IAccessLevelListener.Action action) {
		// Any object that is not a FeedEvent makes this cast throw.
		handleAccessLevel((FeedEvent )o, action);
	}

}
