package talrenex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import belvalio.IPriceFormatter;

import jclient.AppContext;
import jclient.ClientState;

import jcolumn.Layout;

import jtable.layout.LayoutTableModel;

/**
 * The trades table: the layout table model its execution rows are built with (ExecRow casts its table to it).
 * It shows the executions held so far and loads them again each time the trades store tells of one.
 */
public class TradeTableModel extends LayoutTableModel implements ExecRefreshable {
    public TradeTableModel(Layout layout, Object profile, boolean keyCheck) {
        super(layout, profile, keyCheck);
        this.filter = profile instanceof ExecutionFilter ? (ExecutionFilter) profile : new ExecutionFilter();
        setRows(loadRows());
        ClientState.getInstance().getContractStore().addListener(this);
    }

    /** An execution came or changed: the rows are loaded again on the event thread. */
    public void refresh(ExecReportElement execution, boolean added) {
        SwingUtilities.invokeLater(new TableRefreshTask(this));
    }

    @Override
    public void dispose() {
        ClientState.getInstance().getContractStore().removeListener(this);
        super.dispose();
    }

    /** The execution row shown at the given table row. */
    public ExecRow getRowData(int row) {
        return (ExecRow) getRow(row);
    }

    public IPriceFormatter getPriceFormatter(int row) {
        return getRowData(row).getPriceFormatter();
    }

    /** The execution's figures changed (as a tree row does on onExecution): the row of its contract is redrawn. */
    private void handleExecution(ExecReportElement element, CommissionReport report, Commission commission) {
        for (int i = 0; i < getRowCount(); i++) {
            if (getRow(i) instanceof ExecRow && getRowData(i).getConid() == element.getConid()) {
                fireTableRowsUpdated(i, i);
            }
        }
    }

    static void handleExecution(TradeTableModel model, ExecReportElement element, CommissionReport report,
            Commission commission) {
        model.handleExecution(element, report, commission);
    }

    /** The executions the table shows: those of the filter handed in as its profile. */
    private final ExecutionFilter filter;

    /** One row per contract for the executions held so far that the filter chooses; later fills add to their contract's row. */
    public List loadRows() {
        List rows = new ArrayList();
        Registry registry = AppContext.getInstance().getRegistry();
        if (registry == null) {
            return rows;
        }
        Map byConid = new HashMap();
        List reports = registry.getOrders();
        for (int i = 0; i < reports.size(); i++) {
            ExecReportElement report = (ExecReportElement) reports.get(i);
            if (!filter.accepts(report)) {
                continue;
            }
            Integer conid = Integer.valueOf(report.getConid());
            ExecRow row = (ExecRow) byConid.get(conid);
            if (row == null) {
                row = new ExecRow(report, this, IPriceFormatter.DEFAULT, report.getPriceFormat());
                byConid.put(conid, row);
                rows.add(row);
            } else {
                row.applyFill(report, null);
            }
        }
        return rows;
    }
}
