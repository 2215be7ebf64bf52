/*
 * Runnable that revalidates the summary panel's content panel and then repaints the summary panel,
 * so the layout is recomputed before drawing.
 */
package feature.company.fundamentals.ui;

class RevalidateTask implements Runnable
{
    final FundamentalsSummaryPanel panel;

    RevalidateTask(FundamentalsSummaryPanel fundamentalsSummaryPanel)
    {
        this.panel = fundamentalsSummaryPanel;
    }

    @Override
    public void run()
    {
        FundamentalsSummaryPanel.getContentPanel(panel).revalidate();
        panel.repaint();
    }
}
