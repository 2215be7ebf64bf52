/*
 * Static helpers that turn a header click into either a sort or a reset of a percent-toggle
 * column, and that report a column's sort state as a tag. handleColumnPopup skips popup triggers
 * and clicks that SortSupport does not treat as sort clicks. Depending on the sort-on-header-click
 * setting, it then sorts through applySort or resets through clearSortState, and consumes the
 * event only when one of these ran. sortStateTag reads the sorter from the table's SortContext.
 */
package jcolumn;

import java.awt.event.MouseEvent;

import jclient.AppContext;

import jcolumn.sort.SortContext;
import jcolumn.sort.SortSupport;
import jcolumn.sort.Sortable;

import jtable.basic.JtsTable;

import trader.common.tag.TagConstants;

public class ColumnSortMouseHandler
{
    private ColumnSortMouseHandler() {}

    /**
     * Handles a click on the column header. When header-click sorting is enabled
     * and the column can be sorted, the table is sorted by the column; otherwise a
     * {@link PercentToggleColumn} is reset. The event is consumed if it was handled.
     */
    public static void handleColumnPopup(JtsTable table, Column column, MouseEvent evt)
    {
        // Popup triggers are left to other listeners and are not consumed.
        boolean processed = evt.isPopupTrigger();
        if (processed) { return; }
        processed = SortSupport.isSortClick(evt, table); 
        if (!processed) { return; }
        
        // Reset so that processed records only whether this method acted, which decides whether
        // the event is consumed.
        processed = false;
        
        // With header sorting on, sortable columns are sorted and other columns fall back to the
        // percent-toggle reset; with it off, only the reset can happen.
        if ( AppContext.getInstance().getSettings().getUiSettings().getSortTablesOnHeaderClick() )
        {
            if ( SortSupport.isSortable(table, column) )
            {
                applySort(table, column, true);
                processed = true;
            }
            else if ( isSortColumn(column) )
            {
                clearSortState(column);
                processed = true;
            }
        }
        else
        {
            if ( isSortColumn(column) )
            {
                clearSortState(column);
                processed = true;
            }
        }
        
        if ( processed )
        {
            evt.consume();
        }
    }
    
    public static boolean isSortColumn(Column column)
    {
        return column instanceof PercentToggleColumn;
    }
    
    /**
     * The caller must pass a PercentToggleColumn (see isSortColumn), or the cast throws
     * ClassCastException; the layout reset is skipped when the column has no layout.
     */
    public static void clearSortState(Column column)
    {
        ((PercentToggleColumn) column).refresh();
        final Layout layout = column.getLayout();
        if ( layout == null )
        {
            return;
        }
        column.getLayout().reset();
    }

    /**
     * column must implement Sortable; update is passed through to SortSupport.sort unchanged.
     */
    public static void applySort(JtsTable table, Column column, boolean update)
    {
        SortSupport.sort((Sortable) column, table, update);
    }
    
    /**
     * Returns null for non-sortable columns. If the sorter reports the column sortable in context,
     * ascending gives XL and descending gives ZL. Otherwise an unsorted column gives XL, and a
     * sorted one gives ZL when ascending and XL when descending.
     */
    public static String sortStateTag(JtsTable table, Column column)
    {
        if ( !SortSupport.isSortable(table, column) )
        {
            return null;
        }

        SortContext context = SortSupport.contextOf(table);
        boolean result = context.getSorter().isSortable((Sortable)column, context);
        if ( result )
        {
            return context.getSorter().isAscending() ? TagConstants.XL.getValue() : TagConstants.ZL.getValue();
        }
        else
        {
            result = context.getSorter().isSorted((Sortable)column);
        }
        String tag = TagConstants.XL.getValue();
        if ( !result )
        {
            return tag;
        }
        result = context.getSorter().isAscending();
        tag = result ? TagConstants.ZL.getValue() : TagConstants.XL.getValue();
        return tag;
    }
}
