package jclient;

import app.portfolio.AwayPortfolio;
import app.portfolio.PortfolioModel;

import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;

import trader.portfolio.PositionMap;

/**
 * The session's portfolios by mode (the main one, the away positions and the delivery-versus-payment
 * one), each with its map of currency positions; made once with the session.
 */
public class Portfolios {
    private final PortfolioModel main = new PortfolioModel(SummaryFormat.DEFAULT);
    private final PortfolioModel away = new AwayPortfolio();
    private final PortfolioModel dvp = new PortfolioModel(SummaryFormat.DVP);
    private final PositionMaps positionMaps = new PositionMaps();

    public PortfolioModel main() {
        return main;
    }

    public PortfolioModel away() {
        return away;
    }

    public PortfolioModel dvp() {
        return dvp;
    }

    public PositionMaps positionMaps() {
        return positionMaps;
    }

    /** The main portfolio's position in the currency (its exchange rate to the base), or null when none is loaded. */
    public AccountSummary currencySummary(String currency) {
        return positionMaps.main().getPosition(currency);
    }

    /** The currency positions of each portfolio mode. */
    public static class PositionMaps {
        private final PositionMap main = new PositionMap();
        private final PositionMap away = new PositionMap();
        private final PositionMap dvp = new PositionMap();

        public PositionMap main() {
            return main;
        }

        public PositionMap away() {
            return away;
        }

        public PositionMap dvp() {
            return dvp;
        }
    }
}
