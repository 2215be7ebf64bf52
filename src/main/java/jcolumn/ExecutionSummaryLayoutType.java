package jcolumn;

/**
 * A layout type of its own name with the given primary and secondary column ids.
 */
public class ExecutionSummaryLayoutType extends SimpleLayoutType {
    public ExecutionSummaryLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
