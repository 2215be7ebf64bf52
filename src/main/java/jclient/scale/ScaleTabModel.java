package jclient.scale;

public class ScaleTabModel {

    private ScaleSummaryPanel summaryPanel;

    public void setSummaryPanel(ScaleSummaryPanel summaryPanel) {
        this.summaryPanel = summaryPanel;
    }

}
