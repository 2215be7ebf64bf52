package jclient;

import java.util.HashMap;
import java.util.Map;

import feature.company.ratios.RatiosPeriod;

/**
 * Asks the server for a contract's ratios. Ratios the contract already holds are handed on at once; otherwise
 * the request goes out over the session's connection and its callback waits for the reply (onResponse).
 */
public class RatiosService {
    private final AppContext context;
    private final Map pending = new HashMap();

    public RatiosService(AppContext context) {
        this.context = context;
    }

    public void request(Contract2 contract, RatiosCallback callback) {
        RatiosPeriod held = contract.getCompanyInfo().getRatios();
        if (!RatiosPeriod.isEmpty(held)) {
            callback.onRatios(contract, held);
            return;
        }
        CompanyDataRequest request = new CompanyDataRequest("RAT", contract);
        synchronized (pending) {
            pending.put(request.getRequestId(), new Object[] { contract, callback });
        }
        if (!context.submit(request)) {
            synchronized (pending) {
                pending.remove(request.getRequestId());
            }
        }
    }

    /** The server's reply to the request with this id. */
    public void onResponse(String requestId, RatiosPeriod ratios) {
        Object[] waiting;
        synchronized (pending) {
            waiting = (Object[]) pending.remove(requestId);
        }
        if (waiting != null && ratios != null)
            ((RatiosCallback) waiting[1]).onRatios((Contract2) waiting[0], ratios);
    }
}
