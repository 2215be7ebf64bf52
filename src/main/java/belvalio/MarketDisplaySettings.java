package belvalio;

/**
 * What the market cells show beside their prices: the market level and the exchange.
 */
public class MarketDisplaySettings {
    private boolean m_marketLevelEnabled = true;
    private boolean m_showExchange = true;

    public boolean isMarketLevelEnabled() {
        return m_marketLevelEnabled;
    }

    public boolean isShowExchange() {
        return m_showExchange;
    }
}
