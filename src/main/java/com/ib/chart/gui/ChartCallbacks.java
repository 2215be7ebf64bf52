package com.ib.chart.gui;

import trader.configuration.data.ExpandableState;
import trader.configuration.data.QuoteConfig;

/**
 * Exposes the expanded state of the quote panel stored in the chart
 * settings.
 */
class ChartCallbacks extends QuoteConfig implements ExpandableState {

	final ChartPanel4 owner;
	
	/**
	 * Constructor
	 * @param owner
	 */
	ChartCallbacks(ChartPanel4 owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see trader.configuration.data.ExpandableState#isExpanded()
	 */
	public boolean isExpanded() {
		// The stored setting records collapsed, so expanded is its negation.
		boolean b = owner.getSettings().isCollapseQuotePanel();
		
		return !b;
	}
	
	/* (non-Javadoc)
	 * @see trader.configuration.data.ExpandableState#setExpanded(boolean)
	 */
	public void setExpanded(boolean expanded) {
		boolean b = expanded;
		
		// Stored inverted, matching isExpanded.
		owner.getSettings().setCollapseQuotePanel(!b);
	}
	
	/* (non-Javadoc)
	 * @see trader.configuration.data.ExpandableState#getOrder()
	 */
	public int getOrder() {
		// Always first in order; reset has nothing to restore.
		return 0;
	}

	/* (non-Javadoc)
	 * @see trader.configuration.data.ExpandableState#reset()
	 */
	public void reset() {
	}
}
