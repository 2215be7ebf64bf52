package trader.alert.detail;

import javax.swing.SwingUtilities;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.table.condition.ConditionHost;

/** When the alert changes (activated, triggered, committed), the host's tabs follow its state on the event thread. */
public class DetailDataListener implements AlertDataListener, Runnable {
    final ConditionHost host;

    public DetailDataListener(ConditionHost host) {
        this.host = host;
    }

    public void alertChanged(AlertData data) {
        if (SwingUtilities.isEventDispatchThread()) {
            run();
        } else {
            SwingUtilities.invokeLater(this);
        }
    }

    public void run() {
        host.refreshTabState();
    }
}
