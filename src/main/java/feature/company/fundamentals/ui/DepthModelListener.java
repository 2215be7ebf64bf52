/*
 * Passes every fundamentals model event, unfiltered, to the market depth card's static status
 * dispatcher for the card it was built with.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

/** Hands the fundamentals model's events to the market depth card. */
public class DepthModelListener implements FundamentalsListener
{
    private final MktDepthPanel panel;

    DepthModelListener(MktDepthPanel panel)
    {
        this.panel = panel;
    }

    public void onFundamentalsEvent(FundamentalsEvent2 event)
    {
        MktDepthPanel.dispatchStatusFor(panel, event);
    }
}
