package jcolumn.hints;

import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;

import ji18n.Language;

import norrivio.attribs.OutsideRth;

/** The status column's mark of an order that may fill outside the regular trading hours. */
public class IgnoreRthHintColumn extends NonEditableOrderColumn {
    public static final IgnoreRthHintColumn INSTANCE = new IgnoreRthHintColumn();

    private IgnoreRthHintColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = Language.get("Outside_rth");
    }

    /** Whether the order carries the outside-regular-hours attribute. */
    public static boolean appliesTo(Order order) {
        return OutsideRth.HANDLER.isSet(order);
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return order != null && appliesTo(order) ? Language.get("Outside_rth") : null;
    }
}
