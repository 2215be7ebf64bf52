package trader.alert;

import trader.alert.data.AlertData;
import trader.alert.data.AlertStoreListener;

/**
 * Releases the builder when the alert it edits is removed from the store.
 */
class AlertRefreshListener implements AlertStoreListener {
    final AlertBuilder owner;

    AlertRefreshListener(AlertBuilder owner) {
        this.owner = owner;
    }

    public void alertRemoved(AlertData alert) {
        if (alert != null && alert == AlertBuilder.getAlertData(owner))
            AlertBuilder.releaseDialog(owner);
    }
}
