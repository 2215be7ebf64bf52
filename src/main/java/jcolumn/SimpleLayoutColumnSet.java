/*
 * Column set with a savable layout that adds column 393 as its extra column and offers the
 * SIMPLE_LAYOUT_IDS group plus ids 3180, 3130 and 3300 as optional columns.
 */
package jcolumn;

class SimpleLayoutColumnSet extends ColumnSetBase
{
    SimpleLayoutColumnSet(String label, int[] primary, int[] secondary)
    {
        super(label, primary, secondary);
    }

    @Override
    public Layout createLayout()
    {
        final Layout layout = super.createLayout();
        layout.setSavable(true);
        return layout;
    }
    
    @Override
    public void addExtraColumns(Columns columns)
    {
        columns.addColumn(393);
    }
    
    @Override
    public void addOptionalColumns(Columns columns)
    {
        columns.add(ColumnIdSets.SIMPLE_LAYOUT_IDS);
        columns.addColumn(3180);
        columns.addColumn(3130);
        columns.addColumn(3300);
    }
}
