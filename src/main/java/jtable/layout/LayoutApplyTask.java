/*
 * Runnable that applies a column rule to a layout for the columns the controller lists. Columns
 * that resolve to the same target as the source node are left out.
 */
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
        boolean flowFlag = LayoutTableModel.flowFlag;
        // Targets are compared by reference. If the source node and column B both resolve to
        // target T, B is skipped, while column C, which resolves to U, gets the rule.
        LayoutColumn sourceTarget = LayoutController.resolve(this.owner, this.node);
        Iterator iterator = LayoutController.columnsFor(this.owner, this.layout).iterator();

        while(iterator.hasNext()) {
            LayoutColumn column = (LayoutColumn)iterator.next();
            // columns resolving to the same target as the source node are skipped
            if (LayoutController.resolve(this.owner, column) != sourceTarget || flowFlag) {
                LayoutController.apply(this.owner, column, this.layout, this.columnRule);
            }

            if (flowFlag) {
                break;
            }
        }

    }
}
