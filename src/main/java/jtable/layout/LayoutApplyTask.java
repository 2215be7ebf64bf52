package jtable.layout;

import java.util.Iterator;

import jcolumn.ColumnRule;
import jcolumn.Layout;

class LayoutApplyTask implements Runnable {
    final LayoutColumn node;
    final Layout layout;
    final ColumnRule columnRule;
    final LayoutController owner;

    LayoutApplyTask(LayoutController owner, LayoutColumn layoutColumn, Layout layout, ColumnRule columnRule) {
        this.owner = owner;
        this.node = layoutColumn;
        this.layout = layout;
        this.columnRule = columnRule;
    }

    public void run() {
        boolean flag = LayoutTableModel.flowFlag;
        LayoutColumn layoutColumn = LayoutController.resolve(this.owner, this.node);
        Iterator iterator = LayoutController.columnsFor(this.owner, this.layout).iterator();

        while(iterator.hasNext()) {
            LayoutColumn layoutColumn1 = (LayoutColumn)iterator.next();
            // columns resolving to the same target as the source node are skipped
            if (LayoutController.resolve(this.owner, layoutColumn1) != layoutColumn || flag) {
                LayoutController.apply(this.owner, layoutColumn1, this.layout, this.columnRule);
            }

            if (flag) {
                break;
            }
        }

    }
}
