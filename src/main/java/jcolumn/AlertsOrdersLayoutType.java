package jcolumn;

/**
 * A layout type of its own name with the given primary and secondary column ids.
 */
public class AlertsOrdersLayoutType extends SimpleLayoutType {
    public AlertsOrdersLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
