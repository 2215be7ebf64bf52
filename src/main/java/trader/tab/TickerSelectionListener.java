/*
 * Listener for loaded default tickers. It hands the three ticker groups to a TickerSelectionTask
 * queued through StringUtils.invokeLater.
 */
package trader.tab;

import jutils.StringUtils;

import scanner.defaulttickers.DefaultTickersListener;
import scanner.defaulttickers.TickerGroup;

class TickerSelectionListener implements DefaultTickersListener {
    final TabsManager manager;

    TickerSelectionListener(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public void onTickersLoaded(TickerGroup builder, TickerGroup option, TickerGroup bag) {
        // Argument order matters: the task stores option as its first group and builder as its
        // second.
        StringUtils.invokeLater(new TickerSelectionTask(this, option, builder, bag));
    }
}
