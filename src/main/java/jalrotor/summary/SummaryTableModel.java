/*
 * Table model whose rows are top-level summaries plus the children of expanded combo summaries.
 * Trade and order batches are queued on a background worker, and only trade batches are filtered
 * first. The static forward methods lead into the private apply methods. Each apply method either
 * updates an existing node and fires a row update, or adds a node and fires a row insert.
 * Expanding or collapsing a summary adds its children to the row list or removes them, so child
 * redraws depend on the parent's state.
 */
package jalrotor.summary;

import jalrotor.AccountRow;

import jalrotor.AccountSummary;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;

import jcolumn.sort.SortContext;
import jcolumn.sort.SortSupport;
import jcolumn.sort.Sortable;
import jcolumn.sort.Sorter;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.TableConfig;
import jtable.basic.TableData;

import jutils.StringUtils;
import jutils.thread.BackgroundWorker;

@SuppressWarnings("serial")
public class SummaryTableModel extends ColumnTableModel implements SortContext
{
    public SummaryRows getSummaries() { return (SummaryRows)getTableData(); }
    
    private final SummaryLayoutController filter;
    private       Sorter sorter;
    private final boolean reverse;

    /**
     * Resets and both kinds of update batch are submitted to this one worker rather than applied
     * on the calling thread.
     */
    private final BackgroundWorker batcher = new BackgroundWorker(50, new SummaryBatchHandler(this, null));
    
    public boolean isReverse() {
        return reverse;
    }

    public int indexOfSummary(SummaryNode n) {
        return getSummaries().indexOf(n);
    }

    public SummaryNode getSummary(int rowIndex) {
        return (SummaryNode)getSummaries().get(rowIndex);
    }

    @Override
    protected TableData createTableData() {
        SummaryRows data = new SummaryRows(this);
        data.attach(this);
        return data;
    }
    
    public SummaryTableModel(SummaryLayoutController filter, TableConfig config, boolean reverse) {
        super(config);
        this.reverse = reverse;
        this.filter = filter;
        
        // default sorter
        Sortable dc = (Sortable)getConfig().getColumn( reverse ? 1 : 0 );
        // The initial sort key is column 1 when reverse is set and column 0 otherwise, and that
        // column must implement Sortable or the cast fails.
        setSorter(new Sorter(dc.getComparator(this)));
    }

    @Override
    public void setConfig(TableConfig columns) {
        super.setConfig(columns);

        // default sorter
        Sortable dc = (Sortable)getConfig().getColumn( reverse ? 1 : 0 );
        // A new config rebuilds the default sorter, because the old comparator came from the
        // previous config's column.
        setSorter(new Sorter(dc.getComparator(this)));
    }
    
    void onReset() {
        batcher.submit(new TableClearTask(this));
    }
    
    /**
     * Update trades.
     */
    public void updateTrades(AccountRow[] trades) {
        // Batches that fail the filter are dropped here and never reach the worker.
        if (!passesFilter(trades)) {
            return;
        }

        this.batcher.submit(trades);
    }

    /**
     * Update summaries.
     */
    public void updateOrders(AccountSummary[] orders) {
        this.batcher.submit(orders);
    }
    
    /**
     * Update summary.
     */
    private void applyOrderUpdate(AccountSummary[] orders) {
        // fetch summary
        SummaryNode summary = getSummaries().findById(orders[0].getId());
        // Only the first element of the batch is used: its id selects the summary to update, and
        // an unknown id adds a new top-level row at the index addSummary returns.
        if (summary != null) {
            // update summary
            summary.updateOrder(orders[0]);
            
            // redraw
            fireSummaryChanged(summary);
            return;
        }
        
        // create new summary
        SummaryNode newSummary = new SummaryNode(orders[0]);
        
        // insert row
        int irow = getSummaries().addSummary(newSummary);
        fireTableRowsInserted(irow, irow);
    }

    /**
     * A batch passes when its first trade has an account-or-group value, or failing that a model
     * value, and the filter matches any trade. A first trade with both blank is rejected without
     * consulting the filter.
     */
    private boolean passesFilter(AccountRow[] trades) {
        // An empty batch never passes, which also keeps trades[0] below from being read on an empty
        // array.
        if (trades.length <= 0) {
            return false;
        }

        boolean ok = StringUtils.hasText(trades[0].getSpec().getAcctOrGroup());
        
        if (!ok) {
            // fall back to the secondary id
            ok = StringUtils.hasText(trades[0].getSpec().getModel());

            // check
            if (ok) {
                ok = filter.matchesAny(trades);
            }
        }
        else {
            // check
            ok = filter.matchesAny(trades);
        }
        
        return ok;
    }
    
    /**
     * Apply trades.
     */
    private void applyTradeUpdate(AccountRow[] trades) 
    {
        // Combo trades attach only to an existing parent, and with no parent found the batch is
        // discarded.
        if (trades[0].isCombo()) {
            // look up the parent summary
            SummaryNode parent = getSummaries().findComboParent(trades);
            if (parent != null) 
            {
                SummaryNode child = parent.findChild(trades);
                if (child != null) {
                    // update summary
                    child.updateTrades(trades);
                    
                    // redraw only if the parent is expanded
                    if (parent.isExpanded()) {
                        // Children of a collapsed parent are not in the row list, so firing for
                        // them would hit the unknown-summary error.
                        fireSummaryChanged(child);
                    }
                }
                else {
                    SummaryNode newChild = new SummaryNode(trades, parent);
                    parent.addChild(newChild);

                    // notify
                    if (parent.isExpanded()) {
                        // The row is the parent's row plus nextChildIndex(): a parent at row 4
                        // with 2 gives row 6. A collapsed parent keeps the child until its next
                        // expand.
                        int irow = getSummaries().insertSummary(newChild, indexOfSummary(parent) + parent.nextChildIndex());
                        this.fireTableRowsInserted(irow, irow);
                    }
                }
            }
            
            return;
        }

        // lookup summary
        SummaryNode summary = getSummaries().findByOrder(trades);
        // Non-combo batches match a summary by order. A match is updated in place, and otherwise a
        // new top-level row is added.
        if (summary != null) {
            // update summary
            summary.updateTrades(trades);
            
            // redraw
            fireSummaryChanged(summary);
            return;
        }

        // create new summary
        SummaryNode newSummary = new SummaryNode(trades);
        
        // insert row
        int irow = getSummaries().addSummary(newSummary);
        fireTableRowsInserted(irow, irow);
    }

    /**
     * Fires an update for the row of the given summary.
     */
    private void fireSummaryChanged(SummaryNode summary) 
    {
        // A summary absent from the rows is logged as an error, and no event fires.
        int irow = getSummaries().indexOf(summary);
        if (irow != -1) {
            this.fireTableRowsUpdated(irow, irow);
            return;
        }
        
        StringUtils.error("unknown summary ["+summary+"]");
    }
    
    
    /**
     * Focus is passed as false to both the base preparation and decorateCell, so a focused cell
     * draws like any other.
     */
    @Override
    public void prepareRenderer(JTable table, Component c, int row, int column, boolean isSelected, boolean hasFocus) {
        // render without focus
        super.prepareRenderer(table, c, row, column, isSelected, false);
        
        // customize
        decorate(c, row, column, isSelected);
        decorateCell(table, c, row, column, isSelected, false);
    }
    
    /**
     * @param sorter the sorter to set
     */
    public void setSorter(Sorter sorter) {
        this.sorter = sorter;
    }

    /**
     * @return the sorter
     */
    public Sorter getSorter() {
        return sorter;
    }

    public Sortable getColumnAt(int column)
    {
        IColumn dc = findColumn(column, -1);
        // Columns that are missing or not sortable yield Sortable.UNSORTED instead of null.
        return dc instanceof Sortable ? (Sortable)dc : Sortable.UNSORTED; 
    }
    
    public boolean isSortable(int column) {
        boolean sortable = isSortableColumn(column);
        // The SortSupport check runs only for columns already marked sortable.
        if (sortable) sortable = SortSupport.canSort(column, getSummaries().getRows(), getSorter());
        return sortable;
    }

    /**
     * Toggle summary.
     */
    public void toggleSummary(SummaryNode summary) 
    {
        // remove
        if (summary.isExpanded()) {
            // Collapsing removes each child from the row list but keeps it in the summary, and one
            // data-changed event covers all removals.
            summary.setExpanded(false);
            for (SummaryNode child : (List<SummaryNode>) summary.getChildren()) {
                getSummaries().remove(child);
            }
            
            // forward change
            fireTableDataChanged();
            return;
        }
        
        // add
        summary.setExpanded(true);
        // Children are inserted at positions right after the summary's own row.
        int base = getSummaries().indexOf(summary);
        // A summary at row 3 with three children places them at rows 4, 5 and 6, in child order.
        for (int i=0; i < summary.getChildren().size(); i++) {
            SummaryNode child = (SummaryNode) summary.getChildren().get(i);
            getSummaries().insertSummary(child, base+i+1);
        }
        
        // forward change
        fireTableDataChanged();
    }

    /**
     * The header tooltip of a model column; null when the model has no such column.
     */
    public String getColumnTooltip(int column) {
        IColumn dc = findColumn(column, -1);
        return dc == null ? null : dc.getTooltip(this);
    }

    /**
     * These are package-level entry points into the private apply methods.
     */
    static void forwardTrades(SummaryTableModel model, AccountRow[] trades) {
        model.applyTradeUpdate(trades);
    }
    
    static void forwardOrders(SummaryTableModel model, AccountSummary[] orders) {
        model.applyOrderUpdate(orders);
    }

    BackgroundWorker getBatcher() {
        return batcher;
    }
}
