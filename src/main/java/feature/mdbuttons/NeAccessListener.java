package feature.mdbuttons;

import jclient.DataEvent;
import jclient.DeepRecord;
import jclient.record.IAccessLevelListener;

import jutils.StringUtils;

/**
 * Receives access level changes of deep records and refreshes
 * the owning tracker.
 */
class NeAccessListener implements ButtonRecordHandler {

	final AccessLevelTracker owner;


	/**
	 * Create a handler for the specified tracker.
	 *
	 * @param owner - tracker owning this handler
	 */
	NeAccessListener(AccessLevelTracker owner) {
		this.owner = owner;
	}


	/**
	 * Handles an access level change of the given event.
	 *
	 * @param o - event whose access level changed
	 * @param action
	 */
	public void handleAccessLevel(DataEvent o,
	                              IAccessLevelListener.Action action) {
		// Events other than DeepRecord are ignored.
		if (! (o instanceof DeepRecord))
			return;

		// The tracker refresh is handed to StringUtils.invokeLater rather than run inside this
		// callback.
		StringUtils.invokeLater(new NeAccessTask(this, o));
	}


	@Override
	public void onAccessLevelChanged(Object o,
	                                 IAccessLevelListener.Action action) {
		// Any object that is not a DataEvent makes this cast throw.
		handleAccessLevel((DataEvent )o, action);
	}
}
