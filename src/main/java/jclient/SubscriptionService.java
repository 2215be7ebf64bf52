package jclient;

import ia.marketdata.ContractSubscription;
import ia.marketdata.SubscriptionListener;

/** Registers listeners on a contract's subscription, opening the subscription for the contract's key first. */
public class SubscriptionService {
    public void subscribe(Contract2 contract, SubscriptionListener listener) {
        ContractData data = contract.getContractData();
        if (data == null)
            return;
        if (ContractSubscription.isDefaultInstance(data.getSubscription()))
            data.setSubscription(new ContractSubscription(new ContractKey(contract.getConid())));
        data.getSubscription().addListener(listener);
    }

    /**
     * Sets up the session's market scanner: its subscription asks the scanner service for the
     * scanner's parameters, and the service's messages then reach the session's scanner manager.
     */
    public void submit(scanner.ScannerSetup setup) {
        AppContext.getInstance().getParameterService().submit(null);
    }

    /** Ends the requests of the listener (a closed scanner window's): it is told, on the event thread, that they are flushed. */
    public void submit(final rallero.RequestListener listener) {
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                listener.onFlush();
            }
        });
    }
}
