/*
 * Column set that adds the SIXTH_SET group as extra columns, without clearing first.
 */
package jcolumn;

class ColumnSetSixth extends ColumnSetBase {
    ColumnSetSixth(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumns(ColumnGroups.SIXTH_SET);
    }
}
