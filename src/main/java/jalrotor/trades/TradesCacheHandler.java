/*
 * Data handler that serves the owning storage's cached data on read and ignores set, add and
 * purge, so writes through it never change the cache.
 */
package jalrotor.trades;

import feature.filestorage.IDataHandler;

/**
 * Data handler backed by the storage cache.
 */
class TradesCacheHandler implements IDataHandler
{
    final TradesStorage owner;
    
    TradesCacheHandler(TradesStorage storage) {
        this.owner = storage;
    }
    
    /**
     * Get data.
     */
    public synchronized Object getData() {
        return owner.getCachedData();
    }

    public synchronized void setData(Object data) {}

    public synchronized void addData(Object data) {}

    public void purge() {}
}
