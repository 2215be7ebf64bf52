/*
 * Window restorer that recreates a saved window as a TradingFrame from the manager's application
 * context and the given frame context. It then adds the frame to the manager along with that
 * window's saved configuration.
 */
package trader.tab;

import jclient.TradingFrame;

import belvalio.WindowConfiguration;

import trader.common.FrameContext;
import trader.common.factory.WindowRestorer;

class TradingFrameRestorer implements WindowRestorer {
    final TabsManager manager;

    TradingFrameRestorer(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public void restore(WindowConfiguration configuration, FrameContext context) {
        TabsManager.addFrame(this.manager, new TradingFrame(this.manager.getContext(), context), configuration);
    }
}
