/*
 * Composite quote column built from the lookup, primary label and status label parts. It is
 * disabled for every table and sorts with one QuoteStatusComparator shared by all instances.
 */
package jcolumn.quote;

import java.util.Comparator;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;
import jcolumn.composite.CompositeTickerColumn;
import jcolumn.composite.CompositeColumnLabels;
import jcolumn.sort.SortContext;

import jtable.basic.ColumnTableModel;

import scanner.ScannerPanel;

public class QuoteStatusColumn extends CompositeTickerColumn
{
    public QuoteStatusColumn() 
    {
        super(116, 1199, null, ColumnTypes.QuoteType);
        addPart(ScannerPanel.LOOKUP);
    }

    @Override
    public void init(AppContext ctx, Layout layout, int index)
    {
        // The label parts are added after the constructor's lookup part and before super.init, so
        // init sees all three in that order.
        addPart(CompositeColumnLabels.PRIMARY_LABEL);
        addPart(CompositeColumnLabels.STATUS_LABEL);
        super.init(ctx, layout, 116);
    }
    
    @Override
    public boolean isEnabledFor(ColumnTableModel table)
    { 
        return false;
    }
    
    private static final Comparator STATUS_SORTER = new QuoteStatusComparator(); 
    
    @Override
    public Comparator getComparator(SortContext sortContext)
    {
        return STATUS_SORTER;
    }
}
