package talrenex;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.AppContext;
import jclient.ClientState;

import jfix.TrailingKey;

import jutils.thread.JobHost;

import talrenex.calc.PriceCache;

/**
 * The trades table's model: a TreeRow per execution the session holds (AppContext.getExecutions),
 * in the order of its ExecRowList. Unless the model is flat, the executions of one order make one
 * row, the first as the row's data and the rest as its further children. The trades store's events
 * start a poll, which rebuilds the rows when the session holds other executions than they show.
 */
public class ContractPoller extends AbstractTableModel implements ExecRefreshable {
    /** The models by the key of the code whose rows they show (ExecKey(code, -1)). */
    public static class Index {
        private final Map models = new HashMap();

        public synchronized ContractPoller find(ExecKey key) {
            return (ContractPoller) models.get(key);
        }

        synchronized void put(ExecKey key, ContractPoller model) {
            models.put(key, model);
        }

        synchronized void removeAll(ContractPoller model) {
            models.values().removeAll(java.util.Collections.singleton(model));
        }
    }

    private static final Index INDEX = new Index();

    private final ExecRowList rows = new ExecRowList();
    private final ExecTableColumnMgr columns;
    private final boolean flat;
    private final PriceCache pricer = new PriceCache();
    private final NumberFormat numberFormat = new DecimalFormat("#,##0.00######");
    private final JobHost pollJob = JobHost.create(250, new PollTask(this));
    private int shownCount = -1;

    public ContractPoller(ExecTableColumnMgr columns, boolean flat) {
        this.columns = columns;
        this.flat = flat;
    }

    /** The key a parent-level trailing key stands for in a row's group: the key of that row as its member. */
    public static TrailingKey defaultKey(ExecReportElement row) {
        TrailingKey key = row.getTrailingKey();
        return (key == null) ? null : new TrailingKey(key, (int) row.getIdentity().getId());
    }

    public Index getIndex() {
        return INDEX;
    }

    public ExecRowList getRows() {
        return rows;
    }

    public PriceCache getPricer() {
        return pricer;
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public boolean isFlat() {
        return flat;
    }

    public TreeRow getRow(int index) {
        return rows.getRow(index);
    }

    public int getRowCount() {
        return rows.getRowCount();
    }

    public int getColumnCount() {
        return columns.getColumns().getDisplayColumns().length;
    }

    public String getColumnName(int column) {
        return columns.getColumns().getColumnName(columns.getColumns().getDisplayColumns()[column]);
    }

    public Object getValueAt(int row, int column) {
        return new CellFormatter().formatCell(columns.getColumns().getDisplayColumns()[column], getRow(row));
    }

    /** Listens to the trades store and shows the executions held so far. */
    public void start() {
        ClientState.getInstance().getContractStore().addListener(this);
        poll();
    }

    public void stop() {
        ClientState.getInstance().getContractStore().removeListener(this);
        pollJob.stop();
        INDEX.removeAll(this);
    }

    /** An execution came or changed (a changed one is shown again): a poll follows once the store is quiet. */
    public void refresh(ExecReportElement execution, boolean added) {
        if (!added)
            shownCount = -1;
        pollJob.restart();
    }

    /** Rebuilds the rows when the session holds another number of executions than they show. */
    public void poll() {
        if (AppContext.getInstance().getExecutions().getAll().size() != shownCount) {
            refresh();
        }
    }

    /** Builds the rows again from the session's executions and has the table show them. */
    public void refresh() {
        List executions = AppContext.getInstance().getExecutions().getAll();
        rows.updateRefreshFlags();
        rows.clearRows();
        INDEX.removeAll(this);
        Map byOrder = new HashMap();
        for (Iterator it = executions.iterator(); it.hasNext();) {
            ExecReportElement element = (ExecReportElement) it.next();
            if (filter != null && !filter.accepts(element))
                continue;
            Object orderKey = String.valueOf(element.getOrderId());
            TreeRow group = flat ? null : (TreeRow) byOrder.get(orderKey);
            if (group != null) {
                group.attachChild(element, true);
                continue;
            }
            TreeRow row = new TreeRow(this, element, null, true);
            rows.addRow(row);
            byOrder.put(orderKey, row);
            INDEX.put(new ExecKey(element.getCode(), -1), this);
        }
        for (Iterator it = rows.iterator(); it.hasNext();) {
            ((TreeRow) it.next()).recalculate(false);
        }
        rows.sortRows();
        showChildren();
        rows.updateGroupFlags();
        shownCount = executions.size();
        SwingUtilities.invokeLater(new TableRefreshTask2(this));
    }

    /** The row's values changed: the table redraws it. */
    public void refreshRow(TreeRow row) {
        int index = rows.indexOfRow(row);
        if (index >= 0) {
            fireTableRowsUpdated(index, index);
        }
    }

    /** The executions the rows show: those the filter accepts (all without one). */
    private ExecutionFilter filter;

    public void setFilter(ExecutionFilter filter) {
        this.filter = filter;
    }

    public ExecTableColumnMgr getColumnMgr() {
        return columns;
    }

    /** A header click: the column becomes the first sort key (again: its direction turns); refresh shows the order. */
    public void sortBy(int column) {
        rows.updateSortKeys(column);
    }

    /** The orders whose group rows are open: their executions show under them. */
    private final java.util.Set expandedOrders = java.util.Collections.synchronizedSet(new java.util.HashSet());

    /** Opens or closes the group row of the order; refresh shows it. */
    public void setExpanded(TreeRow row, boolean expanded) {
        Object orderKey = String.valueOf(row.getData().getOrderId());
        if (expanded)
            expandedOrders.add(orderKey);
        else
            expandedOrders.remove(orderKey);
    }

    /** Puts a row for each execution of an open group under the group's row. */
    private void showChildren() {
        java.util.List shown = new java.util.ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            TreeRow group = (TreeRow) it.next();
            shown.add(group);
            if (group.hasChildren() && expandedOrders.contains(String.valueOf(group.getData().getOrderId()))) {
                group.setExpanded(true);
                for (int i = 0; i < group.getChildren().size(); i++)
                    shown.add(new TreeRow(this, group.getChildren().getElement(i), group, false));
            }
        }
        rows.clearRows();
        for (Iterator it = shown.iterator(); it.hasNext();)
            rows.addRow((TreeRow) it.next());
    }

    /** Whether the view's rows take the execution: its filter accepts it. */
    public static boolean isPolled(ExecReportElement execution, TreeView view) {
        if (view == null || !view.isShowing()) {
            return false;
        }
        ContractPoller poller = view.getTable().getPoller();
        return poller.filter == null || poller.filter.accepts(execution);
    }

    /** The rows are sorted again by the sort keys and shown. */
    public void onSort() {
        refresh();
    }
}
