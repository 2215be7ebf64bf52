package trader.common.order;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;
import jclient.RowContext;

import jcolumn.Column;
import jcolumn.sort.SortModel;
import jcolumn.sort.Sorter;

import jtable.basic.IColumn;

import jtable.row.BaseRowTable;

import trader.common.data.table.RowGroup;

/**
 * The order rows of a pane as a tree: a group row (an order with its legs or child orders) shows or
 * hides its items below itself.
 */
public class OrderTree {
    private final BaseRowTable model;

    public OrderTree(BaseRowTable model) {
        this.model = model;
    }

    /** Shows the items of every group row. */
    public void expandAll() {
        setExpanded(true);
    }

    /** Hides the items of every group row. */
    public void collapseAll() {
        setExpanded(false);
    }

    /** The view's form of expandAll. */
    public void expand() {
        expandAll();
    }

    /** The view's form of collapseAll. */
    public void collapse() {
        collapseAll();
    }

    /** The row that shows the order; null when no row of the tree does. */
    public RowContext find(Order order) {
        int index = model.indexOfRow(order);
        return index < 0 ? null : model.getRow(index);
    }

    /** The row that shows the order leaves the tree. */
    public void remove(Order order) {
        model.deleteRow(model.indexOfRow(order));
    }

    /**
     * Puts the rows in the order of the sorted column's own comparator, through the sorter a header sort uses;
     * while no column is sorted, or the column has no comparator, they stay as they are.
     */
    public void sort(SortModel order) {
        int column = order.getSortedColumn();
        IColumn info = column < 0 || model.getRowCount() == 0 ? null : model.getRow(0).createColumn(model.getLayout(), column);
        if (!(info instanceof Column))
            return;
        List rows = new ArrayList();
        for (int i = 0; i < model.getRowCount(); i++)
            rows.add(model.getRow(i));
        new Sorter(((Column) info).getComparator(null)).sort(rows);
        model.setRows(rows);
    }

    // The groups are collected first: expanding or collapsing one moves the rows below it.
    private void setExpanded(boolean expanded) {
        List groups = new ArrayList();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.getRow(i) instanceof RowGroup) {
                groups.add(model.getRow(i));
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            RowGroup group = (RowGroup) groups.get(i);
            if (group.isExpanded() != expanded) {
                group.setExpanded(expanded);
            }
        }
    }
}
