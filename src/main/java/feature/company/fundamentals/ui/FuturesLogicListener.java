/*
 * Forwards each fundamentals event from the model to the owning FuturesPanel, through its static
 * onLogicEvent hook, without filtering.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class FuturesLogicListener implements FundamentalsListener
{
	FuturesLogicListener(FuturesPanel futures)
	{
		this.futures = futures;
	}

	@Override public void onFundamentalsEvent(FundamentalsEvent2 event)
	{
		FuturesPanel.onLogicEvent(this.futures, event);
	}
	
	final FuturesPanel futures;
}
