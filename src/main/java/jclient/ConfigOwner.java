package jclient;

import trader.configuration.data.TraderConfig;

/** Holds a trader configuration and whether its orders are shown (ToggleConfigAction flips it). */
public class ConfigOwner {
    private TraderConfig config;
    private boolean ordersEnabled;

    static TraderConfig getConfigOf(ConfigOwner owner) {
        return owner.config;
    }

    static boolean isOrdersEnabledOf(ConfigOwner owner) {
        return owner.ordersEnabled;
    }
}
