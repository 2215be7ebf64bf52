package jtable.jtsrow;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class ListRow extends RowContext {
    public ListRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
