/*
 * Converts an FX order's quantity into lots for the row's section and returns it as text; it
 * returns null when the row has no converter or the lot count is zero.
 */
package jcolumn.model;

import feature.fx.order.FxOrderRow;
import feature.fx.order.SizeConverter;

import jclient.RowContext;

class InvertedFormatter extends SideFormatter {

    InvertedFormatter(String name) {
        super(name);
    }

    @Override
    public String format(RowContext row, OrderAccessor accessor) {
        // SideFormatter.forOrder picks this formatter only for FxOrderRow rows, which this cast
        // relies on.
        FxOrderRow orderRow = (FxOrderRow) row;
        SizeConverter prop = orderRow.getSizeConverter();
        if (prop == null)
            return null;

        int value = prop.toLots(orderRow.getSection(), accessor.getOrder(orderRow).getQuantity());
        if (value == 0)
            return null;
        return Integer.toString(value);
    }

}
