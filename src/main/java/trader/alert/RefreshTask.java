package trader.alert;

import trader.tab.TabPanel;

/** Paints an alert tab's page again in the tab's background (red while its alert has triggered). */
public class RefreshTask implements Runnable {
    private final AlertFrame2 tab;

    public RefreshTask(AlertFrame2 tab) {
        this.tab = tab;
    }

    public void run() {
        TabPanel page = tab.getTabContent();
        if (page != null) {
            page.setBackground(tab.getBackgroundColor());
            page.repaint();
        }
    }
}
