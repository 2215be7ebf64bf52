/*
 * Window restorer that rebuilds a saved window as a new TradingTab from the manager's application
 * context and the frame context. It then registers the tab with the manager and the saved
 * configuration.
 */
package trader.tab;

import belvalio.WindowConfiguration;

import trader.common.FrameContext;
import trader.common.factory.WindowRestorer;

class TradingFrameFactory implements WindowRestorer {
    final TabsManager manager;

    TradingFrameFactory(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public void restore(WindowConfiguration cfg, FrameContext context) {
        TabsManager.addFrame(this.manager, new TradingTab(this.manager.getContext(), context), cfg);
    }
}
