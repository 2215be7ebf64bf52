package app.portfolio;

import java.util.Iterator;

import com.ib.jolt.ref.contract.ContractID;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Checks that the contract of every conid the controller checks is known to the session, then
 * starts the scan; the contracts that are not are logged.
 */
class ContractChecker {
    final ClickTraderController controller;
    private boolean done;

    ContractChecker(ClickTraderController controller) {
        this.controller = controller;
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        int missing = 0;
        for (Iterator i = controller.getConIds().iterator(); i.hasNext(); ) {
            ContractID id = (ContractID) i.next();
            if (AppContext.getInstance().getContractCache().getContract(id.getConid()) == null) {
                StringUtils.warning("No contract details for " + id);
                missing++;
            }
        }
        StringUtils.info(controller.getConIds().size() + " bulk contracts checked, " + missing + " missing t="
                + (System.currentTimeMillis() - startTime) / 1000.);
        onAllReady();
    }

    /** The check is finished: the scan starts, once. */
    private void onAllReady() {
        if (done) {
            return;
        }
        done = true;
        controller.startScan();
    }

    /**
     * Lets the resolver mark the check as finished when there are no conids to check.
     */
    static boolean setDone(ContractChecker checker, boolean done) {
        checker.done = done;
        return done;
    }
}
