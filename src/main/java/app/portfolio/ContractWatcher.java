package app.portfolio;

import jclient.AppContext;
import jclient.Contract2;

import trader.common.data.ContractCallback;

/**
 * Follows one contract of a risk hierarchy: request looks it up in the session; once it is there,
 * its node joins the hierarchy and the hierarchy's listeners get it.
 */
public class ContractWatcher {
    private final RiskHierarchyTracker tracker;
    private final AppContext context;
    private final int conid;
    private volatile Contract2 contract;

    public ContractWatcher(RiskHierarchyTracker tracker, AppContext context, int conid) {
        this.tracker = tracker;
        this.context = context;
        this.conid = conid;
    }

    /** The contract; null until the session holds it. */
    public Contract2 getContract() {
        return contract;
    }

    public void request() {
        context.getContractService().lookup(conid, null).onComplete(new ContractCallback() {
            public void onContract(Contract2 result) {
                contract = result;
                tracker.getOrCreateState(result);
                onAllReady();
            }
        });
    }

    /** The contract and what it depends on are ready: the hierarchy's listeners get it. */
    public void onAllReady() {
        if (contract != null)
            AppServices.getInstance().getTimer().schedule(new ContractReadyTask(tracker, contract), 0L);
    }
}
