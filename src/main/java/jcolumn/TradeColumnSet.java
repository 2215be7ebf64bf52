/*
 * Column definition with a default layout and extra columns 56 and 75. Its primary ids merge the
 * picked ids with the small ids. Its secondary ids merge the order ids with bond set A or B,
 * depending on whether the session settings are enabled.
 */
package jcolumn;

class TradeColumnSet extends BaseColumnDefinition
{
    TradeColumnSet(String label, boolean isHomeCatalog)
    {
        super(label, isHomeCatalog);
    }

    @Override
    public boolean hasDefaultLayout()
    {
        return true;
    }

    @Override
    public void addExtraColumns(Columns columns)
    {
        columns.addColumn(56);
        columns.addColumn(75);
    }

    @Override
    protected int[] getPrimaryColumnIds()
    {
        return mergeIdsPackage(getPickedColumnIds(), getSmallIds());
    }

    @Override
    protected int[] getSecondaryColumnIds()
    {
        int[] nextids = getSessionState().getSettings().isEnabled() ? PUBLIC_BOND_IDS_A : getPublicBondIdsB();

        return mergeIdsPackage(buildOrderColumnIds(), nextids);
    }
}
