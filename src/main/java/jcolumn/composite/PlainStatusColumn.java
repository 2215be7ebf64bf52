package jcolumn.composite;

import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.NonEditableOrderColumn;
import jcolumn.model.OrderAccessor;

import trader.common.tag.TagConstants;

/** The status column's plain status part: the state of the row's order, as the trade log names it. */
public class PlainStatusColumn extends NonEditableOrderColumn {
    public PlainStatusColumn() {
        super(3300, ColumnTypes.StatusType);
        m_header = TagConstants.STATUS.text();
    }

    public PlainStatusColumn(OrderAccessor accessor) {
        this();
        setOrderAccessor(accessor);
    }

    public Object getValue(RowContext row) {
        Order order = getOrder(row);
        return order == null || order.getState() == null ? null : order.getState().describe(order);
    }
}
