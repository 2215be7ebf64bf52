package trader.common.data.table;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;
import jclient.ClientListener;
import jclient.Order;
import jclient.RowContext;

import jcolumn.Column;
import jcolumn.Layout;

import pelbetec.selection.Context;
import pelbetec.selection.FilterTable;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.IContentProvider;
import belvalio.ProfilableTableSupport;

import jtable.basic.CellTable;
import jtable.basic.IColumn;
import jtable.basic.JtsTableHeader;
import jtable.inline.InlineModel;
import jtable.basic.LayoutOwner;
import jtable.row.BaseRowTable;

import jutils.StringUtils;

import trader.common.TraderException;
import trader.common.ui.JtsEditableTable;

/**
 * Table over a BaseRowTable model that keeps a column layout, a settings profile and an optional
 * column-configuration popup. It registers as a client listener on construction, and destroy() is
 * where that listener is removed.
 */
public class DataTable extends JtsEditableTable implements LayoutOwner, SelectionSource, TableModel2, ClientListener {
    /** The tables' branch switch that the row models read; 0 is the normal way. */
    public static int branchMode;


    public Layout columnLayout() {
        return m_layout;
    }

    public BaseRowTable dataTableModel() {
    	return (BaseRowTable) getModel();
    }
    
    public JComponent getComponent() {
        return this;
    }

    public void layout(Layout layout) {
    	this.m_layout = layout;
	}

	public void layoutUpdated() {
	}
	
    
    private DataTableColumnModel columnModel() {
    	return (DataTableColumnModel)getColumnModel();
    }

    /**
     * The table is built with a throwaway column model and gets the real one only after the header
     * is set. JTable.setColumnModel passes the model to the current header, so this order lets the
     * JtsTableHeader see the real columns.
     */
    public DataTable(IContentProvider contentProvider, Layout layout, String tabletag, BaseRowTable dataModel, TableColumnModel columnModel, int[] defaultWidths) {
        super(dataModel, new DefaultTableColumnModel());
        setTableHeader(new JtsTableHeader());
        setColumnModel(columnModel);
        m_support = new ProfilableTableSupport(this, contentProvider, tabletag, defaultWidths);
        m_layout = layout;
        dataModel.setInlineHost(createInlineModel());

        getTableHeader().setReorderingAllowed(false);

        AppContext.instance().listeners().add(this);

        // Only one row can be selected at a time, although the selection methods below work on
        // arrays.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * The form whose last argument is the table's style or kind (an OverlineStyle, TableStyle or
     * TableKind) instead of default column widths; the columns keep their own widths.
     */
    public DataTable(IContentProvider contentProvider, Layout layout, String tabletag, BaseRowTable dataModel, TableColumnModel columnModel, Object tableStyle) {
        this(contentProvider, layout, tabletag, dataModel, columnModel, (int[]) null);
    }

    public void addColumnConfigurePopup(JMenuItem popupItem, Context context, boolean showLayout, boolean showRowAction) {
        // The previous popup is unregistered first, so at most one column popup stays attached to
        // this table.
        if (m_layoutPopupAdapter != null) m_layoutPopupAdapter.unregister();
        m_layoutPopupAdapter = new ColumnConfigPopup(this, popupItem, context, showLayout, showRowAction);
    }

    public void addColumnConfigurePopup(JMenuItem popupItem, Context context) {
        addColumnConfigurePopup(popupItem, context, false, false);
    }

    @Override
	public void addNotify() {
		super.addNotify();
        // Only a DataTableColumnModel is told which table it belongs to; other column models are
        // left as they are.
        if( ! (getColumnModel() instanceof DataTableColumnModel) ) return;
        columnModel().setTable(this);
	}
	
	

	@Override
	public void removeNotify() {
		super.removeNotify();
	}

	@Override
    public void destroy(){
        //Unregister from basic client notifications
        AppContext.instance().listeners().remove(this);
        // Cleanup runs in order. An exception in one step skips the steps after it, and it is
        // logged rather than rethrown.
        super.destroy();
        try {
            columnModel().clear();
            dataTableModel().dispose();
            if(m_layoutPopupAdapter != null) m_layoutPopupAdapter.unregister();
        } catch (Exception e) {
            StringUtils.logException(e);
        }
    }

    /**
     * Return the RowContext that corresponds to the selected row.
     */
    public final RowContext getSelectedDataRow() {
        return (RowContext) getSelectedRowObject();
    }

    /**
     * @return true if this table has selected row
     */
    public boolean hasSelection() {
        // Only data rows count, so a selection made up only of non-data rows gives false.
        for(int i : getSelectedRows()){
            if(dataTableModel().isDataRow(i)) return true;
        }
        return false;
    }
    
    /**
     * Returns the objects corresponding to the selected rows in this table.
     */
    public final RowContext[] getSelectedDataRows() {
        return getSelectedDataRows(RowCollection.ACCEPT_ALL);
    }
    
    public final void setSelectedDataRows( RowContext[] rows ) {
    	getSelectionModel().clearSelection();
    	
    	for( int i = 0; i < rows.length; i++ ) {
    		// If a row is not in the model, or is not a data row, it is skipped and not selected.
    		final int col = dataTableModel().indexOf(rows[ i ] );
    		
    		if ( dataTableModel().isDataRow( col ) )
    			getSelectionModel().addSelectionInterval( col, col);
    	}
    }
    

    /**
     * Returns the objects corresponding to the selected rows in this table, but only
     * if the selected rows qualify according to the given filter. If the filter denies any
     * selected row, then an empty array is returned (this prevents partial selections).
     */
    public RowContext[] getSelectedDataRows(RowMatcher filter) {
        final int[] selectedIndicies = getSelectedRows();
        final List<RowContext> selection = new ArrayList<RowContext>();
        
        // Selected rows that are not data rows are skipped and never cause rejection. The first
        // row the filter refuses empties the whole result.
        for(int i = 0; i<selectedIndicies.length; i++) {
            if(!dataTableModel().isDataRow(selectedIndicies[i])) continue;

            RowContext item = (RowContext) dataTableModel().getRowAt(selectedIndicies[i], getSelectedColumnModelIndex());
            if (filter.accept(item)) {
                selection.add(item);
            } else {
                selection.clear();
                break;
            }
        }

        return selection.toArray(new RowContext[ 0 ] );
    }

    /**
     * Return the model index for the column that is currently selected by the user; or for the first column if none is selected.
     */
    protected int getSelectedColumnModelIndex() {
        int col = getSelectedColumn();
        // When no column is selected, getSelectedColumn gives -1, so view column 0 is used
        // instead.
        col = columnExists(col) ? col : 0;
        return convertColumnIndexToModel(col);
    }

    /**
     * Returns true if the specified index is a valid view column index
     *
     * @param index
     * @return
     */
    private boolean columnExists(int index) {
        if (index < 0) return false;
        if (index >= getColumnCount()) return false;
        return true;
    }

    public Selection[] getSelections(SelectionProvider tickerProvider) {
        final RowContext[] tickers = getSelectedDataRows();
        return FilterTable.toSelections(tickers, tickerProvider, this);
    }
    
    /* Simulates a click on the underlying column of the specified row. */
    public void simulateUserClickOnUnderlying(final int row) {
    	int col = findUnderlyingColumn();
    	// With no matching column, a warning is logged and no click is simulated.
    	if ( col == -1 ) {
    		StringUtils.logWarning("column collection don't have underlying column");
    		return;
    	}
    	
    	simulateDefaultClick( row, convertColumnIndexToView( col ) );
    	
    }
    
    
    /* Returns the first column found for the underlying column ids, or -1. */
    public int findUnderlyingColumn() {
    	// The model indexes are tried in this fixed order, and the first one present in the column
    	// model wins.
    	int col = columnModel().indexOfModelIndex( 0 );
    	if ( col == -1 ) col = columnModel().indexOfModelIndex( 3000 );
    	if ( col == -1 ) col = columnModel().indexOfModelIndex( 99 );
    	if ( col == -1 ) col = columnModel().indexOfModelIndex( 3004 );
    	
    	return col;
    }
    
    
    public void onFontChanged(Font tableFont, Font tickerFont) {
		setFont(tableFont);
		dataTableModel().setFont(tickerFont);
	}

	public String tableName() {
        return m_support.getTableName();
    }

    public int[] defaultColumnWidths() {
        return m_support.getDefaultColumnWidths();
    }

    /**
     * Both scraping and applying settings delegate to the same syncSettings call.
     */
    public final void scrapeSettings() {
        m_support.syncSettings();
    }
    
    public void applySettings() {
        m_support.syncSettings();
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        //Default tooltip from users
        String tip = super.getToolTipText(event);
        // An explicit tooltip always takes precedence over the narrow-column fallback.
        if (tip != null) return tip;

        //Fall back to the cell value when the column is too narrow to show it.
        tip = getValueIfColumnTooNarrow(this, event);
        return tip;
    }

    /**
     * Returns the cell's text only when its string is wider than the cell. It returns null outside
     * a cell, for non-JLabel renderers, for rows of type 6, and when the text fits.
     */
    public static String getValueIfColumnTooNarrow(CellTable table, MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row == -1) return null;
        int col = table.columnAtPoint(e.getPoint());
        if (col == -1) return null;
        int modelCol = table.convertColumnIndexToModel(col);
        TableCellRenderer renderer = table.getCellRenderer(row, col);

        //Create a JLabel tool tip.
        String tip = null;
        // The renderer label is reused to measure the text, so its text is overwritten as a side
        // effect.
        if (!(renderer instanceof JLabel)) return null;
        JLabel label = (JLabel) renderer;

        //This object is the header/metadata column, not the object that created the row.
        Object metaObj = table.rowModel().columnAt(modelCol, row);
        if (metaObj != null) {
            Object valueObj = table.rowModel().valueAt(row, modelCol);
            if (valueObj instanceof RowContext) {
                //total rows get no tooltip
                boolean isTotalRow = ((RowContext) valueObj).getRowType() == 6;
                if (isTotalRow) return null;

                if (metaObj instanceof Column) {
                    Object value = ((Column) metaObj).getValue((RowContext) valueObj);
                    // Only String column values produce a tooltip; other values leave the text
                    // null.
                    if (value instanceof String) {
                        tip = (String) value;
                    }
                }
            }
        }

        label.setText(tip);
        //finally, see if the tool tip text is completely visible within the column width.
        int colViewIndex = col;
        Rectangle cellRectangle = table.getCellRect(row, colViewIndex, false);
        // A width equal to the preferred width counts as fully visible.
        if (cellRectangle.width >= label.getPreferredSize().width) return null;
        return label.getText();
    }

    /** The column under the mouse; null when the event hits no column. */
    public IColumn columnAt(MouseEvent e) {
        int col = columnAtPoint(e.getPoint());
        if (col < 0) return null;
        return rowModel().columnAt(convertColumnIndexToModel(col), rowAtPoint(e.getPoint()));
    }

    public IColumn columnForEvent(MouseEvent e) {
        return columnAt(e);
    }

    /** The table's mode flag (QuoteTable starts in its DEFAULT_FLAG). */
    public int getMode() {
        return m_mode;
    }

    public void setMode(int mode) {
        m_mode = mode;
    }

    /** Sends the orders of the table's rows that are not transmitted yet; one that cannot go is logged. */
    public void transmit() {
        BaseRowTable model = dataTableModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            Order order = model.getRow(i).getOrder();
            if (order == null || order.isTransmitted()) continue;
            try {
                AppContext.getInstance().getOrderService().transmit(order);
            } catch (TraderException e) {
                StringUtils.logWarning(e.getMessage());
            }
        }
    }

    /** Shows the rows again from their current values. */
    public void reload() {
        dataTableModel().fireTableDataChanged();
    }

    /* Fields */
    private int m_mode;
    private Layout m_layout;
    private ColumnConfigPopup m_layoutPopupAdapter = null;
    private final ProfilableTableSupport m_support;

    /** The table asks its scroll pane for room for that many rows. */
    public void setPreferredRows(int rows) {
        java.awt.Dimension size = getPreferredScrollableViewportSize();
        setPreferredScrollableViewportSize(new java.awt.Dimension(size.width, rows * getRowHeight()));
    }

    /** The rectangle of the whole row, across all its columns. */
    public java.awt.Rectangle rowRect(int row) {
        java.awt.Rectangle rect = getCellRect(row, 0, true);
        if (getColumnCount() > 1)
            rect = rect.union(getCellRect(row, getColumnCount() - 1, true));
        return rect;
    }

    /** The table's row model. */
    public BaseRowTable tableModel() {
        return dataTableModel();
    }

    /**
     * Mouse releases go through forwardMouseReleased, so a subclass can take a popup trigger first; so does a
     * popup trigger that is a press (the platform decides which one is the trigger).
     */
    @Override
    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_RELEASED || e.isPopupTrigger())
            forwardMouseReleased(e);
        else
            super.processMouseEvent(e);
    }

    /** The table's own handling of a mouse release. */
    public void forwardMouseReleased(MouseEvent e) {
        super.processMouseEvent(e);
    }

    /** The inline editors of the rows; the row model keeps it, where its renderers look up an open editor. */
    protected InlineModel createInlineModel() {
        return new InlineModel();
    }

    private int visibleRows;

    /** How many rows the table's pane shows. */
    public int getVisibleRows() {
        return visibleRows;
    }

    public void setVisibleRows(int visibleRows) {
        this.visibleRows = visibleRows;
    }

    private int options;

    /** The table's option flags (the order table sets 3). */
    public void setOptions(int options) {
        this.options = options;
    }
}
