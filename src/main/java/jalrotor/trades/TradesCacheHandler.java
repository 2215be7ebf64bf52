package jalrotor.trades;

import feature.filestorage.IDataHandler;

/**
 * Data handler backed by the storage cache.
 */
class TradesCacheHandler implements IDataHandler
{
    final TradesStorage owner;
    
    /**
     * Reads come from the storage cache; set, add and purge are ignored.
     */
    TradesCacheHandler(TradesStorage trds) {
        this.owner = trds;
    }
    
    /**
     * Get data.
     */
    public synchronized Object getData() {
        return owner.getCachedData();
    }

    public synchronized void setData(Object x) {}

    public synchronized void addData(Object x) {}

    public void purge() {}
}
