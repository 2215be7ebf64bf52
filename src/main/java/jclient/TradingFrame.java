package jclient;

import trader.common.FrameContext;

public class TradingFrame {

    public TradingFrame() {
    }

}
