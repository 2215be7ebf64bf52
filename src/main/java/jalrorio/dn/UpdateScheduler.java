package jalrorio.dn;

import java.util.Iterator;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.SnapshotRequest;

import jclient.Contract2;

import optionmodel.OptionSnapshot;
import optionmodel.SnapshotCallback;

/**
 * Asks the pricing service for one model snapshot of a contract at a time. It is ready while no
 * request waits; the first pricing result answers the request, which then unsubscribes.
 */
public class UpdateScheduler {
    private SnapshotRequest pending;

    public synchronized boolean isReady() {
        return pending == null;
    }

    /** Sends a snapshot request for the contract; a request still waiting is dropped first. */
    public void request(Contract2 contract, final SnapshotCallback callback) {
        SnapshotRequest request = new SnapshotRequest(new ContractID(contract.getConid()),
                Double.MAX_VALUE, Double.MAX_VALUE, System.currentTimeMillis()) {
            public void onUpdate(Map results) {
                Iterator it = results.values().iterator();
                if (!it.hasNext() || !finish(this))
                    return;
                PricingResult result = (PricingResult) it.next();
                ModelParams mp = result.getParams();
                callback.onSnapshot(result.getKey(),
                        new OptionSnapshot(mp.getPrice(), mp.getVolatility(), mp.getUnderPrice(), mp.getDelta()));
            }
        };
        SnapshotRequest old;
        synchronized (this) {
            old = pending;
            pending = request;
        }
        if (old != null)
            NiaService.getInstance().unsubscribe(old);
        NiaService.getInstance().subscribe(request);
    }

    /** Ends the request if it is the one waiting; false when it was already answered or replaced. */
    private boolean finish(SnapshotRequest request) {
        synchronized (this) {
            if (pending != request)
                return false;
            pending = null;
        }
        NiaService.getInstance().unsubscribe(request);
        return true;
    }
}
