/*
 * Iterates a list of AdjustableChartColor entries and counts how many are still unread, so callers
 * can check getRemaining alongside nextColor.
 */
package chart.settings;

import java.util.Iterator;
import java.util.List;

class AdjustableChartColorIterator implements Iterator {
	
	private final Iterator delegate;
	private int remaining;

	public int getRemaining() {
		return remaining;
	}

	public AdjustableChartColorIterator( List colors) {
		delegate = colors.iterator();
		remaining = colors.size();
	}
	
	@Override public boolean hasNext() {
		return delegate.hasNext();
	}

	public AdjustableChartColor nextColor() {
		// The count drops before the element is fetched. A three-color list reads 3 at first, then
		// 2, 1 and 0 after each call.
		--remaining;
		return (AdjustableChartColor)delegate.next();
	}
	
	@Override public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override public Object next() {
		return nextColor();
	}
}
