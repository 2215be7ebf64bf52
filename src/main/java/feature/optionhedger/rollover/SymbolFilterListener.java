/*
 * Each symbol filter change only restarts the panel's refresh timer; RefreshTask applies the text
 * to the table when it runs.
 */
package feature.optionhedger.rollover;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

class SymbolFilterListener implements FilterListener {

	final RolloverPanel panel;

	SymbolFilterListener(final RolloverPanel panel) {
		this.panel = panel;
	}

	@Override
	public void filterChanged(final FilterEvent context) {
		RolloverPanel.refreshTableOf(panel);
	}
}
