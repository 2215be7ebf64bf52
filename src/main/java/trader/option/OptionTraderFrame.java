package trader.option;

import jclient.AppContext;

import trader.common.FrameContext;
import trader.tab.TradingTab;

/** The option trader's trading window, as restored from its saved frame. */
public class OptionTraderFrame extends TradingTab {

    public OptionTraderFrame(AppContext app, FrameContext frame) {
        super(app, frame);
    }
}
