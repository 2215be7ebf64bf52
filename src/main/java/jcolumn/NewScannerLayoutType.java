package jcolumn;

/**
 * A scanner layout type with the given primary and secondary column ids.
 */
public class NewScannerLayoutType extends ColumnSetBase {
    public NewScannerLayoutType(String name, int[] primaryIds, int[] secondaryIds, boolean defaultLayout) {
        super(name, primaryIds, secondaryIds, defaultLayout);
    }
}
