package feature.mdbuttons;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.Instrument2;
import jclient.TopView;
import jclient.record.DeepRecordHandler;

/**
 * Tracks the access levels of a primary and a secondary set of
 * instruments and shows or hides the controller's panel accordingly.
 */
public class AccessLevelTracker {

	// These sets are needed to register and remove listeners
	// for the specified items.
	private Set primaryItems;
	/**
	 * Both sets hold Instrument2 elements and may be null.
	 */
	private Set secondaryItems;

	/** Controller that is notified of changes */
	private MdButtonsController callback;

	/** Listener added to the feed events of the secondary items */
	private final ButtonRecordHandler firstListener = new NeAccessListener(this);

	/** Listener subscribed for the primary items */
	private final ButtonRecordHandler secondListener = new RqAccessListener(this);

	public AccessLevelTracker() {
	}


	/**
	 * Sets the controller notified by this tracker.
	 *
	 * @param c - the controller to notify
	 */
	public void setCallback(MdButtonsController c) {
		this.callback = c;
	}


	/**
	 * Sets the specified items, refreshes the state of the
	 * panel and registers the listeners.
	 */
	public void setItems(Set primary,
	                     Set secondary) {
		// The sets are kept by reference, so clear() later empties the caller's sets as well.
		this.primaryItems = primary;
		this.secondaryItems = secondary;
		// Both steps do nothing until setCallback has been called.
		refresh();
		registerListeners();
	}


	/**
	 * Collects the changed primary and secondary items and shows
	 * or hides the controller's panel accordingly.
	 */
	private void refresh() {
		if (this.callback == null)
			return;
		boolean isVisible = this.callback.isPanelVisible();

		// Stays true only if every primary item is non-displayable with a changed overline and
		// every secondary item has both primary and secondary feeds. Empty or null sets leave it
		// true.
		boolean hasListener = true;
		Set primaryChanged = new HashSet();
		Set secondaryChanged = new HashSet();

		if (this.primaryItems != null && ! this.primaryItems.isEmpty()) {
			for (Iterator i = this.primaryItems.iterator(); i.hasNext(); ) {
				Instrument2 c = (Instrument2 )i.next();
				if (DeepRecordHandler.isDisplayable(c, TopView.REGULAR)) {
					hasListener = false;
				} else if (c.getMarketData().isOverlineChanged()) {
					primaryChanged.add(c);
				} else {
					hasListener = false;
				}
			} // end for
		} // end if

		if (this.secondaryItems != null && ! this.secondaryItems.isEmpty()) {
			for (Iterator i = this.secondaryItems.iterator(); i.hasNext(); ) {
				Instrument2 c = (Instrument2 )i.next();
				if (! c.getFeedEvent().hasPrimaryFeed()) {
					hasListener = false;
				} else if (c.getFeedEvent().hasSecondaryFeed()) {
					secondaryChanged.add(c);
				} else {
					hasListener = false;
				}
			} // end for
		} // end if

		// Not visible, no listeners - do nothing
		if (! isVisible && ! hasListener)
			return;

		// Not visible has listeners && we have changed listeners - update notification
		if (! isVisible && hasListener &&
		    (!primaryChanged.isEmpty() || !secondaryChanged.isEmpty())) {
			// The hidden panel is shown only when every item qualifies and at least one set is
			// non-empty.
			notifyChanged(primaryChanged, secondaryChanged);
			return;
		}

		// Visible but has no listeners - clear
		// Visible with listeners - check lists and update
		if (! isVisible)
			return;
		// A visible panel is hidden as soon as any item fails the checks.
		if (! hasListener) {
			notifyUnchanged();
			return;
		}
		// A visible panel with qualifying items stays as it is, and its items are not reset.
		if (! primaryChanged.isEmpty())
			return;
		if (! secondaryChanged.isEmpty())
			return;
		// Reached only when both sets are empty or null, and this hides the panel.
		notifyUnchanged();
	}


	/**
	 * Shows the panel with the specified changed items
	 */
	private void notifyChanged(Set primaryChanged,
	                           Set secondaryChanged) {
		if (this.callback == null)
			return;
		this.callback.getPanel().setItems(primaryChanged, secondaryChanged);
		this.callback.setPanelVisible(true);
	}


	/**
	 * Hides the panel
	 */
	private void notifyUnchanged() {
		if (this.callback == null)
			return;
		this.callback.setPanelVisible(false);
	}


	/**
	 * For each trading contract belonging to this tracker,
	 * register (subscribe to) the appropriate record change events.
	 */
	private void registerListeners() {
		if (this.callback == null)
			return;

		if (this.primaryItems != null && ! this.primaryItems.isEmpty()) {
			for (Iterator i = this.primaryItems.iterator(); i.hasNext(); ) {
				Instrument2 c = (Instrument2 )i.next();
				// Primary items subscribe the market-data listener. Secondary items below get the
				// deep-record listener on their feed events.
				MdButtonsUtilities.subscribe(c, this.secondListener);
			}
		}

		if (this.secondaryItems == null)
			return;
		if (this.secondaryItems.isEmpty())
			return;

		for (Iterator j = this.secondaryItems.iterator(); j.hasNext(); ) {
			Instrument2 c = (Instrument2 )j.next();
			c.getFeedEvent().addAccessListener(this.firstListener);
		}
	}


	/**
	 * For each trading contract belonging to this tracker,
	 * unregister (unsubscribe from) the appropriate record change
	 * events.
	 */
	public void unregisterListeners() {
		if (this.callback == null)
			return;

		if (this.primaryItems != null && ! this.primaryItems.isEmpty()) {
			for (Iterator i = this.primaryItems.iterator(); i.hasNext(); ) {
				Instrument2 c = (Instrument2 )i.next();
				MdButtonsUtilities.unsubscribe(c, this.secondListener);
			}
		}

		if (this.secondaryItems == null)
			return;
		if (this.secondaryItems.isEmpty())
			return;

		for (Iterator j = this.secondaryItems.iterator(); j.hasNext(); ) {
			Instrument2 c = (Instrument2 )j.next();
			c.getFeedEvent().removeAccessListener(this.firstListener);
		}
	}



	/**
	 * Clears the access level listeners and clears
	 * needed internal items
	 */
	public void clear() {
		// Listeners are removed while the callback is still set, because unregisterListeners does
		// nothing without it.
		if (this.callback != null) {
			unregisterListeners();
			this.callback.refresh();
			this.callback = null;
		}

		if (this.primaryItems != null)
			this.primaryItems.clear();
		// A null secondary set is left null.
		if (this.secondaryItems == null)
			return;
		this.secondaryItems.clear();
	}


	static Set getSecondaryItems(AccessLevelTracker tracker) {
		return tracker.secondaryItems;
	}


	static void refresh(AccessLevelTracker tracker) {
		tracker.refresh();
	}


	static Set getPrimaryItems(AccessLevelTracker tracker) {
		return tracker.primaryItems;
	}

}
