package jclient.page;

import jclient.GroupRowContext;
import jtable.row.BaseRowTable;

public class GroupRow extends GroupRowContext {
    public GroupRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }
}
