package jclient.record;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;
import jclient.MarketData;
import jclient.TopView;

/**
 * Gain figures for one portfolio entry. Each figure starts at Double.MAX_VALUE, meaning not
 * computed, and keeps its previous value whenever its inputs are missing. The private constructor
 * allows no instances from outside this class.
 */
class PnlCalculator {
    private double gainLoss = Double.MAX_VALUE;
    private double gainLossPercent = Double.MAX_VALUE;
    private double dailyGain = Double.MAX_VALUE;
    private double dailyGainPercent = Double.MAX_VALUE;
    private double openGain = Double.MAX_VALUE;
    private double openGainPercent = Double.MAX_VALUE;
    private double totalGain = Double.MAX_VALUE;
    private double totalGainPercent = Double.MAX_VALUE;

    private PnlCalculator() {

    }

    public double getGainLoss() {
        return gainLoss;
    }

    public double getGainLossPercent() {
        return gainLossPercent;
    }

    public double getDailyGain() {
        return dailyGain;
    }

    public double getDailyGainPercent() {
        return dailyGainPercent;
    }

    public double getOpenGain() {
        return openGain;
    }

    public double getOpenGainPercent() {
        return openGainPercent;
    }

    public double getTotalGain() {
        return totalGain;
    }

    public double getTotalGainPercent() {
        return totalGainPercent;
    }

    public void recalculate(AccountPortfolio portfolio, TopView topView) {

        MarketData record = AccountPortfolio.getMarketData(portfolio);
        Contract2 contract = record.getContract();
        // Base price and ask come from two separate getQuote calls.
        double basePrice = AccountPortfolio.getQuote(record, topView).getBasePrice();
        double ask = AccountPortfolio.getQuote(record, topView).getAskPrice();
        // Outside the frozen view a missing price falls back to the account mark prices
        if (topView != TopView.FROZEN) {
            // The DEFAULT source is tried first. AWAY is consulted only if the price is still
            // missing.
            if (basePrice == Double.MAX_VALUE) {
                ContractParameter defaultParameter = SummaryFormat.DEFAULT.getDataSource().getParameter(contract.getId());
                if (defaultParameter != null) {
                    basePrice = defaultParameter.getMarkPrice();
                }
                if (basePrice == Double.MAX_VALUE) {
                    ContractParameter awayParameter = SummaryFormat.AWAY.getDataSource().getParameter(contract.getId());
                    if (awayParameter != null) {
                        basePrice = awayParameter.getMarkPrice();
                    }
                }
            }
        }

        // With no base price from any source, return and leave every figure unchanged.
        if (basePrice == Double.MAX_VALUE) {
            return;
        }
        double size = AccountPortfolio.getMarketData(portfolio).getContract().getContractSize();
        IndexSelectable country = AccountPortfolio.getTotals(portfolio);
        ContractParameter defaultParameterRef =
                SummaryFormat.DEFAULT.getDataSource().getParameter(contract.getId());
        ContractParameter awayParameterRef =
                SummaryFormat.AWAY.getDataSource().getParameter(contract.getId());
        ContractParameter parameterRef = null;
        if (defaultParameterRef != null) {
            if (defaultParameterRef.hasPosition()) {
                parameterRef = defaultParameterRef;
                double basis = size * parameterRef.getPosition() * basePrice;
                // When the position differs from the totals quantity, the gap is valued at the
                // ask. Example: size 1, position 10, quantity 8, amount 150, base 20, ask 19 give
                // basis 200, gap cost 38 and gainLoss 200 − 188 = 12.
                if (!ContractParameter.isSamePosition(contract, parameterRef.getPosition(), country.getQuantity())) {
                    if (ask != Double.MAX_VALUE) {
                        double totalCost = size *
                                (parameterRef.getPosition() -
                                        country.getQuantity()) * ask;

                        this.gainLoss = basis - (size * country.getAmount() + totalCost);
                        double totalCostAccumulated =
                                totalCost + size * country.getCostBasis();
                        // The percent is computed only when accumulated cost is positive.
                        // Otherwise it is Double.MAX_VALUE.
                        this.gainLossPercent = totalCostAccumulated > 0.0D ?
                                this.gainLoss / totalCostAccumulated * 100.0D : Double.MAX_VALUE;
                    }
                } else {
                    // When positions match, the portfolio's own figures are used.
                    this.gainLoss = AccountPortfolio.getGainLoss(portfolio, topView);
                    this.gainLossPercent = AccountPortfolio.getGainLossPercent(portfolio);
                }
                if ((contract.hasCostBasis()) && (parameterRef.getAvgCost() != Double.MAX_VALUE)) {
                    double total = parameterRef.getPosition() * parameterRef.getAvgCost();
                    this.dailyGain = (basis - total);
                    this.dailyGainPercent =
                            (this.dailyGain / Math.abs(total) * 100.0D);
                }
            }
        }
        // AWAY figures are computed whatever the DEFAULT branch produced.
        parameterRef = awayParameterRef;
        if ((parameterRef == null) || (!parameterRef.hasPosition())) {
            return;
        }
        double basis = size * parameterRef.getPosition() * basePrice;
        // Open gain covers only positions not closed and needs an ask. Its percent needs a
        // positive quantity.
        if (!parameterRef.isClosed()) {
            if (ask != Double.MAX_VALUE) {
                double quantity = size * parameterRef.getPosition() * ask;
                this.openGain = (basis - quantity);
                this.openGainPercent =
                        (quantity > 0.0D ? this.openGain / quantity * 100.0D : Double.MAX_VALUE);
            }
        }
        // Total gain needs the contract's cost basis and a known average cost.
        if ((!contract.hasCostBasis()) || (parameterRef.getAvgCost() == Double.MAX_VALUE)) {
            return;
        }
        double total = parameterRef.getPosition() * parameterRef.getAvgCost();
        this.totalGain = (basis - total);
        this.totalGainPercent =
                (this.totalGain / Math.abs(total) * 100.0D);
    }
}
