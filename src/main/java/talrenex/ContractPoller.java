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
        columns.deleteObserver(columnObserver);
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
            if (!matchesFilters(element))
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
        changeNotifier.fire();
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

    /**
     * A trades summary's poller: the executions of the session's trades store (the report manager)
     * that the filter accepts, in the manager's columns; the table follows a change of the columns.
     */
    public ContractPoller(AppContext context, ContractStore reports, ExecTableColumnMgr columns, boolean flat,
            ExecutionFilter filter, ExecReportTableModel.ReportSourceEnum source, int options) {
        this(columns, flat);
        setFilter(filter);
        columns.addObserver(columnObserver);
    }

    /** A new column choice: the table takes the columns again. */
    private final java.util.Observer columnObserver = new java.util.Observer() {
        public void update(java.util.Observable o, Object arg) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireTableStructureChanged();
                }
            });
        }
    };

    /** The table shows these columns. */
    public void setColumns(ExecTableColumnCollection collection) {
        columns.setColumns(collection);
    }

    /** The column choice the table shows. */
    public ExecTableColumnMgr getColumnSettings() {
        return columns;
    }

    private String accountFilter;
    private String symbolFilter;
    private String sideFilter;
    private boolean accountPanel;

    /** Only executions of the account, the symbol and the side (B or S) show; an empty or null filter lets all through. */
    public void setFilters(String account, String symbol, String side) {
        accountFilter = account;
        symbolFilter = symbol;
        sideFilter = side;
    }

    /** The account panel above the table chooses the account: only executions of the session's account show. */
    public void useAccountPanel() {
        accountPanel = true;
    }

    private boolean matchesFilters(ExecReportElement element) {
        if (!matches(accountFilter, element.getAccount()) || !matches(symbolFilter, element.getDisplaySymbol())
                || !matches(sideFilter, String.valueOf(element.getSide())))
            return false;
        if (accountPanel && !matches(AppContext.getInstance().getCurrentAccount(), element.getAccount()))
            return false;
        if (rowFilterText == null || rowFilterText.length() == 0)
            return true;
        String text = new CellFormatter().formatCell(rowFilterColumn, new TreeRow(this, element, null, true));
        return text != null && text.toUpperCase().indexOf(rowFilterText.toUpperCase()) >= 0;
    }

    private int rowFilterColumn = -1;
    private String rowFilterText;

    /** Only rows whose text in the column holds the text show (any case); an empty text shows all. */
    public void setRowFilter(int column, String text) {
        rowFilterColumn = column;
        rowFilterText = text;
        refresh();
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.length() == 0 || filter.equalsIgnoreCase(value);
    }

    /** Tells its observers of each change of the sort keys (a header press). */
    private static class ChangeNotifier extends java.util.Observable {
        void fire() {
            setChanged();
            notifyObservers();
        }
    }

    private final ChangeNotifier changeNotifier = new ChangeNotifier();

    public void addChangeObserver(java.util.Observer observer) {
        changeNotifier.addObserver(observer);
    }

    /** The rows are sorted by the keys (the first three are used) and shown again. */
    public void setKeys(ExecSortKey[] keys) {
        rows.setSortKeys(keys[0], keys[1], keys[2]);
        rows.sortRows();
        SwingUtilities.invokeLater(new TableRefreshTask2(this));
    }

    /** The sort key of the level (1 to 3). */
    public ExecSortKey getKey(int level) {
        return rows.getSortKey(level);
    }

    /** How the rows are sorted, in words. */
    public String getSortState() {
        return rows.describeSortKeys(columns.getColumns());
    }

    /** The status line of a trades summary: how its rows are sorted. */
    public String getStatusText() {
        return getSortState();
    }

    /** What a trades summary's status line shows now. */
    public String getData() {
        return getStatusText();
    }

    /** The row menu's trade item: Customize, which opens the configuration window at the Trades columns. */
    public javax.swing.JMenuItem getMenuItem() {
        javax.swing.JMenuItem item = new javax.swing.JMenuItem(trader.common.tag.TagConstants.CUSTOMIZE.getText());
        item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                AppContext.getInstance().getConfigurationManager().openPath("Trades", AppContext.getMainFrame());
            }
        });
        return item;
    }
}
