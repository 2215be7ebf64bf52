package jcolumn;

class ColumnSetThird extends ColumnSetBase {
    ColumnSetThird(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void appendColumns(Columns columns) {
        // Same three shared groups as ColumnSetFirst, in the same order.
        columns.addGroup(ColumnGroups.SHARED_FIRST);
        columns.addGroup(ColumnGroups.SHARED_SECOND);
        columns.addGroup(ColumnGroups.SHARED_THIRD);
    }
}
