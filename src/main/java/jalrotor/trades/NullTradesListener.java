/*
 * Update handler that ignores every request and every purge, leaving the owning storage untouched.
 */
package jalrotor.trades;

import feature.filestorage.IThreadRequest;
import feature.filestorage.IUpdateHandler;

/**
 * Null update listener.
 */
class NullTradesListener implements IUpdateHandler
{
    final TradesStorage owner;
    
    NullTradesListener(TradesStorage storage) {
        this.owner = storage;
    }
    
    public synchronized void handle(IThreadRequest request) {}

    public void purge() {}
}
