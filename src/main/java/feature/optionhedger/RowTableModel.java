package feature.optionhedger;

import jtable.basic.ColumnTableModel;
import jtable.basic.ColumnList;

/**
 * Table model of the rollover table: the lines shown and the editing of one of them.
 */
public abstract class RowTableModel extends ColumnTableModel {
    public RowTableModel(ColumnList columns) {
        super(columns);
    }

    /**
     * Edits a line, asked for from its pencil cell.
     */
    public abstract void editRow(EditableRow row);
}
