/*
 * TradingLayoutType variant that always reports itself as extended and answers hasDefaultLayout
 * with isDefault. Its primary ids are the picked ids minus PRIMARY_EXCLUDED_IDS, and its secondary
 * ids come from buildOrderColumnIds. addExtraColumns inserts a fixed column and the EXTENDED
 * package.
 */
package jcolumn;

class ExtendedColumnSet extends TradingLayoutType {

    ExtendedColumnSet(String name, boolean selected) {
        super(name, selected);
    }

    @Override
    public boolean hasDefaultLayout() {
        return isDefault();
    }

    @Override
    public boolean isExtended() {
        return true;
    }

    @Override
    protected int[] getPrimaryColumnIds() {
        int[] selected = TradingLayoutType.getPickedColumnIds();
        return TradingLayoutType.removeIdPackage(selected, TradingLayoutType.PRIMARY_EXCLUDED_IDS);
    }

    @Override
    protected int[] getSecondaryColumnIds() {
        return buildOrderColumnIds();
    }

    @Override
    public void addExtraColumns(Columns cat) {
        cat.insertColumn(56);
        cat.addColumns(ColumnIdPackages.EXTENDED);

        // Only when mode is 0 are the conditional ids added, and then only if the session has
        // extended enabled; column 75 follows either way.
        if (Column.mode == 0) {
            if (TradingLayoutType.getSessionState().isExtendedEnabled()) {
                cat.addColumns(TradingLayoutType.CONDITIONAL_IDS);
            }

            cat.addColumn(75);
        }
    }

    @Override
    public void addOptionalColumns(Columns cat) {
        cat.addColumns(TradingLayoutType.OPTIONAL_IDS);
    }
}
