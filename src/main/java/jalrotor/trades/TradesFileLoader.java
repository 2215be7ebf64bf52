/*
 * Loads a trades file into the owning storage. Each non-blank line is a FIX message: a line whose
 * field 40 is A becomes a commission record, and any other line becomes an exec report. Each exec
 * report is registered, given commissions, recorded by id and collected by exec key. The first
 * line and any blank line are checked, and a failed check discards everything read, deletes the
 * file and stops. Commission lines after the last exec are removed from the app's commission
 * store, records are committed on the first load, and exec reports are returned in file order.
 */
package jalrotor.trades;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import feature.filestorage.IFileHandler;

import talrenex.ContractRegistry;
import talrenex.ExecKey;
import talrenex.ExecReport;
import talrenex.ExecReportElement;

import jfix.FixReader;

import jutils.ReportTime;
import jutils.StringUtils;

import obtator.jutils.FileUtils;
import obtator.jutils.LogFileManager;

/**
 * Reads the trades file into the storage.
 */
class TradesFileLoader implements IFileHandler
{
    final jalrotor.trades.TradesBase owner;

    TradesFileLoader(jalrotor.trades.TradesBase base) {
        this.owner = base;
    }

    public synchronized Object read() {
        // With no commission manager the file is read regardless, and with one its hasRecord()
        // result decides.
        boolean commissionFound = true;
        if (jalrotor.trades.TradesBase.getCommissionManager(owner) != null) {
            commissionFound = jalrotor.trades.TradesBase.getCommissionManager(owner).hasRecord();
            if ((commissionFound == false) &&
                (FileUtils.exists(jalrotor.trades.TradesBase.getFilePath(owner)) == true)) {
                    StringUtils.warning("ReportStorage.m_fileMgr.read(): Trades file "+
                                 jalrotor.trades.TradesBase.getFilePath(owner) +
                                 " exists, but no corresponding commission record found");
            }
        }
        else if (jalrotor.trades.TradesBase.isCommissionReady(owner) == false) {
            StringUtils.warning("Commission manager must be initialized before reading file to report storage "+
                          jalrotor.trades.TradesBase.getStorageId(owner));
        }

        // The file is read only when report files aren't skipped, the file exists and a commission
        // record was found; otherwise execs stays null and read returns null.
        boolean skipFile = jalrotor.trades.TradesBase.getApp().skipsReportFiles();
        Map execs = null;
        List commissions = null;
        List removeIds = null;

        if ((skipFile == false) &&
            (FileUtils.exists(jalrotor.trades.TradesBase.getFilePath(owner)) == true) &&
            (commissionFound == true)) {
            BufferedReader reader = null;

            boolean checked = false;
            // Insertion order keeps execs in file order, and a repeated exec key replaces the
            // value but keeps its first position.
            execs = new LinkedHashMap();
            // Holds commission records and exec elements together, in file order, for the final
            // commit.
            commissions = new LinkedList();
            // Holds the references of commission lines seen since the last exec line.
            removeIds   = new ArrayList();

            try {
                reader = new BufferedReader(new FileReader(jalrotor.trades.TradesBase.getFilePath(owner)));
                String reportDate;
                // The shared date formatter is locked while the report date is formatted.
                synchronized (jalrotor.trades.TradesBase.DATE_FORMAT) {
                    reportDate = jalrotor.trades.TradesBase.DATE_FORMAT.format(jalrotor.trades.TradesBase.getReportDate(owner));
                }
                String line = null;
                while ((line = reader.readLine()) != null) {
                    boolean isComm = false;

                    ReportTime reportId = null;
                    String reference = null;
                    ExecReport exec = null;
                    CommissionRecord commission = null;

                    // check for empty line
                    boolean emptyString = StringUtils.isBlank(line);
                    if (emptyString == false) {
                        FixReader fix = FixReader.parse(line);

                        isComm = "A".equals(fix.get(40));
                        if (isComm == true) {
                            commission = new CommissionRecord(FixReader.parse(line));    
                            reportId = commission.getReportTime();
                            reference = commission.getTag();
                        }
                        else {
                            exec = new ExecReport(fix);
                            reportId = exec.getReportTime();
                            reference = exec.getTag();
                        }
                    }

                    // the first line and any empty line are validated
                    if ((checked == false) || (emptyString == true)) {
                        checked = true;
                        boolean deleteFile = false;

                        // A blank line anywhere marks the file as corrupted. For the first line,
                        // the tag must match the time zone and the report time must match the
                        // formatted report date.
                        if (emptyString == true) {
                            deleteFile = true;
                            StringUtils.info("File is corrupted and will be removed "+
                                         jalrotor.trades.TradesBase.getFilePath(owner));
                        }
                        else if (jalrotor.trades.TradesBase.matchesTimeZone(reference) == false) {
                            deleteFile = true;
                            StringUtils.info("File didn't pass check against TimeZone and will be removed "+
                                         jalrotor.trades.TradesBase.getFilePath(owner));
                        }
                        else if (jalrotor.trades.TradesBase.matchesDate(reportId, reportDate) == false) {
                            deleteFile = true;
                            StringUtils.info("File didn't pass check against report's date and will be removed "+
                                         jalrotor.trades.TradesBase.getFilePath(owner));
                        }

                        if (deleteFile == true) {
                            // Discarding drops all collected data and ids, so the caller gets null
                            // and nothing is committed or removed from the commission store.
                            execs = null;
                            commissions = null;
                            removeIds = null;

                            jalrotor.trades.TradesBase.getReportIds(owner).clear();
                            reader.close();

                            // delete file, releasing the cached handle if the first attempt fails
                            if (FileUtils.delete(jalrotor.trades.TradesBase.getFilePath(owner)) == false) {
                                // If the first delete fails, the log handle cached under this
                                // storage's id is closed and the delete is tried once more, with a
                                // warning if that also fails.
                                String cacheId = "execution_trd_"+jalrotor.trades.TradesBase.getStorageId(owner);
                                LogFileManager.getInstance().close(cacheId);

                                if (FileUtils.delete(jalrotor.trades.TradesBase.getFilePath(owner)) == false) {
                                    StringUtils.warning("Unable to delete report file: "+jalrotor.trades.TradesBase.getFilePath(owner));
                                }
                            }

                            // Leaving the loop skips the remaining lines, and the finally block
                            // still closes the reader.
                            break;
                        }
                    }

                    if (isComm == true) {
                        commissions.add(commission);
                        removeIds.add(commission.getReference());
                    }
                    else {
                        // create exec report
                        ExecReportElement rec = new ExecReportElement(exec);
                        jalrotor.trades.TradesBase.registerReport(owner, rec);

                        // set commission
                        if (jalrotor.trades.TradesBase.getCommissionManager(owner) != null) {
                            jalrotor.trades.TradesBase.getCommissionManager(owner).apply(rec, exec.getContract().getSymbol());
                        }

                        // add to list
                        jalrotor.trades.TradesBase.getReportIds(owner).add(exec.getExecId());

                        // put exec
                        ExecKey execKey = new ExecKey(exec.getOrderRef(), exec.getExecRef());
                        commissions.add(rec);
                        // Commission lines before an exec stay in the store and only trailing ones
                        // are removed: for lines C1, E1, C2, only C2's reference stays queued.
                        removeIds.clear();
                        
                        // check combo 
                        if (rec.isCombo() == true) {
                            // Combo records are matched against the execs collected so far, before
                            // this record itself is added.
                            jalrotor.trades.TradesBase.matchCombo(owner, rec, execs.values());
                        }

                        // add exec
                        execs.put(execKey, rec);

                        // add contract
                        ContractRegistry.addContract(execs, exec);
                    }
                }
            }
            catch(Exception e) {
                // An exception stops reading but keeps what was collected, so partial data is
                // still returned and may be committed.
                StringUtils.logException("Failed to process "+jalrotor.trades.TradesBase.getFilePath(owner), e);
            }
            finally {
                if (reader != null) {
                    try { reader.close(); } catch(IOException e) {}
                }
            }
        }

        // remove commissions
        if ((removeIds != null) && (removeIds.isEmpty() == false)) {
            Iterator iter = removeIds.iterator();
            while (iter.hasNext()) {
                String id = (String)iter.next();
                jalrotor.trades.TradesBase.getApp().getCommissionStore().remove(id);
            }
        }

        // check for null
        List result = null;
        if (execs != null) {
            // The result is a copy of the exec values, in file order.
            result = new ArrayList(execs.values());
        }

        // Records are committed only on the first load while commission data isn't ready. The
        // loaded flag is then set on every call, so later reads don't commit again.
        if ((jalrotor.trades.TradesBase.isFileLoaded(owner) == false) &&
            (jalrotor.trades.TradesBase.isCommissionReady(owner) == false)) {
            // commit data from file
            if (commissions != null) {
                 owner.addReports(commissions, false);
            }
        }

        // init
        jalrotor.trades.TradesBase.setFileLoaded(owner, true);

        return result;
    }

    /**
     * Writes and appends do nothing; this handler only reads the file.
     */
    public synchronized void write(Object data)
    {
    }

    public synchronized void append(Object data)
    {
    }

    public void purge()
    {
        owner.clearStorage();
    }
}
