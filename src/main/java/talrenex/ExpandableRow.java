package talrenex;

/**
 * The controls of a view's expandable rows: Expand and Collapse act on the view's selected rows,
 * Sort orders the rows again.
 */
public class ExpandableRow {
    final TreeView view;
    final TreeView handler;
    final ContractPoller sorter;

    public ExpandableRow(TreeView view, ContractPoller sorter) {
        this.view = view;
        this.handler = view;
        this.sorter = sorter;
    }
}
