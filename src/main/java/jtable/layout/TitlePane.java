package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * The layout side of a layout table: it keeps the column widths the user sets for layouts that do
 * not save widths themselves.
 */
public class TitlePane {

    /**
     * Gives the layout's column under the table's column at the view index the width, for the
     * session: the layout is not marked as changed.
     */
    public void storeColumnWidth(LayoutTable table, Layout layout, int index, int width) {
        Column column = layout.getColumn(table.convertColumnIndexToModel(index));
        if (column != null) {
            column.setWidth(width);
        }
    }
}
