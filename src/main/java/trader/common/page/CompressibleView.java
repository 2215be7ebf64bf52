package trader.common.page;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import jcolumn.Column;
import jtable.basic.JtsTable;

public abstract class CompressibleView extends JtsTable {
    public CompressibleView(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }

    /**
     * Shows the table compressed and sorted by the column; false when the compressed view does not
     * handle it, so the caller sorts the plain table.
     */
    public abstract boolean switchToCompressedView(Column column);
}
