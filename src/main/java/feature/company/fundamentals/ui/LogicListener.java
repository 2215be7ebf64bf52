/*
 * Forwards each fundamentals event from the model to the owning ChartPanel2, through its static
 * onLogicEvent hook, without filtering.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class LogicListener implements FundamentalsListener
{
	LogicListener(ChartPanel2 chartPanel)
	{
		this.panel = chartPanel;
	}
	
	@Override public void onFundamentalsEvent(FundamentalsEvent2 event)
	{
		ChartPanel2.onLogicEvent(this.panel, event);
	}

	final ChartPanel2 panel;
}
