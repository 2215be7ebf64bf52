/*
 * Event-thread task for a section change: it stores the new ActiveSections in the panel and
 * rebuilds the table, which also applies any pending selection and focus target.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;

class SectionsUpdateTask implements Runnable
{
    final ActiveSections sections;

    final ActiveSectionsChangeHandler handler;

    SectionsUpdateTask(ActiveSectionsChangeHandler activeSectionsListener, ActiveSections activeSections)
    {
        this.handler = activeSectionsListener;
        this.sections = activeSections;
    }

    @Override
    public void run()
    {
        FundamentalsSectionPanel.setActiveSections(handler.panel, sections);
        FundamentalsSectionPanel.refreshTableOf(handler.panel);
    }
}
