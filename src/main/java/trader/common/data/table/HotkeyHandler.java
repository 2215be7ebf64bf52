package trader.common.data.table;

import jcolumn.Layout;

/**
 * The source of a data table model's columns: the layout, its columns and which of them show
 * the rows that can be updated.
 */
public interface HotkeyHandler {
    Layout getLayout();

    int getColumnCount();

    DataColumn getColumnAt(int column);

    boolean isPrimaryColumn(int column);

    ColumnList getColumnList();
}
