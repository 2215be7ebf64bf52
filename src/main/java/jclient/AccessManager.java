package jclient;

/** Whether the session may show a contract's market data: its live (or delayed) data is subscribed. */
public class AccessManager {
    private final AppContext context;

    AccessManager(AppContext context) {
        this.context = context;
    }

    public boolean isAllowed(Instrument2 contract, boolean delayed) {
        return contract != null && context.getSubscriptions().isSubscribed(contract, delayed);
    }
}
