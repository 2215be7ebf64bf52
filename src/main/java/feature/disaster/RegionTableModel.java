/*
 * Shows a RegionModel as a two-column Swing table of region name and status. It reads the model's
 * live region list and status map on each call, so the table shows current data without copying
 * it.
 */
package feature.disaster;

import javax.swing.table.AbstractTableModel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

class RegionTableModel extends AbstractTableModel
{
    final RegionModel owner;

    RegionTableModel(final RegionModel owner)
    {
        this.owner = owner;
    }

    public int getRowCount()
    {
        // The row count comes from the status map, while cells are looked up by index in the
        // region list, so rows follow the order in which regions were first seen.
        return RegionModel.getStatuses(owner).size();
    }

    public int getColumnCount()
    {
        return 2;
    }

    public Object getValueAt(final int row,
        final int column)
    {
        switch (column)
        {
            case 0:
                return RegionModel.getRegions(owner).getString(row);
            case 1:
                // Looks up the status by the region name shown in column 0 of the same row.
                return RegionModel.getStatuses(owner).get(RegionModel.getRegions(owner).getString(row));
            default:
                // Any other column is reported through StringUtils and returns null.
                StringUtils.reportError("unexpected column " + column);
                return null;
        }
    }

    @Override
    public String getColumnName(final int column)
    {
        switch (column)
        {
            case 0:
                return TagConstants.REGION.getText();
            case 1:
                return TagConstants.STATUS.getText();
            default:
                StringUtils.reportError("unexpected column " + column);
                return null;
        }
    }
}
