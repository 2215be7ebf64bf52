package portfolio;

/**
 * The runnable that updates a <code>MetricsPanel</code> with the data of
 * its source.
 */
class PageRefreshRunnable implements Runnable {
    final MetricsPanel panel;
    
    PageRefreshRunnable(final MetricsPanel panel) {
        this.panel = panel;
    }
    
    public void run() {
        // The source data is read when this runs, not when it is created.
        MetricsPanel.update(panel, MetricsPanel.getSource(panel).getData());
    }
    
}
