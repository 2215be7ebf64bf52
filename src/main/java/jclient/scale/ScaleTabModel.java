package jclient.scale;

/** The model of a scale tab: a ticker tab that shows its scale summary above the tickers. */
public class ScaleTabModel extends trader.tab.TraderTab {

    private ScaleSummaryPanel summaryPanel;

    public void setSummaryPanel(ScaleSummaryPanel summaryPanel) {
        this.summaryPanel = summaryPanel;
    }

    public boolean isScaleTab() {
        return true;
    }

    /** The summary panel shows the tab again. */
    public void updateSummary() {
        if (summaryPanel != null) {
            summaryPanel.revalidate();
            summaryPanel.repaint();
        }
    }
}
