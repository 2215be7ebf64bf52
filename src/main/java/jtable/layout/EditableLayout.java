/*
 * An auto-layout table that can also take a whole column layout and a user request to delete a
 * column.
 */
package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.AutoLayoutTable;

public interface EditableLayout extends AutoLayoutTable {
    void columnLayout(Layout layout);

    void userActionDeleteColumn(Column column);
}
