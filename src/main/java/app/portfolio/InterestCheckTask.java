package app.portfolio;

import java.util.TimerTask;

import com.ib.jolt.ref.contract.ContractID;

import jclient.Contract2;

/** The interest rates a contract's chain needs are there: the hierarchy's listeners get the contract. */
public class InterestCheckTask extends TimerTask {
    final RiskHierarchyTracker tracker;
    final ContractID root;

    public InterestCheckTask(RiskHierarchyTracker tracker, ContractID root) {
        this.tracker = tracker;
        this.root = root;
    }

    public void run() {
        Contract2 contract = tracker.getContract(root);
        if (contract != null)
            new ContractReadyTask(tracker, contract).run();
    }
}
