/*
 * Column list that also returns its table column model through getColumns.
 */
package jtable.basic;

import javax.swing.table.TableColumnModel;

public class ColumnLayout extends ColumnList {
    public TableColumnModel getColumns() {
        return getColumnModel();
    }
}
