/*
 * Column set built from the given primary and secondary ids whose extras are a fixed run of column
 * ids, then the EXTENDED_IDS group, then id 23.
 */
package jcolumn;

class ExtendedColumnSet2 extends ColumnSetBase
{
    ExtendedColumnSet2(String label, int[] primary, int[] secondary)
    {
        super(label, primary, secondary);
    }

    @Override
    public void addExtraColumns(Columns columns)
    {
        columns.addColumn(59);
        columns.addColumn(58);
        columns.addColumn(61);
        columns.addColumn(28);
        columns.addColumn(29);
        columns.addColumn(30);
        columns.addColumn(31);
        columns.addColumn(0);
        columns.addColumn(99);
        columns.add(ColumnIdSets.EXTENDED_IDS);
        columns.addColumn(23);
    }
}
