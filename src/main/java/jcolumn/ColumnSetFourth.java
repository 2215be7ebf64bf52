/*
 * Column set whose only extra column is the single id 3590.
 */
package jcolumn;

class ColumnSetFourth extends ColumnSetBase {
    ColumnSetFourth(String name, int[] ids, int[] extraIds) {
        super(name, ids, extraIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumn(3590);
    }
}
