/*
 * Configuration entry that calls its PortfolioHost's onConfigChanged each time the configuration
 * reports a change.
 */
package portfolio;

import trader.configuration.ConfigurationEntry;

class ConfigListener implements ConfigurationEntry {
    final PortfolioHost owner;

    ConfigListener(PortfolioHost host) {
        this.owner = host;
    }

    public void configurationChanged() {
        this.owner.onConfigChanged();
    }
}
