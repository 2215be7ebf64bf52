/*
 * Shares one security definition lookup among many contract requests. The first request starts a
 * single lookup and later ones wait in an insertion-ordered set; when a contract arrives it is
 * cached, every waiter is dispatched, and later requests are dispatched at once. A failure
 * notifies the waiters that are contract callbacks and clears the set, leaving no cached contract,
 * so the next request starts a new lookup. Requests and completions are synchronized so no waiter
 * is added while the set is being drained.
 */
package jclient;

import java.util.Iterator;
import java.util.LinkedHashSet;

import jutils.Tools;

import trader.common.data.BackgroundRequest;
import trader.common.data.ContractCallback;
import trader.common.data.ContractRequest;

class SecDefRequestQueue {
    private Contract2 pendingSecDef;
    /**
     * Null whenever no lookup is in flight; a LinkedHashSet keeps arrival order and holds a
     * repeated loader only once.
     */
    private LinkedHashSet waiters;

    public Contract2 getContract() {
        return pendingSecDef;
    }

    public void setContract(Contract2 contract) {
        pendingSecDef = contract;
    }

    private AppContext app() {
        return AppContext.getInstance();
    }

    public synchronized void request(int id, ContractRequest dataLoader) {
        if (pendingSecDef != null) {
            dispatch(dataLoader);
        }
        else if (waiters == null) {
        	waiters = new LinkedHashSet();
        	waiters.add(dataLoader);
            // Only the first waiter issues the lookup; the response handler is built with this
            // queue, whose contractReceived and contractFailed lead back here.
            AppContext.getInstance().getSecDefService().request(id, "ANYEXCH", "Preferred", new ContractResponseHandler(this));
        }
        else {
            waiters.add(dataLoader);
        }
    }

    private synchronized void onContractReceived(Contract2 contract) {
        pendingSecDef = contract;
        Iterator it = waiters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ContractRequest request = (ContractRequest)it.next();
            dispatch(request);
        }
        // Clearing the set lets a later request start a new lookup if the cached contract is ever
        // reset to null.
        waiters = null;
    }

    private void dispatch(ContractRequest dataLoader) {
    	DataLoaderTask loader =
            new DataLoaderTask(this, (trader.common.data.DataListener) dataLoader);
        
        // Background requests run through Tools.runInBackground; the rest are passed to the app's
        // runLater.
        if (dataLoader instanceof BackgroundRequest) {
            Tools.runInBackground(loader);
        }
        else {
            app().runLater(loader);
        }
    }

    private synchronized void onContractFailed(String str) {
    	Iterator iterator = waiters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ContractRequest loader = (ContractRequest) iterator.next();
            // Waiters that are not ContractCallback receive no notice of the failure and are
            // dropped.
            if (loader instanceof ContractCallback) {
                notifyError((ContractCallback)loader, str);
            }
        }
        waiters = null;
    }

    void notifyError(ContractCallback dataCallback, String errorMessage) {
        app().runLater(new ContractErrorTask(this, dataCallback, errorMessage));
    }

    static void contractReceived(SecDefRequestQueue queue, Contract2 contract) {
        queue.onContractReceived(contract);
    }

    static void contractFailed(SecDefRequestQueue queue, String errorMessage) {
        queue.onContractFailed(errorMessage);
    }

    static Contract2 getData(SecDefRequestQueue queue) {
        return queue.pendingSecDef;
    }
}
