package com.ib.nia.service;

/**
 * The one registry of pricing listeners.
 */
public class PricingServiceRegistry extends ServiceRegistry {
    private static final PricingServiceRegistry INSTANCE = new PricingServiceRegistry();

    public static PricingServiceRegistry getInstance() {
        return INSTANCE;
    }
}
