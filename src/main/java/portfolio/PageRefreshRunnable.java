package portfolio;

/**
 * The runnable that updates a <code>SummaryPanel</code> with the data of
 * its source.
 */
class PageRefreshRunnable implements Runnable {
    final SummaryPanel panel;
    
    PageRefreshRunnable(final SummaryPanel panel) {
        this.panel = panel;
    }
    
    public void run() {
        // The source data is read when this runs, not when it is created.
        SummaryPanel.update(panel, SummaryPanel.getSource(panel).getData());
    }
    
}
