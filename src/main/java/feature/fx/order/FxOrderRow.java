package feature.fx.order;

import jclient.RowContext;
import jtable.basic.IColumn;
import jcolumn.Layout;
import jtable.row.BaseRowTable;

public class FxOrderRow extends RowContext {
    public FxOrderRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    /** An order row's fields are edited in place, as in the other order rows. */
    public boolean isEditable() {
        return true;
    }

    public int getRowType() {
        return ROW_TYPE_3;
    }

    /** The values are read from the order itself, so there is nothing held to clear. */
    public void clearValues() {
    }

    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }
}
