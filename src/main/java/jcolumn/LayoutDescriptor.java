package jcolumn;

/**
 * The layout type under the name its page layouts extend: a {@link ColumnSetBase} with the given
 * visible (primary) and available (secondary) column ids.
 */
public abstract class LayoutDescriptor extends ColumnSetBase {
    public LayoutDescriptor(String name, int[] visibleIds, int[] availableIds) {
        super(name, visibleIds, availableIds);
    }
}
