/*
 * Column set whose only extra column is the single id 393.
 */
package jcolumn;

class ColumnSetSecond extends ColumnSetBase {
    ColumnSetSecond(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumn(393);
    }
}
