/*
 * Data handler over the owner's report list. Reads return the live list, setData replaces the list
 * with a copy or with null, addData appends one report and records its id, and purge clears the
 * owner's storage.
 */
package jalrotor.trades;

import java.util.ArrayList;
import java.util.List;

import feature.filestorage.IDataHandler;

import talrenex.ExecReportElement;

/**
 * Generic trades handler.
 */
class TradesDataHandler implements IDataHandler 
{
    final jalrotor.trades.TradesBase owner;

    TradesDataHandler(jalrotor.trades.TradesBase base) {
        this.owner = base;
    }
    
    public synchronized Object getData() {
        return jalrotor.trades.TradesBase.getReports(owner);
    }

    public synchronized void setData(Object data) {
        List execs = (List)data;
        jalrotor.trades.TradesBase.setReports(owner, null== data ? null : new ArrayList(execs));
    }
    
    /**
     * The list is created on the first add. Data must be an ExecReportElement, because a failed
     * cast throws before anything is added.
     */
    public synchronized void addData(Object data) {
        List execs = jalrotor.trades.TradesBase.getReports(owner);
        if (null == execs) {
            execs = new ArrayList();
            jalrotor.trades.TradesBase.setReports(owner, execs);
        }
        execs.add((ExecReportElement)data);
        
        // maintain entry
        ExecReportElement rec = (ExecReportElement)data;
        jalrotor.trades.TradesBase.getReportIds(owner).add(rec.getId());
    }

    public void purge() {
        owner.clearStorage();
    }
}
