package jclient;

import trader.configuration.data.TraderConfig;

/** A view of a trader configuration and whether its feature is on (ToggleConfigAction2 flips it). */
public class ConfigView {
    private TraderConfig config;
    private boolean enabled;

    public TraderConfig getConfig() {
        return config;
    }

    static boolean isEnabled(ConfigView view) {
        return view.enabled;
    }
}
