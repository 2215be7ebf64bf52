package trader.common.data.table;

import javax.swing.table.TableModel;

public interface RowSource {

    default void insertRow(TableModel model, Object row, int idx) {
    }

    default void removeRow(TableModel model, int id) {
    }
}
