package trader.common.page;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import jtable.basic.JtsTable;

public class CompressibleView extends JtsTable {
    public CompressibleView(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }
}
