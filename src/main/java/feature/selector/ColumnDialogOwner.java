package feature.selector;

import jclient.ColumnRegistry;

import jcolumn.Column;
import jcolumn.Columns;

import jtable.basic.TableConfig;

/**
 * What a column dialog edits for a table layout: the layout's own columns, after each column of
 * the offered set that the layout lacks was added to it, hidden. The columns are the layout's, so
 * the choices made in the dialog land in the layout.
 */
public class ColumnDialogOwner extends TableConfig {
    private final TableConfig layout;

    public ColumnDialogOwner(TableConfig layout, ColumnRegistry.ColumnSet offered) {
        this.layout = layout;
        Columns columns = offered.getColumns();
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.getColumn(i);
            if (layout.columnById(column.getKey()) != null)
                continue;
            try {
                Column added = (Column) column.clone();
                added.setShown(false);
                layout.add(added);
            }
            catch (CloneNotSupportedException e) {
                // every column is Cloneable (ShowableColumn)
            }
        }
        addAll(layout);
    }

    /**
     * Tells the listeners of the layout as well.
     */
    public void fireColumnsChanged(int first, int last) {
        super.fireColumnsChanged(first, last);
        layout.fireColumnsChanged(first, last);
    }

    /**
     * Tells the listeners that the rows from first to last changed.
     */
    static void updateRows(ColumnDialogOwner owner, int first, int last) {
        owner.fireColumnsChanged(first, last);
    }
}
