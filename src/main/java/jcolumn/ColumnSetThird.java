/*
 * Column set that adds the three shared column groups, first, second and third, in that order as
 * its extra columns.
 */
package jcolumn;

class ColumnSetThird extends ColumnSetBase {
    ColumnSetThird(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumns(ColumnGroups.SHARED_FIRST);
        columns.addColumns(ColumnGroups.SHARED_SECOND);
        columns.addColumns(ColumnGroups.SHARED_THIRD);
    }
}
