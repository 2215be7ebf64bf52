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
        // The columns are appended in this fixed order, followed by the extended set. Column 23
        // goes last.
        columns.appendColumn(59);
        columns.appendColumn(58);
        columns.appendColumn(61);
        columns.appendColumn(28);
        columns.appendColumn(29);
        columns.appendColumn(30);
        columns.appendColumn(31);
        columns.appendColumn(0);
        columns.appendColumn(99);
        columns.add(ColumnIdSets.EXTENDED_IDS);
        columns.addLast(23);
    }
}
