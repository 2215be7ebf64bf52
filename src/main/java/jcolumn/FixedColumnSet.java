/*
 * Column set whose ids are fixed at construction; addExtraColumns adds column 393 alone.
 */
package jcolumn;

class FixedColumnSet extends ColumnSetBase {

    FixedColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumn(393);
    }
}
