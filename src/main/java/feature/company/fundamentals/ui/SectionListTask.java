/*
 * Runnable that puts the received list into the CompanyFundamentalsPanel's events table, reaching
 * the panel through the callback's panel field.
 */
package feature.company.fundamentals.ui;

import java.util.List;

class SectionListTask implements Runnable
{
    final List sections;

    final SectionListCallback callback;

    SectionListTask(SectionListCallback sectionListCallback, List list)
    {
        this.callback = sectionListCallback;
        this.sections = list;
    }

    @Override
    public void run()
    {
        CompanyFundamentalsPanel.getEventsTable(callback.panel).setEvents(this.sections);
    }
}
