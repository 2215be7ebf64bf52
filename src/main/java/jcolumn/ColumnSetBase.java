/*
 * Hands the three id arrays given at construction to the TradingLayoutType hooks for primary,
 * secondary and base columns, and answers hasDefaultLayout from the inherited isDefault.
 */
package jcolumn;

/**
 * A layout type with fixed primary (ticker) and secondary (order) column ids, and optionally fixed
 * base column ids.
 */
public abstract class ColumnSetBase extends TradingLayoutType {
    private final int[] primaryIds;
    private final int[] secondaryIds;
    private final int[] baseIds;

    public ColumnSetBase(String name, int[] primaryIds, int[] secondaryIds) {
        this(name, primaryIds, secondaryIds, EMPTY_IDS);
    }

    /**
     * Only this constructor passes a default flag to the superclass, and its base ids are always
     * empty.
     */
    public ColumnSetBase(String name, int[] primaryIds, int[] secondaryIds, boolean defaultLayout) {
        super(name, defaultLayout);
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
        this.baseIds = EMPTY_IDS;
    }

    public ColumnSetBase(String layoutName, int[] primaryIds, int[] secondaryIds, int[] baseIds) {
        super(layoutName);
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
        this.baseIds = baseIds;
    }

    @Override
    protected int[] getPrimaryColumnIds() {
        // The arrays are kept and returned as given, not copied, so writing into one changes this
        // layout type.
        return primaryIds;
    }

    @Override
    protected int[] getSecondaryColumnIds() {
        return secondaryIds;
    }

    @Override
    protected int[] getBaseColumnIds() {
        return baseIds;
    }

    @Override
    public boolean hasDefaultLayout() {
        return isDefault();
    }
}
