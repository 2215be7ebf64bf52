package jcolumn.hints;

import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of native penny fees, which its rule shows on a queued order. */
public class NativePennyHintColumn extends NonEditableOrderColumn {
    public static final NativePennyHintColumn INSTANCE = new NativePennyHintColumn();

    private NativePennyHintColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Native_penny_fees");
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : Language.get("Native_penny_fees");
    }
}
