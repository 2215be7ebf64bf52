package jtable.layout;

import jtable.basic.IColumn;

/**
 * Finds the columns of a layout table's model: by index, with their header text, and by name.
 */
public class ColumnFinder {

    /** The model's column at the index for the row (-1: any row). */
    public IColumn getColumnByIndex(LayoutTableModel model, int index, int row) {
        return model.getColumn(index, row);
    }

    /** The header text of the model's column at the index; null without a column there. */
    public String getHeaderText(LayoutTableModel model, int index) {
        IColumn column = getColumnByIndex(model, index, -1);
        return column == null ? null : column.getHeaderText();
    }

    /** The index of the model's first column with the header text, -1 when none has it. */
    public int findColumnIndex(LayoutTableModel model, String name) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            IColumn column = model.getColumn(i, -1);
            if (column != null && name != null && name.equals(column.getHeaderText())) {
                return i;
            }
        }
        return -1;
    }
}
