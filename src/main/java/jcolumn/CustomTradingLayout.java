package jcolumn;

/**
 * A feature's own layout type: the given primary and secondary column ids.
 */
public class CustomTradingLayout extends SimpleLayoutType {
    public CustomTradingLayout(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
