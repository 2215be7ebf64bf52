package jalrotor.trades;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import feature.filestorage.IDataHandler;
import feature.filestorage.IFileHandler;
import feature.filestorage.IUpdateHandler;

import talrenex.ExecReportElement;

/**
 * The base of a trades storage: the execution reports it holds and their ids, and whether its
 * reports have been loaded. Each storage names the handlers that read, keep and update them.
 */
public abstract class TradesBase
{
    private List reports;
    private final Set reportIds = new HashSet();
    private volatile boolean loaded;
    private volatile boolean pending;

    public TradesBase(Object monitor, boolean arg1)
    {
    }

    public abstract IDataHandler getDataHandler();

    public abstract IFileHandler getFileHandler();

    public abstract IUpdateHandler getUpdateHandler();

    /** True once the storage's reports have been loaded. */
    public boolean isInitialized() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded) {
            pending = false;
        }
    }

    /** True while a load is scheduled and has not finished. */
    public boolean isPending() {
        return pending;
    }

    /**
     * Adds the reports to those held, with their ids. (Both callers pass false for the flag; it
     * is not read.)
     */
    public synchronized void addReports(List execs, boolean flag) {
        if (execs == null) {
            return;
        }
        if (reports == null) {
            reports = new ArrayList();
        }
        for (int i = 0; i < execs.size(); i++) {
            Object o = execs.get(i);
            reports.add(o);
            if (o instanceof ExecReportElement) {
                reportIds.add(((ExecReportElement) o).getId());
            }
        }
    }

    /** The reports held, null before any was stored. */
    public synchronized Object getCachedData() {
        return reports;
    }

    /** Drops the reports and their ids; the storage counts as not loaded again. */
    public synchronized void clearStorage() {
        reports = null;
        reportIds.clear();
        loaded = false;
        pending = false;
    }

    static List getReports(TradesBase base) {
        return base.reports;
    }

    static void setReports(TradesBase base, List reports) {
        base.reports = reports;
    }

    static Set getReportIds(TradesBase base) {
        return base.reportIds;
    }

    /**
     * Marks a load as pending: the storage is not ready until its reports are set (setLoaded).
     */
    static void scheduleLoad(TradesBase base) {
        base.pending = true;
    }
}
