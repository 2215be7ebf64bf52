package cybezo;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

/**
 * Waits for the contracts of one batched contract details request (AppContext.requestContractDetails):
 * once every pair's contract has come, the handler runs on the event thread. A rejected pair is only
 * logged, as a rejected combination leg is.
 */
public class ContractDetailsCallback implements ContractCallback {
    private final Runnable handler;
    private int remaining;

    /** The session the request goes through is the app's; the callback keeps only the handler. */
    public ContractDetailsCallback(AppContext app, Runnable handler) {
        this.handler = handler;
    }

    /** The number of contracts the request asks for. */
    public synchronized void expect(int count) {
        remaining = count;
    }

    @Override
    public void onContract(Contract2 result) {
        synchronized (this) {
            if (remaining == 0 || --remaining > 0) {
                return;
            }
        }
        StringUtils.invokeLater(handler);
    }

    @Override
    public void onError(String reason) {
        StringUtils.logError("contract details request is rejected, " + reason);
    }
}
