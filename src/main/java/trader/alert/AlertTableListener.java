package trader.alert;

import jclient.AccountInfo;

/** The page of an alert tab, registered with the tab when it is made. */
public class AlertTableListener extends AccountInfo {
    private final AlertFrame2 tab;

    public AlertTableListener(AlertFrame2 tab, Object layout, Object settings) {
        super(layout, settings, false);
        this.tab = tab;
    }

    public AlertFrame2 getTab() {
        return tab;
    }
}
