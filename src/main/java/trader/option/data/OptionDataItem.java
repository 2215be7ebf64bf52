package trader.option.data;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class OptionDataItem extends RowContext {
    public OptionDataItem(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
