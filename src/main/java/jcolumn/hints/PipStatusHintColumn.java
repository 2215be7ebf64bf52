package jcolumn.hints;

import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of an order's account status, which its rule shows on an order with an account. */
public class PipStatusHintColumn extends NonEditableOrderColumn {
    public static final PipStatusHintColumn INSTANCE = new PipStatusHintColumn();

    private PipStatusHintColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Pip_status");
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : Language.get("Pip_status");
    }
}
