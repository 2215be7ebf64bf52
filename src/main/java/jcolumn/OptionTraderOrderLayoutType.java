package jcolumn;

/**
 * A layout type of its own name with the given primary and secondary column ids.
 */
public class OptionTraderOrderLayoutType extends SimpleLayoutType {
    public OptionTraderOrderLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
