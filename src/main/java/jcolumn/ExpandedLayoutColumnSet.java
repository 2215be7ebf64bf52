/*
 * Column definition with a default layout. Its primary ids are the scale ids, and its secondary
 * ids combine the order, bond and short id groups. createLayout makes the layout savable and adds
 * sort and style entries for column 40.
 */
package jcolumn;

import java.util.Arrays;

import jutils.Identity;

class ExpandedLayoutColumnSet extends BaseColumnDefinition
{
    @Override
    public boolean hasDefaultLayout()
    {
        return true;
    }

    ExpandedLayoutColumnSet(String label)
    {
        super(label, true);
    }

    @Override
    protected int[] getPrimaryColumnIds()
    {
        return getScaleIds();
    }

    @Override
    protected int[] getSecondaryColumnIds()
    {
        // The order ids and the secondary ids are added first, then the optional ids.
        final Identity set = new Identity();
        set.add(buildOrderColumnIds());
        set.add(getBondIdsA());
        set.add(getShortIds());
        return set.toArray();
    }

    @Override
    public Layout createLayout()
    {
        Layout layout = super.createLayout();
        layout.setSavable(true);
        // These entries are put after the base layout is built, so they replace any entry the base
        // layout had for key 40.
        layout.getSortMap().put(40, Arrays.asList(99));
        layout.getStyleMap().put(40, Arrays.asList(3004) );
        return layout;
    }
    
    @Override
    public void addOptionalColumns(Columns columns)
    {
        columns.add(getShortIds());
        columns.add(ColumnIdSets.SCALE);
    }
}
