/*
 * Event-thread task for the first load: it stores the loaded sections in the panel, rebuilds the
 * table, and then enables the header's remove control.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;

class SectionsRefreshTask implements Runnable
{
    final ActiveSections sections;

    final SectionsLoadHandler callback;

    SectionsRefreshTask(SectionsLoadHandler sectionsLoadHandler, ActiveSections activeSections)
    {
        this.callback = sectionsLoadHandler;
        this.sections = activeSections;
    }

    @Override
    public void run()
    {
        FundamentalsSectionPanel.setActiveSections(callback.panel, this.sections);
        FundamentalsSectionPanel.refreshTableOf(callback.panel);

        // Remove is enabled only after this first load; SectionsUpdateTask leaves it as it is.
        FundamentalsSectionPanel.getHeaderPanelOf(callback.panel).setRemoveEnabled(true);
    }
}
