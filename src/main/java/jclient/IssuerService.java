package jclient;

import java.util.HashMap;
import java.util.Map;

import feature.company.issuer.Issuer;
import feature.company.issuer.IssuerInfo;

/**
 * Asks the server for a contract's issuer. An issuer the contract already holds is handed on at once; otherwise
 * the request goes out over the session's connection and its callback waits for the reply (onResponse).
 */
public class IssuerService {
    private final AppContext context;
    private final Map pending = new HashMap();

    public IssuerService(AppContext context) {
        this.context = context;
    }

    public void request(Contract2 contract, IssuerCallback callback) {
        IssuerInfo held = contract.getCompanyInfo().getIssuer();
        if (!Issuer.isEmpty(held)) {
            callback.onIssuer(contract, held);
            return;
        }
        CompanyDataRequest request = new CompanyDataRequest("ISS", contract);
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
    public void onResponse(String requestId, IssuerInfo issuer) {
        Object[] waiting;
        synchronized (pending) {
            waiting = (Object[]) pending.remove(requestId);
        }
        if (waiting != null && issuer != null)
            ((IssuerCallback) waiting[1]).onIssuer((Contract2) waiting[0], issuer);
    }
}
