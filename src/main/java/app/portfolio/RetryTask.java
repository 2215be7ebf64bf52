package app.portfolio;

import java.util.TimerTask;

import com.ib.jolt.ref.contract.ContractID;

/** The interest rates a risk hierarchy waited for may have come: its contracts are asked for again. */
public class RetryTask extends TimerTask {
    final RiskHierarchyTracker tracker;

    public RetryTask(RiskHierarchyTracker tracker) {
        this.tracker = tracker;
    }

    public void run() {
        Object[] ids = tracker.getContractIds().toArray();
        for (int i = 0; i < ids.length; i++)
            tracker.requestContract((ContractID) ids[i]);
    }
}
