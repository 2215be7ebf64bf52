package jclient;

import java.util.Vector;

import jalrorio.ConidExchangeComboKey;

import jfix.ContractDetailsRequest;

/**
 * Sends the contract requests of a restored page: one contract details request for each contract
 * and exchange, on behalf of the rows collected for it. The answers reach the session's contract
 * cache; no page row of this build takes a contract by its row request yet.
 */
public class ComboManager {
    private final AppContext context;

    public ComboManager(AppContext context) {
        this.context = context;
    }

    public void submit(ConidExchangeComboKey key, Vector requests) {
        if (requests == null || requests.isEmpty())
            return;
        ContractDetailsRequest request = new ContractDetailsRequest("MainContent");
        request.add(key);
        context.submit(request);
    }

    /** Asks for the combo's contract; the callback gets it once the session has it. */
    public void requestCombo(ConidExchangeComboKey key, boolean resend, trader.common.data.ContractCallback callback) {
        context.getContractService().request(key, resend, callback);
    }
}
