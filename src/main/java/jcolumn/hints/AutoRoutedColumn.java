package jcolumn.hints;

import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of an order that the server routes by itself. */
public class AutoRoutedColumn extends NonEditableOrderColumn {
    public static final AutoRoutedColumn INSTANCE = new AutoRoutedColumn();

    private AutoRoutedColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Auto_routed");
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : Language.get("Auto_routed");
    }
}
