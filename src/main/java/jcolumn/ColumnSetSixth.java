package jcolumn;

class ColumnSetSixth extends ColumnSetBase {
    ColumnSetSixth(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void appendColumns(Columns columns) {
        // Appends the SIXTH_SET group.
        columns.addGroup(ColumnGroups.SIXTH_SET);
    }
}
