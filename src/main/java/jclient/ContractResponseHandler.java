package jclient;

import jsecdef.SecDef;
import jsecdef.SecDefResult;

/** Hands the definition that came back for a queue's contract request to the queue: its contract, or why none came. */
public class ContractResponseHandler implements SecDefCallback {
    private final SecDefRequestQueue queue;

    ContractResponseHandler(SecDefRequestQueue queue) {
        this.queue = queue;
    }

    public void process(SecDefResult result, AppContext context, OwnerWindow window) {
        if (result == null || result.getDefinitions().size() == 0) {
            SecDefRequestQueue.contractFailed(queue, "No security definition found");
            return;
        }
        Object definition = result.getDefinitions().get(0);
        Contract2 contract = definition instanceof SecDef
                ? AppContext.getInstance().getContractCache().lookup((SecDef) definition) : null;
        if (contract == null)
            SecDefRequestQueue.contractFailed(queue, "No security definition found");
        else
            SecDefRequestQueue.contractReceived(queue, contract);
    }
}
