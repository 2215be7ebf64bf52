/*
 * Column set that adds the SEVENTH_SET group as extra columns, without clearing first.
 */
package jcolumn;

class ColumnSetSeventh extends ColumnSetBase {
    ColumnSetSeventh(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumns(ColumnGroups.SEVENTH_SET);
    }
}
