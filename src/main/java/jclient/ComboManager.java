package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import jsecdef.SecDefResponse;

/**
 * Sends the contract requests of a restored page: one contract details request for each contract
 * and exchange, on behalf of the rows collected for it. When the definition comes, each of those
 * rows takes its contract, as a typed symbol's row does (AddTickerSecDefProcessor).
 */
public class ComboManager {
    private final AppContext context;

    public ComboManager(AppContext context) {
        this.context = context;
    }

    public void submit(ConidExchangeComboKey key, Vector requests) {
        if (requests == null || requests.isEmpty())
            return;
        request(key, requests);
    }

    /**
     * Asks for the definition of the contract at the exchange; when it comes, the request of each row
     * in the list (the list as it is then) puts the contract in its row, on the event thread.
     */
    public void request(ConidExchangePair key, final List requests) {
        context.getContractService().requestSecDef(key.conid(), key.exchange(), "MainContent", new ProcessCallback() {
            public void process(final SecDefResponse response, final AppContext session, ManagedFrame window) {
                jutils.StringUtils.runLater(new Runnable() {
                    public void run() {
                        for (Iterator it = new ArrayList(requests).iterator(); it.hasNext();)
                            new AddTickerSecDefProcessor((RequestFactory) it.next()).process(response, session, null);
                    }
                });
            }
        });
    }

    /** Asks for the combo's contract; the callback gets it once the session has it. */
    public void requestCombo(ConidExchangeComboKey key, boolean resend, trader.common.data.ContractCallback callback) {
        context.getContractService().request(key, resend, callback);
    }
}
