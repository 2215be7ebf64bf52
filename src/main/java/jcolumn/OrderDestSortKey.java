/*
 * Sort comparator for an OrderDestColumn. Each row's key is the column's destination text for that
 * row, passed through StringUtils.nonNull.
 */
package jcolumn;

import jclient.RowContext;

import jcolumn.sort.SortComparatorBase;

import jutils.StringUtils;

class OrderDestSortKey extends SortComparatorBase {

    final OrderDestColumn column;
    OrderDestSortKey(OrderDestColumn column) {
        super();
        this.column = column;
    }
    @Override
    public String getSortKey(RowContext row) {
        String s = OrderDestColumn.destinationText(column, row);

        return StringUtils.nonNull(s);
    }
}
