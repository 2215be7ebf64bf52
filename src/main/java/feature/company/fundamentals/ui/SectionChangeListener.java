/*
 * Passes every fundamentals event to the owning CompanyFundamentalsPanel through its static
 * handleChange, unchanged, with no filtering or thread switch of its own.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class SectionChangeListener implements FundamentalsListener
{
    final CompanyFundamentalsPanel panel;

    SectionChangeListener(CompanyFundamentalsPanel fundamentalsPanel)
    {
        this.panel = fundamentalsPanel;
    }

    @Override
    public void onFundamentalsEvent(FundamentalsEvent2 event)
    {
        CompanyFundamentalsPanel.handleChange(panel, event);
    }
}
