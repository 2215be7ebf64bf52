package trader.option.data;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class OptionDataItem extends RowContext {
    public OptionDataItem(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    /** Whether this item's row shows the short form of its description (SimpleDescriptionColumn). */
    public abstract boolean useSimpleDescription();
}
