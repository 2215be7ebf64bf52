/*
 * Storage of trade reports built on TradesBase. Its data handler reads the storage cache, its file
 * and update handlers do nothing, and its main handler is a TradesReportHandler given this
 * storage.
 */
package jalrotor.trades;

import java.util.List;

import feature.filestorage.IDataHandler;
import feature.filestorage.IFileHandler;
import feature.filestorage.IUpdateHandler;

import talrenex.ReportHandler;

/**
 * Trades storage.
 */
public class TradesStorage extends TradesBase {
    /**
     * Data handler.
     */
    private final IDataHandler  dataHandler = new TradesCacheHandler(this);

    /**
     * File handler.
     */
    private final IFileHandler  fileHandler = new NullTradesHandler(this);

    /**
     * Update handler.
     */
    private final IUpdateHandler updateHandler = new NullTradesListener(this);

    /**
     * Main handler.
     */
    private final ReportHandler mainHandler = new TradesReportHandler(this);

    /**
     * Set trades.
     */
    public synchronized void setTrades(List execs) {
        // Marks the storage loaded before adding the given reports, all under the storage's own
        // lock.
        setLoaded(true);
        this.addReports(execs, false);
    }

    /**
     * Checks that the storage is initialized and nothing is pending.
     */
    public boolean isReady()
    {
        // Ready means initialized and not pending, and an uninitialized storage returns false
        // without checking pending.
        boolean initDone = isInitialized();
        if (initDone == false) {
            return false;
        }
        boolean loadDone = isPending();
        return (loadDone == false);
    }

    /**
     * Get main handler.
     */
    public ReportHandler getMainHandler() { return mainHandler; }

    @Override
    public IDataHandler getDataHandler() {
        return dataHandler;
    }

    @Override
    public IFileHandler getFileHandler() {
        return fileHandler;
    }

    @Override
    public IUpdateHandler getUpdateHandler() {
        return updateHandler;
    }

    public TradesStorage(Object monitor) {
        super(monitor, true);
    }
}
