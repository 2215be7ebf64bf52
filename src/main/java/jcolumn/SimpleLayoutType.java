package jcolumn;

/**
 * A layout type that shows the given primary and secondary column ids.
 */
public class SimpleLayoutType extends ColumnSetBase {
    public SimpleLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
