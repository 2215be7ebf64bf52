package com.ib.nia.service;

/**
 * Registers the reference data subscriptions of the views with the NIA service.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void register(ServiceClient client) {
        NiaService.getInstance().subscribe(client);
        NiaService.getInstance().replayReferenceData(client);
    }

    public void unregister(ServiceClient client) {
        NiaService.getInstance().unsubscribe(client);
    }
}
