package jclient.record;

import jclient.MarketData;
import jclient.TopView;

/**
 * One entry of an account's portfolio, as PnLCalculator.recalculate reads it: the market data
 * record of the contract held and the totals of the holding. Double.MAX_VALUE marks a figure that
 * is not known.
 */
public class AccountPortfolio {

    /** The prices a position is valued at for one view: its base (last) price and the ask. */
    public static class Quote {
        private final double basePrice;
        private final double askPrice;

        Quote(double basePrice, double askPrice) {
            this.basePrice = basePrice;
            this.askPrice = askPrice;
        }

        public double getBasePrice() {
            return basePrice;
        }

        public double getAskPrice() {
            return askPrice;
        }
    }

    private final MarketData record;
    private final IndexSelectable totals;
    private double gainLossPercent = Double.MAX_VALUE;

    public AccountPortfolio(MarketData record, IndexSelectable totals) {
        this.record = record;
        this.totals = totals;
    }

    public static MarketData getMarketData(AccountPortfolio portfolio) {
        return portfolio.record;
    }

    public static IndexSelectable getTotals(AccountPortfolio portfolio) {
        return portfolio.totals;
    }

    /**
     * The record's prices for the view: no prices for NONE, the frozen prices only while the
     * record holds frozen data for FROZEN, else the live prices.
     */
    public static Quote getQuote(MarketData record, TopView topView) {
        if (topView == TopView.NONE || (topView == TopView.FROZEN && !record.hasFrozenData())) {
            return new Quote(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        return new Quote(record.getLastPrice(), record.getAskPrice());
    }

    /**
     * The entry's own gain: the holding valued at the view's base price less what was paid for it.
     * Its percent of the cost basis is kept for getGainLossPercent.
     */
    public static double getGainLoss(AccountPortfolio portfolio, TopView topView) {
        double basePrice = getQuote(portfolio.record, topView).getBasePrice();
        if (basePrice == Double.MAX_VALUE) {
            portfolio.gainLossPercent = Double.MAX_VALUE;
            return Double.MAX_VALUE;
        }
        double size = portfolio.record.getContract().getContractSize();
        double gainLoss = size * (portfolio.totals.getQuantity() * basePrice - portfolio.totals.getAmount());
        double cost = size * portfolio.totals.getCostBasis();
        portfolio.gainLossPercent = cost > 0.0D ? gainLoss / cost * 100.0D : Double.MAX_VALUE;
        return gainLoss;
    }

    /** The percent of the gain getGainLoss last worked out. */
    public static double getGainLossPercent(AccountPortfolio portfolio) {
        return portfolio.gainLossPercent;
    }
}
