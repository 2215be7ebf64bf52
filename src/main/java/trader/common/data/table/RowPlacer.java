package trader.common.data.table;

import jtable.row.BaseRowTable;

/**
 * Puts a group row's items into its table as rows below it, and takes them out again.
 */
public interface RowPlacer {
    void insert(BaseRowTable table, Object item, int index);

    void remove(BaseRowTable table, int index);
}
