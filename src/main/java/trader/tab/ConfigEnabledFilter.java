/*
 * Accepts a tab item only when it has a configuration and that configuration reports itself
 * enabled. An item without a configuration is rejected while TabItem.flag is zero.
 */
package trader.tab;

import trader.configuration.data.TraderConfig;

class ConfigEnabledFilter implements TabFilter {
    final TabsManager manager;

    ConfigEnabledFilter(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public boolean accept(TabItem item) {
        int retVal = TabItem.flag;

        TraderConfig config = item.getConfig();
        if (config == null && retVal == 0) return false;
        return config.isEnabled();
    }
}
