package jcolumn.hints;

import jclient.Contract2;
import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;
import jcolumn.model.OrderAccessor;

import jtable.basic.ColumnTableModel;

import trader.common.tag.TagConstants;

/** The status column's mark of an order that lacks what it needs to go out: the contract it trades. */
public class MissingAttribsColumn extends NonEditableOrderColumn {
    public MissingAttribsColumn() {
        super(3300, ColumnTypes.StatusType);
        m_toolTip = TagConstants.MISSING_FIELDS.text();
    }

    public MissingAttribsColumn(OrderAccessor accessor) {
        this();
        setOrderAccessor(accessor);
    }

    public boolean matches(ColumnTableModel table, Order order, RowContext row) {
        return order != null && Contract2.isMissing(order.getContract());
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return matches(null, order, row) ? TagConstants.MISSING_FIELDS.text() : null;
    }
}
