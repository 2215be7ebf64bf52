/*
 * Column definition for orders that rearranges default columns by id before the base defaults are
 * added. Its primary and secondary id lists are built by merging and removing id packages. Extra
 * price columns are added only when the session's auto-add flag is set.
 */
package jcolumn;

class OrderColumnSet extends BaseColumnDefinition
{
    OrderColumnSet(String label, boolean isHomeCatalog)
    {
        super(label, isHomeCatalog);
    }

    @Override
    protected void addDefaultColumns(Columns columns)
    {
        // Each step finds an anchor column by id and inserts another id's column right after it.
        // The steps run in order, so 14 placed after 437 can then anchor 17, which in turn anchors
        // 420. A missing anchor skips that step only.
        Column basic = columns.findById(437);
        if (basic != null)
            columns.insert(columns.findById(14), columns.indexOf(basic) + 1);
        Column lendSize = columns.findById(424);
        if (lendSize != null)
            columns.insert(columns.findById(7), columns.indexOf(lendSize) + 1);
        Column position = columns.findById(14);
        if (position != null)
            columns.insert(columns.findById(17), columns.indexOf(position) + 1);
        Column expiration = columns.findById(17);
        if (expiration != null)
            columns.insert(columns.findById(420), columns.indexOf(expiration) + 1);
        Column lastPrice = columns.findById(7);
        if (lastPrice != null)
            columns.insert(columns.findById(430), columns.indexOf(lastPrice) + 1);

        super.addDefaultColumns(columns);
    }

    @Override
    public boolean hasDefaultLayout()
    {
        return true;
    }

    @Override
    protected int[] getPrimaryColumnIds()
    {
        // With auto-add, the picked ids are merged with CORE_PRICE_IDS_WITH_SIZE. The default ids
        // are then subtracted, and the packages 2, 19, 15, 16, 1081 and 1161 are removed in that
        // order.
        final int[] ids = getSessionState().isAutoAdd() ? mergeIdsPackage(getPickedColumnIds(),
                CORE_PRICE_IDS_WITH_SIZE) : getPickedColumnIds();

        int[] available = subtractIds(ids, getDefaultIds());

        return removeIdPackage(removeIdPackage(removeIdPackage(removeIdPackage(removeIdPackage(removeIdPackage(available, 2), 19),
                15), 16), 1081), 1161);
    }

    @Override
    protected int[] getSecondaryColumnIds()
    {
        // The order column ids are merged with FLOW_IDS, and the packages 3020, 3183 and 3299 are
        // removed.
        return removeIdPackage(removeIdPackage(removeIdPackage(mergeIdsPackage(buildOrderColumnIds(), FLOW_IDS), 3020), 3183),
                3299);
    }

    @Override
    public void addExtraColumns(Columns columns)
    {
        if ( getSessionState().isAutoAdd() )
        {
            columns.add(CORE_PRICE_IDS);
        }
    }

    @Override
    public void addOptionalColumns(Columns columns)
    {
        columns.add(FLOW_IDS);
    }
}
