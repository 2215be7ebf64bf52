package jcolumn.hints;

import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of a scale order that no longer resets itself: a frozen scale order. */
public class DisableAutoResetColumn extends NonEditableOrderColumn {
    public static final DisableAutoResetColumn INSTANCE = new DisableAutoResetColumn();

    private DisableAutoResetColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Disable_auto_reset");
    }

    public static boolean appliesTo(Order order) {
        return order.isScaleOrder() && order.isFrozen();
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return order != null && appliesTo(order) ? Language.get("Disable_auto_reset") : null;
    }
}
