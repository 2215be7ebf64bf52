package feature.configure.plugins.custom;

import feature.configure.plugins.generic.GenericConfigNode;

/**
 * The trading window's general node, first under the trading window page.
 */
public class TradingWindowGeneralPlugin extends GenericConfigNode {

    public TradingWindowGeneralPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "TradingWindow_General";
    }
}
