package jcolumn.hints;

import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

/** The status column's mark of an order's alert: one instance for each kind of alert the order has. */
public class AlertHintColumn extends NonEditableOrderColumn {
    public static final AlertHintColumn CANCEL_ALERT = new AlertHintColumn("Cancel_alert");
    public static final AlertHintColumn REPLACE_ALERT = new AlertHintColumn("Replace_alert");
    public static final AlertHintColumn OPEN_ALERT = new AlertHintColumn("Open_alert");

    private final String key;

    private AlertHintColumn(String key) {
        super(3300, ColumnTypes.StatusType);
        this.key = key;
        m_toolTip = Language.get(key);
    }

    public Object getValue(RowContext row) {
        return getOrder(row) == null ? null : Language.get(key);
    }
}
