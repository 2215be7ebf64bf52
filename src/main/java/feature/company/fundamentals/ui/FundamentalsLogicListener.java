/*
 * Forwards each fundamentals event from the model to the owning FundamentalsPanel, through its
 * static handleEventOf hook, without filtering.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class FundamentalsLogicListener implements FundamentalsListener
{
	FundamentalsLogicListener(FundamentalsPanel panel)
	{
		this.panel = panel;
	}

	@Override public void onFundamentalsEvent(FundamentalsEvent2 event)
	{
		FundamentalsPanel.handleEventOf(this.panel, event);
	}

	final FundamentalsPanel panel;
}
