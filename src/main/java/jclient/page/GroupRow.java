package jclient.page;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class GroupRow extends RowContext {
    public GroupRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
