/*
 * Receives a section list and passes it to a SectionListTask scheduled with StringUtils.runLater;
 * onError does nothing, so a failed request leaves the events table as it was.
 */
package feature.company.fundamentals.ui;

import feature.company.ListCallback;

import java.util.List;

import jutils.StringUtils;

class SectionListCallback implements ListCallback
{
    final CompanyFundamentalsPanel panel;

    SectionListCallback(CompanyFundamentalsPanel fundamentalsPanel)
    {
        this.panel = fundamentalsPanel;
    }

    @Override
    public void onListReceived(List list)
    {
        StringUtils.runLater(new SectionListTask(this, list));
    }

    @Override
    public void onError()
    {
    }
}
