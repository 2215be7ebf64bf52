package jclient.record;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.Subscriber;
import jclient.TopView;

import jccp.MarketDataType;

import trader.common.ContractList;

/**
 * Market data subscriptions of a session: its tasks subscribe and unsubscribe symbol keys with the
 * session's subscriber and reset or toggle the subscriptions of the session's contracts.
 */
public class SubscriptionManager {

    private final AppContext context;

    public SubscriptionManager(AppContext context) {
        this.context = context;
    }

    static AppContext getContext(SubscriptionManager manager) {
        return manager.context;
    }

    /** Subscribes (true) or unsubscribes (false) each symbol key of the list. */
    static void updateSubscriptions(SubscriptionManager manager, List symbols, boolean subscribe) {
        AppContext context = manager.context;
        for (Iterator it = symbols.iterator(); it.hasNext();) {
            String key = (String) it.next();
            if (subscribe)
                context.subscribe(key, context.getSubscriber());
            else
                context.unsubscribe(key, context.getSubscriber());
        }
    }

    /** The session's subscriber that the manager's symbol keys are subscribed with. */
    static Subscriber getSubscriber(SubscriptionManager manager) {
        return manager.context.getSubscriber();
    }

    /** Drops the contracts that no page shows any more from the session's contract store. */
    static void removeContracts(SubscriptionManager manager, Set obsolete) {
        for (Iterator it = obsolete.iterator(); it.hasNext();) {
            manager.context.getContractCache().release((Contract2) it.next());
        }
    }

    /**
     * The session's contracts whose market data of the type is subscribed or has come (the
     * diagnostics' top and frozen top groups).
     */
    public ContractList getContracts(MarketDataType type) {
        ContractList list = new ContractList();
        for (Iterator it = context.getContractStore().getContracts().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            MarketData data = contract.getMarketData();
            if (!MarketData.isEmpty(data) && (data.isSubscribed(type) || data.isConfirmed(type)))
                list.add(contract);
        }
        return list;
    }

    /**
     * Every contract the session holds; with subscribedOnly, only the enabled ones with a top or
     * full subscription (those a reset of the subscriptions takes).
     */
    public ContractList getAllContracts(boolean subscribedOnly) {
        ContractList list = new ContractList();
        for (Iterator it = context.getContractStore().getContracts().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            MarketData data = contract.getMarketData();
            if (!subscribedOnly || (!MarketData.isEmpty(data) && data.isEnabled()
                    && (data.isFullSubscribed() || data.isSubscribed())))
                list.add(contract);
        }
        return list;
    }

    /**
     * The session's contracts that show a snapshot: the frozen top (the last values kept while the
     * market is shut) came and no real-time top did.
     */
    public ContractList getSnapshots() {
        ContractList list = new ContractList();
        for (Iterator it = context.getContractStore().getContracts().iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            MarketData data = contract.getMarketData();
            if (!MarketData.isEmpty(data) && data.getTopView(true) == TopView.FROZEN)
                list.add(contract);
        }
        return list;
    }
}
