package trader.alert.action;

import jclient.AppContext;
import jclient.Contract2;

import trader.alert.data.AlertData;

/**
 * Builds an alert for the ticker through the alert dialog and, when the user confirms it, shows
 * its window (an existing window for it is raised, else one is opened).
 */
public class ShowOrCreateTask implements Runnable {
    final Contract2 ticker;

    public ShowOrCreateTask(Contract2 ticker) {
        this.ticker = ticker;
    }

    public void run() {
        AlertData data = ShowOrNewAlertHotkey.buildAlertData(ticker);
        if (data != null) {
            AppContext.getInstance().getFrameManager().getAlertWindowManager().showWindow(data);
        }
    }
}
