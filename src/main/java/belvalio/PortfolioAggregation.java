package belvalio;

import app.portfolio.PortfolioModel;

import jalrotor.SummaryFormat;

import jclient.Contract2;
import jclient.Instrument2;

import jxmlable.DontObfuscate;
import jxmlable.IReadResolvable;

import trader.common.tag.DescriptionTag;

/**
 * How a contract's portfolio values are taken across the user's portfolios: the primary portfolio
 * alone (IB_ONLY) or the primary and the away portfolio together (IB_AND_AWAY). The setting holds
 * one of the two shared instances.
 */
public abstract class PortfolioAggregation implements DontObfuscate, IReadResolvable {
    public static final PortfolioAggregation IB_ONLY = new IBPortfolioOnly();
    public static final PortfolioAggregation IB_AND_AWAY = new IBAndAwayPortfolioAggregation();

    /** The text of one value of a contract in one portfolio (a row of the aggregation's tooltip). */
    public static interface IPortfolioValueAccessor {
        String getValue(PortfolioModel portfolio, Contract2 contract);
    }

    /** Work done on each portfolio the aggregation takes in. */
    public static interface IPortfolioAction {
        void apply(PortfolioModel portfolio);
    }

    public abstract boolean isCombined();

    public abstract boolean includesAccount(SummaryFormat format);

    public abstract boolean hasConid(int conid);

    public abstract double getTotalValue(Contract2 contract);

    public abstract void forEach(IPortfolioAction action);

    public abstract double getPrimaryTotal(Contract2 contract);

    public abstract double getSecondaryTotal(Contract2 contract);

    public abstract String describe(DescriptionTag tag, Contract2 contract, IPortfolioValueAccessor accessor);

    /** The primary portfolio's title: its tab and its row in the tooltip. */
    public static String getTitle() {
        return SummaryFormat.DEFAULT.toString();
    }

    /** The value of the contract's position in one portfolio (0 without a position). */
    public static double getAggregateValue(PortfolioModel portfolio, Contract2 contract) {
        return portfolio.getPositionValue(contract.getConId());
    }

    /** getTotalValue under the name the market data record calls; its instrument is a Contract2. */
    public double a(Instrument2 instrument) {
        return getTotalValue((Contract2) instrument);
    }

    /** describe under the name the market data record calls; its instrument is a Contract2. */
    public String a(DescriptionTag tag, Instrument2 instrument, IPortfolioValueAccessor accessor) {
        return describe(tag, (Contract2) instrument, accessor);
    }
}
