/*
 * Forwards each fundamentals event from the model to the owning OptTraderPanel, through its static
 * onLogicEvent hook, without filtering.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class OptionTraderLogicListener implements FundamentalsListener
{
	OptionTraderLogicListener(OptTraderPanel panel)
	{
		this.panel = panel;
	}

	@Override public void onFundamentalsEvent(FundamentalsEvent2 event)
	{
		OptTraderPanel.onLogicEvent(this.panel, event);
	}
	
	final OptTraderPanel panel;
}
