package jcolumn;

import jclient.MarketData;

public class TargetMoveListener {
    private final MarketData m_marketData;

    /**
     * Follows the target move of the market data that a last-price cell describes.
     */
    public TargetMoveListener(MarketData marketData) {
        m_marketData = marketData;
    }

    public MarketData getMarketData() {
        return m_marketData;
    }
}
