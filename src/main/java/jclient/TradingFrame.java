package jclient;

import trader.common.FrameContext;
import trader.tab.TradingTab;

/**
 * A trading window restored from its saved frame.
 */
public class TradingFrame extends TradingTab {

    public TradingFrame(AppContext app, FrameContext frame) {
        super(app, frame);
    }

}
