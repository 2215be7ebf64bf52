package trader.common.order;

import java.util.ArrayList;
import java.util.List;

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
