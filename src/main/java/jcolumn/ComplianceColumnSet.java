/*
 * Column set that is hidden, not savable and not locked, with no optional columns and extra
 * columns rebuilt from ComparableBondsColumn's id list.
 */
package jcolumn;

import jcolumn.bond.muni.ComparableBondsColumn;

import jsecdef.ColumnIdEnum;

class ComplianceColumnSet extends ColumnSetBase
{
    ComplianceColumnSet(String label, int[] primary, int[] secondary)
    {
        super(label, primary, secondary);
    }

    @Override
    public void addExtraColumns(Columns columns)
    {
        // Existing columns are discarded first. Each id that does not require compliance is added
        // with its colId offset by 800, so colId 5 becomes column 805.
        columns.clear();
        for (ColumnIdEnum columnId : (Iterable<ColumnIdEnum>) ComparableBondsColumn.allColumnIds)
        {
            if ( !columnId.isComplianceRequired() )
            {
                columns.addColumn(800 + columnId.colId());
            }
        }
    }
    
    @Override
    public void addOptionalColumns(Columns columns)
    {
        columns.clear();
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public boolean isSavable()
    {
        return false;
    }

    @Override
    public boolean isLocked()
    {
        return false;
    }
}
