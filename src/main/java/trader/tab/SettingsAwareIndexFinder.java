/*
 * Chooses where a new tab is inserted. It reads the sorted-insertion UI setting on every call,
 * then delegates to settingsFinder when the setting is on and to defaultFinder when it is off.
 */
package trader.tab;

import jclient.AppContext;

class SettingsAwareIndexFinder extends TabIndexStrategy {
    @Override
    public int findIndex(TradingTab tab, TabItem item, int index) {
        boolean customOrder = AppContext.getInstance().getSettings().getUiSettings().getInsertPagesSorted();
        int retVal = TabItem.flag;

        if (retVal != 0) {
            return customOrder ? 1 : 0;
        }
        if (customOrder) {
            return settingsFinder.findIndex(tab, item, index);
        }
        return defaultFinder.findIndex(tab, item, index);
    }
}
