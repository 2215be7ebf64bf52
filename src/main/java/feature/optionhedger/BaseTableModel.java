package feature.optionhedger;

import jtable.basic.ColumnTableModel;
import jtable.basic.ColumnList;

/**
 * Table model of the write options table: the lines shown and the action taken on one of them.
 */
public abstract class BaseTableModel extends ColumnTableModel {
    public BaseTableModel(ColumnList columnList) {
        super(columnList);
    }

    /**
     * The action of a line, asked for from its pencil cell.
     */
    public abstract void onRowAction(TableRow target);
}
