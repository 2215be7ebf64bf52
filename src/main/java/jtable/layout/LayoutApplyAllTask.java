/*
 * Runnable that applies one column rule to a layout for each column the controller lists for that
 * layout, through the controller's apply method.
 */
package jtable.layout;

import java.util.Iterator;

import jcolumn.ColumnRule;
import jcolumn.Layout;

class LayoutApplyAllTask implements Runnable {
    final Layout layout;
    final ColumnRule columnRule;
    final LayoutController owner;

    LayoutApplyAllTask(LayoutController owner, Layout l, ColumnRule columnRule) {
        this.owner = owner;
        this.layout = l;
        this.columnRule = columnRule;
    }

    public void run() {
        // The column list is fetched once at the start, and each entry is cast to LayoutColumn.
        Iterator iterator = LayoutController.columnsFor(this.owner, this.layout).iterator();

        while(iterator.hasNext()) {
            LayoutColumn layoutColumn = (LayoutColumn)iterator.next();
            LayoutController.apply(this.owner, layoutColumn, this.layout, this.columnRule);
            if (LayoutTableModel.flowFlag) {
                break;
            }
        }

    }
}
