package cybezo;

import jclient.Contract2;

/**
 * A contract lookup started from a chart: the owner the lookup's messages go to, and the chart's
 * callback that takes the contract found.
 */
public class ContractSelection {
    private final Object owner;
    private final OrderDialogCallback callback;

    public ContractSelection(Object owner, OrderDialogCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public Object getOwner() {
        return owner;
    }

    /** Hands the contract the lookup found to the chart. */
    public void select(Contract2 contract) {
        callback.contractChanged(contract);
    }
}
