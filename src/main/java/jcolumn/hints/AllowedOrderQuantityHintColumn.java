/*
 * Marks an order whose size is not allowed. One shared column shows the localized
 * "Allowed_order_quantity" text for such orders and nothing otherwise, and the static appliesTo
 * lets callers test an order without a row.
 */
package jcolumn.hints;

import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of an order whose size is not allowed. */
public class AllowedOrderQuantityHintColumn extends NonEditableOrderColumn {
    public static final AllowedOrderQuantityHintColumn INSTANCE = new AllowedOrderQuantityHintColumn();

    private AllowedOrderQuantityHintColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Allowed_order_quantity");
    }

    public static boolean appliesTo(Order order) {
        return order.isNotAllowed();
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        // Null when the row has no order, so appliesTo is never called with null.
        return order != null && appliesTo(order) ? Language.get("Allowed_order_quantity") : null;
    }
}
