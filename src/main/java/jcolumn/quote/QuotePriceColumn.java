/*
 * Editable quote price column that hands rendering, editing, tooltips and value setting to a
 * PriceCellHandler made in init. Each call gets the handler through priceModelOf. The static
 * RfqMonitorColumn.refreshCount shapes most methods. At zero, ScannerPanel rows may show a size
 * label in place of the price, edits must pass canSetValue, and a comparator is built and cached.
 * Each init made while AppFlags.active is set raises that count.
 */
package jcolumn.quote;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;

import jclient.RowContext;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;
import jcolumn.model.CellHandler;
import jcolumn.model.PriceCellHandler;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

import scanner.ScannerPanel;

public class QuotePriceColumn extends QuoteColumn
{
    /**
     * Null until init runs, and not serialized.
     */
    private transient PriceCellHandler priceModel;
    
    public QuotePriceColumn()
    {
        super(114, 1197, ColumnTypes.QuoteType);
        m_alignment = 4;
        m_fg = Color.black;
        m_bg = Color.white;
    }

    @Override
    public void init(AppContext ctx, Layout layout, int index)
    {
        super.init(ctx, layout, 114);
        m_header = TagConstants.QUOTE_PRICE.getText();
        m_toolTip = Language.get("Quote_Price_Tip");
        
        priceModel = new PriceCellHandler( this);
        if (AppFlags.active)
        {
        	// The shared count raised here is read by every quote column in this package.
        	RfqMonitorColumn.refreshCount++;
        }
    }    
    
    @Override
    public void onRenderCell(ColumnTableModel table, Object row, Component cmp, boolean isSelected, boolean hasFocus)
    {
        // Base rendering runs first, so the handler's settings are applied last.
        super.onRenderCell(table, row, cmp, isSelected, hasFocus);   
        priceModelOf(row).configureRenderer( table, (RowContext)row, cmp, isSelected, hasFocus);   
    }
    
    @Override
    public void renderCell( RowContext row, boolean isSelected, Component cmp) {
        priceModelOf(row).applyState( ( RowContext)row, isSelected, cmp);   
    }
    
    @Override
    public boolean isEditable(ColumnTableModel dataModel, Object row)
    {
    	// The handler decides first; at count zero a ScannerPanel row stays editable only if it
    	// also shows its size.
    	final int flowState = RfqMonitorColumn.refreshCount;
    	boolean editable = priceModelOf(row).isEditable(dataModel, (RowContext)row);
    	if (editable && flowState == 0 && row instanceof ScannerPanel)
            editable = ((ScannerPanel)row).shouldShowSize();
    	
    	return editable;
    }
    
    @Override
    public TableCellEditor getEditor(ColumnTableModel table, Object row)
    {
        return priceModelOf(row).getCellEditor(table, (RowContext)row);
    }
    
    @Override
    public void onEditCell(ColumnTableModel dataModel, Object row, Component cmp, boolean isSelected)
    {
        priceModelOf(row).configureEditor(dataModel, (RowContext)row, cmp, isSelected);
    }
    
    @Override
    public final Object getValue(RowContext quote)
    {
        // With a nonzero count, the row object itself is returned as the value.
        if (RfqMonitorColumn.refreshCount != 0)
            return quote;
        // Some rows show their size label in place of the price
        if ((quote instanceof ScannerPanel) &&
            ( !((ScannerPanel)quote).shouldShowSize()) &&
             (((ScannerPanel)quote).isSizeVisible()))
            return ((ScannerPanel)quote).getSizeLabel();
        return priceModelOf(quote).getValue(quote);
    }
    
    @Override
    public void onValueSet(ColumnTableModel table, Object row, Object value)
    {
        Object handlerKey = value;
        // At zero, a rejected value is dropped before the handler is called and the row picks the
        // handler; otherwise the value picks it, which matters only for whether it is null.
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (!canSetValue(value, ( RowContext)row))
                return;
            handlerKey = row;
        }
    
        priceModelOf(handlerKey).setValue(table, (RowContext)row, value);
        ((RowContext)row).releaseFromTable();
    }
    
    @Override
    public String getTooltip(ColumnTableModel table, Object row, MouseEvent me)
    {
        return priceModelOf(row).getToolTip(table, (RowContext)row, me);
    }
    
    private CellHandler priceModelOf( final Object row) {
    
        // A non-null row, or any row once the count is nonzero, gets priceModel, which is still
        // null before init.
        return ( row == null && RfqMonitorColumn.refreshCount == 0) ?  CellHandler.NONE : priceModel;
    
    }
    
    @Override
    public Comparator getComparator(SortContext sortContext)
    {
        Comparator comparator = getCachedComparator();
        
        // At count zero the comparator is created at most once per column; with a nonzero count
        // the cached one, possibly null, is returned as is.
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (comparator == null)
            {
                setCachedComparator(new QuotePriceComparator(this));
            }
            comparator = getCachedComparator();
        }
        
        return comparator;
    }

    /**
     * Lets other classes in this package use the private handler lookup.
     */
    static CellHandler priceModelFor(QuotePriceColumn column, Object row)
    {
        return column.priceModelOf(row);
    }

}
