package jcolumn;

import java.awt.Component;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

import jmarketrules.SizeValues;
import jtable.basic.ColumnTableModel;
import veldaren.FormattedField;
import veldaren.JTSCellEditor;
import veldaren.ScaledDecimalFormat;
import jutils.StringUtils;
import trader.order.OrderMessages;

/**
 * Quantity column for FX orders.
 *
 */
class FxQuantityColumn extends OrderColumn {

    /**
     * Receives quantities for non-FX orders; created in initialize, so setQuantity needs
     * initialize to have run first.
     */
    private transient jcolumn.model.QuantityColumnModel quantityHandler;

    /**
     * The single editor field shared by all rows; configureEditor sets it up again for each row
     * before editing.
     */
    private transient FormattedField quantityEditor;

    FxQuantityColumn() {
        // Passes the same column id that initialize hands to the superclass.
        super(3181, BuildFlags.FX_ORDERS);
        m_alignment = 4;
        m_width = 40;
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        // Passes the fixed id 3181 rather than viewId, so this column always uses its own id.
        super.init( context, parent, 3181);
        m_header = Language.get( "Quantity");
        m_toolTip = Language.get( "Column_Tip_23");

        // Created here and not in the constructor because the field is transient.
        quantityEditor = new FormattedField( new ScaledDecimalFormat() );
        this.m_cellEditor = new JTSCellEditor( quantityEditor );

        // The column passes itself as both arguments of the handler.
        this.quantityHandler =
                new OrderQuantityHandler( this, this);
    }

    @Override
    public boolean isRequired() {
        // This column is always required in the layout.
        return true;
    }

    /**
     * Check if a cell is currently editable based on the attributes
     * of the rows order.
     * @param tableModel the table model
     * @param row the table's row for the order
     * @return true if the cell is currently editable for this row
     */
    @Override
    public boolean isEditable( ColumnTableModel tableModel, Object row) {
        // Can't be editable if there is no order for this row
        Order order = ( (RowContext) row).getOrder();
        // Each check below returns false for its case, so a row is editable only when every check
        // passes.
        if ( order == null) {
            return false;
        }
        // Can't be editable if there is no contract for this order
        if ( order.getContract() == null) {
            return false;
        }
        if ( order.isReadOnly() ) {
            return false;
        }

        // Basket leg orders are not editable here
        if ( order instanceof jbasket.BasketLegOrder ) {
            return false;
        }

        // A locked quantity or a locked order state both block editing, whatever the other
        // attributes are.
        if ( order.isQuantityLocked() ) return false;
        if ( order.getState().isLocked() ) return false;
        
        return true;
    }

    /**
     * Configure the default editor with the order quantity.
     * @param tableModel the table model
     * @param row the table's row for the order
     */
    @Override
    public void onEditCell(ColumnTableModel tableModel,Object row,Component component,boolean forEditing) {
        // Assumes every row in this column is an FxOrderRow; any other row type throws
        // ClassCastException.
        feature.fx.order.FxOrderRow fxRow = (feature.fx.order.FxOrderRow) row;
        Order order = fxRow.getOrder();
        // Builds the FX unit from the order and the row's FX context, then lets it configure the
        // shared editor.
        feature.fx.order.FxOrderUnit fxOrderUnit = feature.fx.order.FxOrderUnit.of(order, fxRow.getFxContext());
        fxOrderUnit.configure(order, quantityEditor);
    }

    /**
     * Get the column's value from the order.
     * @param row the table's row for the order
     * @return the quantity of the order or null if null order
     */
    @Override
    public final Object getValue( RowContext row) {
        Order order = row.getOrder();
        if ( order == null) {
            StringUtils.err( "null order for [" + row + "]");
            return null;
        }
        // Refreshes the order so the displayed quantity is current.
        order.refresh();

        // FX orders take the quantity from their FX unit
        if ( feature.fx.order.FxOrderChecks.isFxOrder(order) ) {
            feature.fx.order.FxOrderRow fxRow = (feature.fx.order.FxOrderRow) row;
            feature.fx.order.FxOrderUnit fxOrderUnit = feature.fx.order.FxOrderUnit.of(order, fxRow.getFxContext());
            return fxOrderUnit.getDisplayQuantity();
        }
        // Non-FX orders show their plain order quantity.
        return SizeValues.valueOf(order.getQuantity());
    }

    /**
     * Update the quantity of the order; non-FX orders are handed to the quantity model.
     * @param tableModel the table model
     * @param row the table's row for the order
     * @param value the quantity to set the order to
     */
    public void onValueSet(ColumnTableModel tableModel,Object row,Object value) {
        feature.fx.order.FxOrderRow fxRow = (feature.fx.order.FxOrderRow) row;
        Order order = fxRow.getOrder();
        // The cast runs for every order, so value must be a String or null even when the order is
        // not FX.
        String option = (String) value;
        // Delegate non-FX orders to the quantity model
        if ( !feature.fx.order.FxOrderChecks.isFxOrder(order))  {
            quantityHandler.setValue(tableModel, fxRow, value);
            return;
        }       
        feature.fx.order.FxOrderUnit fxOrderUnit = feature.fx.order.FxOrderUnit.of(order, fxRow.getFxContext());
        // withQuantity returns a unit that is then used, so the original unit is never changed.
        fxOrderUnit = fxOrderUnit.withQuantity(option, fxRow.getFxContext());
        // Zero or negative amounts are reported and not applied, so the order keeps its old
        // quantity.
        if (fxOrderUnit.getAmount() <= 0) {
            reportError(fxRow, OrderMessages.quantityError( order.getContract(), fxOrderUnit.getAmount()));
            return;
        }
        // Reached only with a positive amount.
        fxOrderUnit.applyTo(order);
        }

    @Override
    public FeatureRule getFeatureRule() {
        return FeatureCatalog.FxTrader;
    }
    
}
