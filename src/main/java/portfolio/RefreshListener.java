/*
 * Status callback that calls PortfolioManager.onStatus for its owner on every result, without
 * reading the event.
 */
package portfolio;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class RefreshListener implements StatusCallback {
    final PortfolioManager owner;

    RefreshListener(PortfolioManager manager) {
        this.owner = manager;
    }

    public void onResult(StatusEvent event) {
        PortfolioManager.onStatus(this.owner);
    }
}
