/*
 * Update handler that schedules a load for the owner on each request while the owner is not
 * initialized, and does nothing once it is; purge clears the owner's storage.
 */
package jalrotor.trades;

import feature.filestorage.IThreadRequest;
import feature.filestorage.IUpdateHandler;

/**
 * Generic trades handler.
 */
class TradesUpdateListener implements IUpdateHandler
{
    final jalrotor.trades.TradesBase owner;

    TradesUpdateListener(jalrotor.trades.TradesBase base) {
        this.owner = base;
    }

    public synchronized void handle(IThreadRequest task)
    {
        if (owner.isInitialized() == false) {
            jalrotor.trades.TradesBase.scheduleLoad(owner);
        }
    }

    public void purge() {
        owner.clearStorage();
    }
}
