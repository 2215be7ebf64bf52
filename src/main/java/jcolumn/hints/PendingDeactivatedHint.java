/*
 * One shared column whose value is the localized "Pending_deactivated" text for any row with an
 * order, and null otherwise. It tests no order state itself, so it shows on every row that has an
 * order.
 */
package jcolumn.hints;

import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of an order whose deactivation is pending. */
public class PendingDeactivatedHint extends NonEditableOrderColumn {
    public static final PendingDeactivatedHint INSTANCE = new PendingDeactivatedHint();

    private PendingDeactivatedHint() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Pending_deactivated");
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : Language.get("Pending_deactivated");
    }
}
