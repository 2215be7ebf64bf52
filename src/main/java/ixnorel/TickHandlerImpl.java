package ixnorel;

import jclient.TickHandler;

/**
 * The tick handler an API price subscription puts in the session's tick registry while it runs;
 * jclient.TickHandler declares no callback yet, so it only keeps its subscription and context.
 */
public class TickHandlerImpl implements TickHandler {
    private final TickTarget subscription;
    private final SubscriptionContext context;

    public TickHandlerImpl(TickTarget subscription, SubscriptionContext context) {
        this.subscription = subscription;
        this.context = context;
    }
}
