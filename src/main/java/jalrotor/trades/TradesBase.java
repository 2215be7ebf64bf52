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
        storageId = String.valueOf(monitor);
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

    /** The day the storage's reports are of, as its file names it (yyyyMMdd). */
    public static final java.text.SimpleDateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyyMMdd");

    private final String storageId;
    private final java.util.Date reportDate = new java.util.Date();
    private final CommissionManager commissionManager = new CommissionManager();
    private final Cache cache = new Cache(this);
    private volatile int cleanupBlockCount;
    private volatile boolean commissionReady;
    private volatile boolean cleanupScheduled;
    private volatile boolean fileLoaded;

    /** The session the storage keeps its reports for. */
    static jclient.AppContext getApp() {
        return jclient.AppContext.getInstance();
    }

    static String getStorageId(TradesBase base) {
        return base.storageId;
    }

    /** The storage's trades file in the settings folder, named after the storage. */
    static String getFilePath(TradesBase base) {
        return belvalio.Settings.resolvePath("execution_trd_" + base.storageId);
    }

    static java.util.Date getReportDate(TradesBase base) {
        return base.reportDate;
    }

    /** A file written in this time zone (its reference names the zone) can be read. */
    static boolean matchesTimeZone(String reference) {
        return reference == null || reference.equals(java.util.TimeZone.getDefault().getID());
    }

    /** A report of the storage's day (yyyyMMdd) can be read. */
    static boolean matchesDate(jutils.ReportTime reportTime, String day) {
        if (reportTime == null) {
            return false;
        }
        String formatted;
        synchronized (DATE_FORMAT) {
            formatted = DATE_FORMAT.format(new java.util.Date(reportTime.getTime()));
        }
        return day.equals(formatted);
    }

    static void registerReport(TradesBase base, ExecReportElement report) {
        synchronized (base) {
            base.reportIds.add(report.getId());
        }
    }

    /** The legs of each combination report: the reports of its order read before it. */
    private final java.util.Map comboLegs = new java.util.IdentityHashMap();

    /** A combination's report is matched with the reports of its legs read before it (same order reference). */
    static void matchCombo(TradesBase base, ExecReportElement combo, java.util.Collection reports) {
        List legs = new ArrayList();
        for (java.util.Iterator it = reports.iterator(); it.hasNext();) {
            ExecReportElement leg = (ExecReportElement) it.next();
            if (leg != combo && leg.getOrderRef() != null && leg.getOrderRef().equals(combo.getOrderRef()))
                legs.add(leg);
        }
        synchronized (base) {
            base.comboLegs.put(combo, legs);
        }
    }

    /** The legs matched with a combination's report; none for another report. */
    public synchronized List getComboLegs(ExecReportElement combo) {
        List legs = (List) comboLegs.get(combo);
        return legs == null ? new ArrayList() : legs;
    }

    static CommissionManager getCommissionManager(TradesBase base) {
        return base.commissionManager;
    }

    static boolean isCommissionReady(TradesBase base) {
        return base.commissionReady;
    }

    public void setCommissionReady(boolean ready) {
        commissionReady = ready;
    }

    static int getCleanupBlockCount(TradesBase base) {
        return base.cleanupBlockCount;
    }

    /** While blocked (a reader of the reports is working), the cache is not cleaned. */
    public synchronized void blockCleanup(boolean block) {
        cleanupBlockCount += block ? 1 : -1;
    }

    static void setCleanupScheduled(TradesBase base, boolean scheduled) {
        base.cleanupScheduled = scheduled;
    }

    static boolean isFileLoaded(TradesBase base) {
        return base.fileLoaded;
    }

    static void setFileLoaded(TradesBase base, boolean loaded) {
        base.fileLoaded = loaded;
    }

    static Cache getCache(TradesBase base) {
        return base.cache;
    }

    /** The storage starts again: no reports, the file to be read again. */
    static void resetState(TradesBase base) {
        base.clearStorage();
        base.fileLoaded = false;
    }

    /** The reports the storage keeps in memory. */
    static class Cache {
        private final TradesBase base;

        Cache(TradesBase base) {
            this.base = base;
        }

        /** Keeps the reports (null drops them). */
        void store(Object reports) {
            setReports(base, (List) reports);
        }
    }
}
