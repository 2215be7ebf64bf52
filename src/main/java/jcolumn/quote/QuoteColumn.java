/*
 * Abstract base for quote columns. It resolves a row to its quote order, keeps a comparator cache
 * for subclasses, reports edit messages through StringUtils.showError and exposes the editor's
 * component. Columns built on it are required. The static RfqMonitorColumn.refreshCount decides
 * whether toQuote checks the row's type.
 */
package jcolumn.quote;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;

import jcolumn.TickerColumn;
import jcolumn.model.OrderAccessor;
import jcolumn.MenuEntry;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import scanner.ScannerPanel;

public abstract class QuoteColumn extends TickerColumn implements OrderAccessor
{
    /**
     * Transient, so it is not serialized and is null after deserialization until a subclass sets
     * it again.
     */
    private transient Comparator comparator;
    
    protected void setCachedComparator(Comparator cmp)
    {
        comparator = cmp;
    }
    
    protected Comparator getCachedComparator()
    {
        return comparator;
    }
    
    @Override
    public boolean isRequired()
    {
        return true;
    }

    public QuoteColumn(int id, int key, MenuEntry entry)
    {
        super(id, key, entry);
    }
    
    public Order getOrder(RowContext rowContext) {
        return toQuote(rowContext); 
    }    
    
    protected static Order toQuote( RowContext rowContext)
    {
        // At count zero, a row that is not a ScannerPanel gives null; otherwise the row is cast
        // and its quote model returned.
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (!(rowContext instanceof ScannerPanel))
            {
                return null;
            }
        }
        
        return ((ScannerPanel)rowContext).getQuoteModel();
    }
    
    protected boolean canSetValue( final Object value, RowContext row)
    {
    	return super.checkValue( value, row, this);
    }

    /**
     * Reports a message about the named field of the row's quote.
     */
    public void writeField(RowContext row, String message, String fieldName)
    {
        // Prefixes the field name, so "Price" and "too low" become "Price: too low"; if either is
        // null, the message goes through unchanged.
        setField(row, message == null || fieldName == null ? message : fieldName + ": " + message);
    }

    /**
     * Shows the message of an edit of the row's quote; null clears nothing and shows nothing.
     */
    public void setField(RowContext row, String message)
    {
        if (message != null)
            StringUtils.showError(message);
    }

    public void refreshComponent(Component component)
    {
        applyDefaultColors(component);
        component.repaint();
    }

    public Component getEditorComponent(ColumnTableModel source, Object row)
    {
        TableCellEditor editor = getEditor(source, row);
        // Only a DefaultCellEditor exposes a component here; any other editor, or none, gives
        // null.
        return editor instanceof DefaultCellEditor ? ((DefaultCellEditor) editor).getComponent() : null;
    }
}
