/*
 * Layout step that copies each table column's current width into a layout. The width goes into the
 * layout itself when the layout stores widths, and into the table's title pane otherwise.
 */
package jtable.layout;

import javax.swing.table.TableColumn;

import jcolumn.Layout;

class ColumnWidthSaver implements LayoutAction {
    final LayoutTable table;

    ColumnWidthSaver(LayoutTable table) {
        this.table = table;
    }

    public void apply(Layout layout) {
        boolean flowFlag = LayoutTableModel.flowFlag;

        // Column model index i maps to layout index i, so widths 80 and 120 at columns 0 and 1 are
        // saved under 0 and 1.
        for(int index = 0; index < this.table.getColumnModel().getColumnCount(); ++index) {
            TableColumn tableColumn = this.table.getColumnModel().getColumn(index);
            if (flowFlag || layout.storesWidths()) {
                layout.setColumnWidth(this.table, index, tableColumn.getWidth());
                if (flowFlag) {
                    this.table.layoutModel().getTitlePane().storeColumnWidth(this.table, layout, index, tableColumn.getWidth());
                }
            } else {
                this.table.layoutModel().getTitlePane().storeColumnWidth(this.table, layout, index, tableColumn.getWidth());
            }

            if (flowFlag) {
                break;
            }
        }

    }
}
