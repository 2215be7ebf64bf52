/*
 * Abstract column whose cells show and edit a row's underlying symbol through a text field, with
 * an icon renderer supplied by the subclass. Mouse events are split by whether they hit the icon:
 * clicks on the icon open the row's named default editor and show its tooltip, while presses
 * elsewhere take the normal editing path. Editing is allowed only in a layout table model whose
 * underlying model accepts the row, and a committed value is checked before it goes to that
 * underlying model. Static helpers build a row's display name, decide whether an order can be
 * placed from a row, and compare numeric strings.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.CellColoringSource;
import jclient.CellEditorHost;
import jclient.DataRow;

import jcolumn.sort.SortContext;
import jcolumn.sort.SortSupport;

import jfix.SymbolValidator;

import belvalio.NamedDefaultKey;
import belvalio.OrderDefault;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.MiscCellEditor;
import jtable.layout.LayoutTableModel;
import jtable.row.BaseRowTable;

import feature.namedef.NamedDefaults;
import feature.selector.FeatureCatalog;

import portfolio.PortfolioHost;

import jutils.StringUtils;

import trader.common.data.table.UnderlyingModel;
import trader.common.tag.TagConstants;

/**
 * Editable field for the underlying. 
 * The icon of the renderer opens the named default of the row.
 */
public abstract class EditableUnderlyingColumn extends SharedTickerColumn {

    protected static final boolean editableDefault = false;
    public static final boolean defaultVisible = true;
    
    /**
     * Subclasses supply this renderer. It draws the cells and also serves for hit-testing the icon
     * in tooltip and mouse handling.
     */
    public abstract RightIconBaseRenderer getIconRenderer();

    @Override
    public Comparator getComparator( SortContext ctx ) {
        return comparator;
    }
    
    public EditableUnderlyingColumn( int id, int width) {
        super( id, width );
    }
    
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object data) {
        return ((CellColoringSource) data).getUnderlyingColoring();
    }

    @Override
    public void init(AppContext ctx, Layout layout, int id) {
        super.init(ctx, layout, id);
        // The text field gets mouse and focus handlers bound to this column and is then wrapped in
        // the cell editor. Removing the drop target turns off drag-and-drop onto the editor
        // component.
        final trader.common.document.FilterableInput editor = new UnderlyingField(this, new trader.common.document.InputFilter(0, false));  
        editor.addMouseListener(new EditorMouseAdapter(this, editor));
        editor.addFocusListener(new UnderlyingFocusHandler(this, editor));
        final MiscCellEditor cellEditor = new MiscCellEditor(editor);
        cellEditor.getComponent().setDropTarget(null);
        m_cellEditor = cellEditor;
        
    }
    
    @Override
    public String getTooltip(ColumnTableModel model, Object data, MouseEvent e) {
        // Only the icon area has a tooltip, and it names the row's named default key.
        if( getIconRenderer().inRenderIcon(model, data, e)) {
            
            DataRow row = (DataRow) data;
            NamedDefaultKey namedef = NamedDefaults.getKey( row);
            return TagConstants.NAMED_DEFAULT_TIP.format(
                    new String[] {namedef.toString()} 
            );
        }
        else
            return null;
    }

    @Override
    public void onMousePressed(ColumnTableModel model, Object data, MouseEvent e) {
        // Presses on the icon are left to onMouseClicked, and rows without a contract cannot start
        // an edit.
        if( getIconRenderer().inRenderIcon( model, data, e)) return;
        DataRow row = (DataRow) data;
        if( row.getContract() == null ) return;
        super.onMousePressed(model, data, e);
    }

    @Override
    public void onMouseClicked(ColumnTableModel model, Object data, MouseEvent e) {
        // The reverse of onMousePressed: only a click on the icon of a row that has a contract
        // opens the named default editor.
        if( !getIconRenderer().inRenderIcon( model, data, e)) return;
        DataRow row = (DataRow) data;
        if( row.getContract() == null) return;
        NamedDefaults.openEditor(row);
    }
    
    
    @Override
    public boolean isEditable( ColumnTableModel model, Object source) {
        // A portfolio host whose portfolio is not editable vetoes editing first. After that, the
        // model must be a LayoutTableModel with an underlying model that accepts this row.
        if( model instanceof PortfolioHost) {
            if( !((PortfolioHost)model).getPortfolio().isEditable()) return false;
        }
        if( !(model instanceof LayoutTableModel)) return false;
        UnderlyingModel underlyingModel = ((LayoutTableModel)model).getUnderlyingModel();
        if( underlyingModel == null) return false;
        if( !((LayoutTableModel)model).getUnderlyingModel().accepts(
              (DataRow) source     
        ))
            return false;
        return true;
    }
    
    @Override
    public void onEditCell(  ColumnTableModel model, Object data, Component editor, boolean isSelected) {
        JTextField field = (JTextField) editor;
        // The field starts empty instead of showing the current underlying.
        field.setText(null);
    }


    @Override
    public final void onValueSet(ColumnTableModel model, Object source, Object value) {

        // Blank values and values of 32 or more characters are dropped silently. Values with
        // illegal characters show an error dialog, and only the rest reach the underlying model.
        // The cast to LayoutTableModel relies on isEditable having accepted the model.
        String val = StringUtils.asString( value).trim();
        
        if( !StringUtils.isNotEmpty(val)) return;
        if( val.length() >= 32) return;
        // illegal characters
        if( SymbolValidator.hasIllegalChars(val)) {
            jutils.StringUtils.showError(
                getAppContext().getFrame(),
                TagConstants.ILLEGAL_CHARACTERS.format(
                    new String[] {val}
                ));
            return;
        }
        
        UnderlyingModel underlyingModel = ((LayoutTableModel)model).getUnderlyingModel();
        underlyingModel.setUnderlying( val, (DataRow) source);
        
    }
    
    @Override
    public void prepareEditor( CellEditorHost editor, Component c) {
        editor.installTextEditor( c);
    }
    
    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return getIconRenderer();
    }
    
    static boolean canPlaceOrder( ColumnTableModel model, DataRow row, int columnIndex ) {
        // Needs the presets feature. It then finds the layout column with id 0, or id 99 when the
        // layout lacks it, and a negative index is replaced by the model's row index for the row.
        // The row must be live and tradable and the cell must exist; the result is then whether
        // the row's named default has an active order default.
        if( !AppContext.getInstance().getFeatures().isEnabled( FeatureCatalog.Presets )) return false;
        if( columnIndex < 0 ) columnIndex = model.getRowIndex( row); 
        int colIdx = ((BaseRowTable)model).getLayout().indexOfId( 0);
        if( colIdx == -1 ) {
            colIdx = ((BaseRowTable)model).getLayout().indexOfId( 99);
        }
        IColumn col = model.getColumnAt( colIdx, columnIndex );
        if( !(row.isLive()
        && row.canTrade()
        && col != null))
            return false;
        NamedDefaultKey key = NamedDefaults.getKey( row );
        if( key == null) return false;
        OrderDefault orderDefault = key.getOrderDefault();
        if( orderDefault == null) return false;
        return orderDefault.isActive();
    }
    
    public static String getDisplayName( DataRow row, boolean longName ) {
        // A custom name wins, and without a contract the snapshot symbol (or null) is used.
        // Otherwise the long name or symbol gets suffixes: e.g. symbol XYZ on an IB row, for a
        // derivative with a valid underlying symbol, gives "XYZ(IB) w/i", and a page row then
        // appends "/" plus the page name.
        if( row.hasCustomName()) return row.getCustomName();
        if( row.getContract() == null ) return row.getSnapshot() == null ? null : row.getSnapshot().getSymbol();
        String name = longName ? row.getContract().longName() : row.getContract().getSymbol();
        if( row.isIbRow()) name+= "(IB)";
        if( row.getContract().getType().isDerivative()) {
            if( row.getContract().getUnderlyingSymbol() != null
                && jutils.Symbols.isValid( row.getContract().getUnderlyingSymbol() )) {
                name += " w/i";
            }
        }
        if( row.isPageRow() ) name+= "/" + ((jclient.page.PageRow) row).getPage().getName();
        if( row.hasCustomName()) return row.getCustomName(); 
        return name;
    }
    
    /** Compares two strings numerically. Returns Integer.MAX_VALUE if neither is numeric; a numeric string sorts before a non-numeric one. */
    public static int compareNumericStrings( String a, String b) {
        // Empty or unparsable strings leave their flag false. E.g. "2" vs "abc" gives -1, "abc" vs
        // "2" gives 1, and "x" vs "y" gives Integer.MAX_VALUE, a marker that callers can test for
        // before falling back to another comparison.
        boolean aok = false;
        boolean bok = false;
        double va = 0, vb = 0;
        if( StringUtils.isNotEmpty( a))
            try {
                va = Double.parseDouble( a);
                aok = true;
            } catch (NumberFormatException x){
                
            }
        if( StringUtils.isNotEmpty( b))
            try {
                vb = Double.parseDouble( b);
                bok = true;
            } catch (NumberFormatException x){}
        if( aok) {
            if( bok)
                return SortSupport.compareDoubles( va, vb, true);
            return -1;
        } 
        if( bok )
            return 1;
        return Integer.MAX_VALUE;
    }
    
    /**
     * Static instance returned for every sort context.
     */
    public static final Comparator comparator = new UnderlyingComparator();

}
