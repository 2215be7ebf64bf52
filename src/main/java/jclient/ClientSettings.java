package jclient;

import belvalio.CompletedOrderSettings;

/**
 * The settings of the session's user that the client reads while it runs.
 */
public class ClientSettings {
    private final AccountDefaults accountDefaults = new AccountDefaults();
    private final CompletedOrderSettings completedOrders = new CompletedOrderSettings();

    public AccountDefaults getAccountDefaults() {
        return accountDefaults;
    }

    public CompletedOrderSettings getCompletedOrders() {
        return completedOrders;
    }
}
