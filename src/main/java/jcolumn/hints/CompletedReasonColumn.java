/*
 * Shows the status text of a closed order whose status is not empty, and null for any other row.
 * The static appliesTo test is shared with getValue, and the accessor constructor sets how the
 * row's order is found.
 */
package jcolumn.hints;

import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;
import jcolumn.model.OrderAccessor;

import ji18n.Language;

import jutils.StringUtils;

/** The status column's part that shows why a closed order ended: its status text (a reject's reason). */
public class CompletedReasonColumn extends NonEditableOrderColumn {
    public CompletedReasonColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Completed_reason");
    }

    public CompletedReasonColumn(OrderAccessor accessor) {
        this();
        setOrderAccessor(accessor);
    }

    public static boolean appliesTo(Order order) {
        // An order with no state is not treated as closed, so it shows no reason.
        return order.getState() != null && order.getState().isClosed() && StringUtils.isNotEmpty(order.status());
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return order != null && appliesTo(order) ? order.status() : null;
    }
}
