package jcolumn;

/**
 * A scanner layout type with the given primary and secondary column ids.
 */
public class ScannerLayoutType extends ColumnSetBase {
    public ScannerLayoutType(String name, int[] primaryIds, int[] secondaryIds, boolean defaultLayout) {
        super(name, primaryIds, secondaryIds, defaultLayout);
    }
}
