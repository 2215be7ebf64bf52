package com.ib.nia.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers listeners for pricing results: each gets a feed of its own, ended by unregister.
 * Requests subscribed here keep their contracts tracked by the service.
 */
public class ServiceRegistry {
    private final Map feeds = new HashMap();   // PricingServiceListener -> PricingSubscription

    public static ServiceRegistry getInstance() {
        return PricingServiceRegistry.getInstance();
    }

    public synchronized ServiceHandle register(PricingServiceListener listener) {
        PricingSubscription feed = (PricingSubscription) feeds.get(listener);
        if (feed == null) {
            feed = new PricingSubscription(listener);
            feeds.put(listener, feed);
        }
        return feed;
    }

    public void unregister(PricingServiceListener listener) {
        PricingSubscription feed;
        synchronized (this) {
            feed = (PricingSubscription) feeds.remove(listener);
        }
        if (feed != null)
            feed.close();
    }

    public void unregister(ServiceHandle handle) {
        if (handle != null)
            unregister(handle.getListener());
    }

    public void subscribe(ServiceRequest request) {
        NiaService.getInstance().subscribe(request);
    }

    public void unsubscribe(ServiceRequest request) {
        NiaService.getInstance().unsubscribe(request);
    }
}
