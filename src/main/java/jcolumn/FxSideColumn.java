package jcolumn;

import java.awt.event.MouseEvent;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jutils.StringUtils;

/**
 * Side column for FX orders.
 *
 */
class FxSideColumn extends NonEditableOrderColumn {

    FxSideColumn() {
        // Passes the same column id that initialize hands to the superclass.
        super(3179, BuildFlags.FX_ORDERS);
        m_alignment = 4;
        m_width = 40;
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        // Passes the fixed id 3179 rather than viewId.
        super.init( context, parent, 3179);
        this.m_header = Language.get( "Action");
        this.m_toolTip = Language.get( "Column_Tip_22");
    }

    /**
     * Return the side from the order of provided row
     * @param row the table's row for the order
     * @return the side of the order, or null for non-FX orders
     */
    @Override
    public final Object getValue( RowContext row) {
        Order order = row.getOrder();
        if ( order == null) {
            StringUtils.err( "null order for [" + row + "]");
            return null;
        }
        // get action from fx parts values
        if ( !feature.fx.order.FxOrderChecks.isFxOrder(order) )
            return null;
        // Only FX orders reach this point, so the side always comes from the FX unit.
        feature.fx.order.FxOrderRow fxRow = (feature.fx.order.FxOrderRow) row;
        feature.fx.order.FxOrderUnit fxOrderUnit = feature.fx.order.FxOrderUnit.of(order, fxRow.getFxContext());
        return fxOrderUnit.getSide();
    }

    @Override
    public FeatureRule getFeatureRule() {
        return FeatureCatalog.FxTrader;
    }

    /**
     * Return the tooltip for non-FX orders; FX orders have none.
     * @param tableModel the table model
     * @param row the table's row for the order
     * @param mouseEvent the mouse over the cell event
     * @return the tooltip text, or null for FX orders
     */
    @Override
    public String getTooltip(ColumnTableModel tableModel,Object row,MouseEvent mouseEvent) {
        // The order may be null here and is passed on as it is.
        Order order = ( (RowContext) row).getOrder();
        // FX orders have no tooltip
        if( feature.fx.order.FxOrderChecks.isFxOrder(order)) return null;
        // Only non-FX orders get a tooltip, taken from FxCellText.
        return feature.fx.cell.FxCellText.getTooltip(order);
    }
    
}
