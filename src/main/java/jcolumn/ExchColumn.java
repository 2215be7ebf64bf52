/*
 * Shows the exchange of a row's contract, with an optional prefix, and a smart-routing icon when
 * the exchange is SMART. Both the editor label and the shared text renderer go through updateIcon,
 * which clears the icon unless isExchangeShown finds exchange details to show; the same check
 * decides whether a tooltip is offered. A click makes the Swing tooltip appear at once, and
 * sorting uses a dedicated exchange comparator.
 */
package jcolumn;

import norrivio.attribs.holder.ExchangeHolder;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.CellColoringSource;
import jclient.CellEditorHost;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.sort.SortComparator;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

import jutils.StringUtils;

import trader.common.od.SmartRoutingIcon;
import trader.common.tag.TagConstants;

class ExchColumn extends SharedTickerColumn {

    ExchColumn() {
        super(1, 1020);
        // Overrides the constructor's width setting, giving a default width of 75.
        setWidth(100 - 25);
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object data) {
        return ((CellColoringSource) data).getUnderlyingColoring();
    }

    @Override
    public void init(AppContext ctx, Layout layout, int index) {
        // Always passes 1, whatever index the caller passes.
        super.init(ctx, layout, 1);
        m_header = Language.get("Exchange");
        m_toolTip = Language.get("Column_Tip_3");
    }

    @Override
    public final Object getValue(RowContext row) {
        return getExchangeName(row);
    }
    
    private static String getExchangeName( DataRow row ) {
       Contract2 c = contractOf(row);
       if( c == null ) return null;
       String exchange =  c.getExchange();
       // When the contract has a prefix and the exchange is not empty, the prefix tag's text built
       // with ":" is put in front of the exchange.
       if( StringUtils.isNotEmpty(exchange)
       && c.hasExchangePrefix()) {
	        exchange=TagConstants.EXCHANGE_PREFIX.getTextWith(":")
            + exchange;
	        
	   }
       return exchange;
    }
    
    @Override
    public void prepareEditor(CellEditorHost cell, Component comp) {
        // The label is installed first, so that updateIcon finds a JLabel to decorate.
        cell.installLabel(comp);
        updateIcon(comp, cell);
    }

    @Override
    public int getSortOrder() {
        return 3010;
    }

    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return TextRenderer.DEFAULT;
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object data,
        Component comp, boolean selected, boolean focus) {
        super.onRenderCell(model, data, comp, selected, focus);
        // Acts only when the component being drawn is the shared text renderer itself, so icon
        // changes apply only to that renderer.
        if( comp != getRenderer( model )) return;
        updateIcon(comp, data);
    }

    private void updateIcon(Component comp, Object data) {
        // The renderer label is reused from cell to cell, so every path that does not show the
        // SMART icon clears the icon explicitly.
        if( !(comp instanceof JLabel )) return;
        JLabel label = (JLabel) comp;
        if( !(data instanceof DataRow )) {
            label.setIcon(null);
            return;
        }
        if( ((DataRow)data).isEmptyRow()) {
            label.setIcon( null);
            return;
        }
        if( !isExchangeShown(data)) {
            label.setIcon( null);
            return;
            
        }
        if( contractOf((DataRow)data) != null 
        && "SMART".equals( contractOf((DataRow)data).getExchange())) {
            label.setIcon(SmartRoutingIcon.get());
            // The text sits left of the icon.
            label.setHorizontalTextPosition( SwingConstants.LEFT);
        }
        else {
            label.setIcon( null);
        }
  
    }
        
    @Override
    public String getTooltip(ColumnTableModel model, Object data, MouseEvent e) {
        DataRow row = (DataRow) data;
        // A tooltip is offered only when isExchangeShown accepts the row.
        return isExchangeShown( data) ? ExchangeHolder.getTooltip( contractOf(row) ) : null;
    }
    
    private static boolean isExchangeShown(Object data) {
        DataRow row = (DataRow) data;
        // The checks stop at the first failure: an empty row, a contract that hides its exchange,
        // no exchange info, no details object, and finally whether the holder reports details.
        if( row.isEmptyRow()) return false;
        if( Contract2.hidesExchange(contractOf(row))) return false;
        if( !contractOf(row).hasExchangeInfo()) return false;
        if( contractOf(row).getExchangeDetails() == null) return false;
        return ExchangeHolder.hasDetails( contractOf(row)) ? true : false; 
    }
    

    
    @Override
    public void onMouseClicked(ColumnTableModel model, Object data,
        MouseEvent e) {
        // Nicht schön weil es auf privaten Interna des ToolTipManager beruht
        try {
            // Sets the tooltip manager's private showImmediately flag through reflection and then
            // replays the click as a mouse move, so the tooltip appears without the usual delay.
            // Any failure, such as the field not existing, is logged and the click has no other
            // effect.
            Field f = ToolTipManager.sharedInstance().getClass().
                getDeclaredField("showImmediately");
            f.setAccessible(true);
            f.set(ToolTipManager.sharedInstance(), Boolean.TRUE);
            // jetzt triggern
            ToolTipManager.sharedInstance().mouseMoved(e);
        } catch (Exception ex) {
            StringUtils.logError(ex);
        }
    }
    
    @Override
    public Comparator getComparator( SortContext ctx ) {
        return exchangeComparator;
    }
    
    /**
     * Package-level access to the same exchange text the cell shows, prefix included.
     */
    static String getExchangeText( DataRow row ) {
        return getExchangeName(row);
    }

    
    private static final SortComparator exchangeComparator = new ExchangeComparator();

}
