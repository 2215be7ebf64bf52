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

/**
 * Table model of summary rows; trade and order updates are queued on a background batcher and
 * applied to the rows later, not on the calling thread.
 */
@SuppressWarnings("serial")
public class SummaryTableModel extends ColumnTableModel implements SortContext
{
    public SummaryRows getSummaries() { return (SummaryRows)getTableData(); }
    
    private final SummaryLayoutController filter;
    private       Sorter sorter;
    private final boolean reverse;

    /**
     * Every update, including the reset clear task, goes through this one worker, so clears and
     * updates are applied in the order they were submitted.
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
    
    public SummaryTableModel(SummaryLayoutController filter, TableConfig l, boolean reverse) {
        super(l);
        this.reverse = reverse;
        this.filter = filter;
        
        // default sorter
        Sortable dc = (Sortable)getConfig().getColumn( reverse ? 1 : 0 );
        setSorter(new Sorter(dc.getComparator(this)));
    }

    @Override
    public void setConfig(TableConfig columns) {
        super.setConfig(columns);

        // default sorter
        Sortable dc = (Sortable)getConfig().getColumn( reverse ? 1 : 0 );
        // Replacing the config resets the sorter to the default column again, discarding any sort
        // the user chose.
        setSorter(new Sorter(dc.getComparator(this)));
    }
    
    void onReset() {
        batcher.submit(new TableClearTask(this));
    }
    
    /**
     * Update trades.
     */
    public void updateTrades(AccountRow[] aa) {
        // Trade batches that fail the filter are dropped before queuing; order updates below are
        // never filtered.
        if (!passesFilter(aa)) {
            return;
        }

        this.batcher.submit(aa);
    }

    /**
     * Update summaries.
     */
    public void updateOrders(AccountSummary[] bb) {
        this.batcher.submit(bb);
    }
    
    /**
     * Update summary.
     */
    private void applyOrderUpdate(AccountSummary[] bb) {
        // fetch summary
        SummaryNode sn = getSummaries().findById(bb[0].getId());
        if (sn != null) {
            // update summary
            sn.updateOrder(bb[0]);
            
            // redraw
            fireSummaryChanged(sn);
            // An existing summary is redrawn in place, so no row is inserted for it.
            return;
        }
        
        // create new summary
        SummaryNode nsn = new SummaryNode(bb[0]);
        
        // insert row
        int irow = getSummaries().addSummary(nsn);
        fireTableRowsInserted(irow, irow);
    }

    private boolean passesFilter(AccountRow[] aa) {
        // An empty batch never passes, which also keeps aa[0] below from being read on an empty
        // array.
        if (aa.length <= 0) {
            return false;
        }

        // A batch with neither a primary nor a secondary id fails without consulting the layout
        // filter.
        boolean ok = StringUtils.hasText(aa[0].getSpec().getAcctOrGroup());
        
        if (!ok) {
            // fall back to the secondary id
            ok = StringUtils.hasText(aa[0].getSpec().getModel());

            // check
            if (ok) {
                ok = filter.matchesAny(aa);
            }
        }
        else {
            // check
            ok = filter.matchesAny(aa);
        }
        
        return ok;
    }
    
    /**
     * Apply trades.
     */
    private void applyTradeUpdate(AccountRow[] aa) 
    {
        // The first row decides whether the whole batch is treated as a combo.
        if (aa[0].isCombo()) {
            // look up the parent summary
            SummaryNode sn1 = getSummaries().findComboParent(aa);
            // Combo trades with no known parent are dropped silently; no top-level row is made for
            // them.
            if (sn1 != null) 
            {
                SummaryNode sn = sn1.findChild(aa);
                if (sn != null) {
                    // update summary
                    sn.updateTrades(aa);
                    
                    // redraw only if the parent is expanded
                    if (sn1.isExpanded()) {
                        fireSummaryChanged(sn);
                    }
                }
                else {
                    SummaryNode nsn = new SummaryNode(aa, sn1);
                    // The child is always kept on the parent, but becomes a table row only when
                    // the parent is expanded; expanding later inserts it.
                    sn1.addChild(nsn);

                    // notify
                    if (sn1.isExpanded()) {
                        int irow = getSummaries().insertSummary(nsn, indexOfSummary(sn1) + sn1.nextChildIndex());
                        this.fireTableRowsInserted(irow, irow);
                    }
                }
            }
            
            return;
        }

        // lookup summary
        SummaryNode sn = getSummaries().findByOrder(aa);
        if (sn != null) {
            // update summary
            sn.updateTrades(aa);
            
            // redraw
            fireSummaryChanged(sn);
            return;
        }

        // create new summary
        SummaryNode nsn = new SummaryNode(aa);
        
        // insert row
        int irow = getSummaries().addSummary(nsn);
        fireTableRowsInserted(irow, irow);
    }

    /**
     * Fires an update for the row of the given summary.
     */
    private void fireSummaryChanged(SummaryNode sum) 
    {
        // Rows not currently in the list, such as children of collapsed parents, are logged as
        // errors rather than thrown.
        int irow = getSummaries().indexOf(sum);
        if (irow != -1) {
            this.fireTableRowsUpdated(irow, irow);
            return;
        }
        
        StringUtils.error("unknown summary ["+sum+"]");
    }
    
    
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
        // The column must be both marked sortable and accepted by the sorter for the current rows.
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
            summary.setExpanded(false);
            // Collapsing removes the children from the row list but keeps them on the node, so
            // they come back on expand.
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
     * Entry points for the batch handler, so the apply methods run only from the worker.
     */
    static void forwardTrades(SummaryTableModel trd, AccountRow[] aa) {
        trd.applyTradeUpdate(aa);
    }
    
    static void forwardOrders(SummaryTableModel mdl, AccountSummary[] bb) {
        mdl.applyOrderUpdate(bb);
    }

    BackgroundWorker getBatcher() {
        return batcher;
    }
}
