package app.portfolio;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;

/**
 * Restore the selection from the selection provider, or else make the first row in the portfolio selected.
 */
class SelectFirstRowTask implements Runnable {
	final OptionAnalyticsWindow m_main;

	SelectFirstRowTask(OptionAnalyticsWindow main) {
		m_main = main;
	}
	@Override
	public void run() {
		final boolean p = Position.ENABLED;
		SelectionProvider provider = OptionAnalyticsWindow.getPortfolioSync(m_main).getProvider();
		// When Position.ENABLED is true, nothing is selected.
		if(p)return;
		// try selection provider first
		if( provider != null) {
			SelectionSnapshot ts = provider.createRequest();
			if(p)return;
			// An empty snapshot from the provider falls through to selecting the first row.
			if( ts.getOrders().length > 0) {
				OptionAnalyticsWindow.getPortfolioSync(m_main).select( ts);
				return;
			}
		}
		// default to simply selecting first row
		OptionAnalyticsWindow.getTable(m_main).getSelectionModel().setSelectionInterval( 0, 0);
	}
}
