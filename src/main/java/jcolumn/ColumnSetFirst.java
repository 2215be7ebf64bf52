package jcolumn;

class ColumnSetFirst extends ColumnSetBase {
    ColumnSetFirst(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void appendColumns(Columns columns) {
        // Appends the three shared groups in this order; ColumnSetThird appends the same groups.
        columns.addGroup(ColumnGroups.SHARED_FIRST);
        columns.addGroup(ColumnGroups.SHARED_SECOND);
        columns.addGroup(ColumnGroups.SHARED_THIRD);
    }
}
