package com.ib.nia.service;

/**
 * What a registration with a registry gives back; handing it to unregister ends the registration.
 */
public class ServiceHandle {
    private final PricingServiceListener listener;

    public ServiceHandle(PricingServiceListener listener) {
        this.listener = listener;
    }

    public PricingServiceListener getListener() {
        return listener;
    }
}
