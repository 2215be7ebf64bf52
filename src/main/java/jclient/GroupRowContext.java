package jclient;

import jtable.row.BaseRowTable;

public class GroupRowContext extends RowContext {
    public GroupRowContext(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
