/*
 * Holds five column layouts, each stored and read through its own getter and setter with no checks
 * or copying. Nothing here creates a layout, so each getter returns null until its setter has run.
 * Two fields share the PortfolioLayout type and two share MarketValueLayout, so a caller must use
 * the matching pair: portfolioLayout and fxPortfolioLayout are separate slots, as are
 * portfolioMktValueLayout and marketValueLayout.
 */
package trader.portfolio;

import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueSummaryLayout;
import jalrotor.portfolio.PortfolioLayout;

/**
 * The column layouts of the account windows, as the settings register them.
 */
public class LayoutRegistry {
    private PortfolioLayout portfolioLayout;
    private PortfolioLayout fxPortfolioLayout;
    private MarketValueLayout portfolioMktValueLayout;
    private MarketValueLayout marketValueLayout;
    private MarketValueSummaryLayout marketValueSummaryLayout;

    public PortfolioLayout getPortfolioLayout() {
        return portfolioLayout;
    }

    /**
     * Replaces the slot outright; passing null clears it again.
     */
    public void setPortfolioLayout(PortfolioLayout layout) {
        portfolioLayout = layout;
    }

    public PortfolioLayout getFxPortfolioLayout() {
        return fxPortfolioLayout;
    }

    public void setFxPortfolioLayout(PortfolioLayout layout) {
        fxPortfolioLayout = layout;
    }

    public MarketValueLayout getPortfolioMktValueLayout() {
        return portfolioMktValueLayout;
    }

    public void setPortfolioMktValueLayout(MarketValueLayout layout) {
        portfolioMktValueLayout = layout;
    }

    public MarketValueLayout getMarketValueLayout() {
        return marketValueLayout;
    }

    public void setMarketValueLayout(MarketValueLayout layout) {
        marketValueLayout = layout;
    }

    public MarketValueSummaryLayout getMarketValueSummaryLayout() {
        return marketValueSummaryLayout;
    }

    public void setMarketValueSummaryLayout(MarketValueSummaryLayout layout) {
        marketValueSummaryLayout = layout;
    }
}
