package solleza.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import feature.mt.shared.history.AdjustmentFactors;
import feature.mt.shared.history.HistoryEntry;
import feature.mt.shared.history.HistoryEntryList;
import feature.mt.shared.history.HistoryType;

/**
 * Event whose prices are scaled by history entries. It also records the entries dated on its own
 * day.
 */
public abstract class AdjustedEvent extends Event {
	private transient AdjustmentHistory history;
	private transient String datePrefix;
	/** The corporate event items (dividends, splits) of the event's day, in the order they came. */
	private List<EventItem> m_items = new ArrayList<EventItem>();

	public List<EventItem> getItems() {
		return m_items;
	}

	public AdjustmentHistory getHistory() {
		return history;
	}

	/**
	 * Adjusts the bar's prices to reflect historical data
	 */

	protected abstract void adjust(double factor);

	/**
	 * Applies the historical entries to the event's data
	 */

	public final void applyHistory(HistoryEntryList listOfEntries) {

		// Each qualifying entry calls adjust once, so several entries compound in iteration order.
		for(Iterator it = listOfEntries.entries(); it.hasNext();){
			
			HistoryEntry entry = (HistoryEntry) it.next();
			// String comparison; a negative result means the event's date sorts before the entry's
			// date.
			int dateCmp = getDatePrefix().compareTo(entry.getDate());
			double entryValue = entry.getValue();

			/*
			 * See if we should adjust the prices for this event
			 */
			
			if (listOfEntries.getType() == HistoryType.PRICE_ADJUSTMENT
					|| listOfEntries.getType() == HistoryType.VALUE_ADJUSTMENT) {
				
				/*
				 * Entries dated after the event adjust its prices
				 */
				
				if (dateCmp < 0) {
					adjust(entryValue);
				}
				
				/*
				 * Entries on the event's date adjust it only if the event is at midnight
				 */
				
				if (dateCmp == 0 &&
					(getDatePrefix() + "-00:00:00").equals(getTime())) {
					adjust(entryValue);
				}
				
			}

			/*
			 * Record entries on the event's date, whether or not they
			 * adjusted the prices
			 */
			
			if (dateCmp == 0) {
				// Created lazily, so getHistory returns null until a same-day entry is seen.
				if (history == null)
					history = new AdjustmentHistory();
				history.add(new Adjustment(listOfEntries.getType(),
						entryValue));
			}

		}
	}

	/**
	 * Returns the date part (first eight characters) of the event time
	 */

	public String getDatePrefix() {
		// Cached on first call. The time must have at least eight characters or substring throws.
		if (datePrefix == null)
			datePrefix = getTime().substring(0, 8);
		return datePrefix;
	}

	/**
	 * Adjusts the bar's prices using the supplied historical information
	 */

	public void applyAdjustment(AdjustmentFactors adjustment) {
		// Three separate adjust calls, one per factor, in this order.
		adjust(adjustment.getSplitFactor());
		adjust(adjustment.getDividendFactor());
		adjust(adjustment.getIssueFactor());
	}

	/** The event's time as a date. */
	public Date getDate() {
		return new Date(getTimeMillis());
	}
}
