/*
 * Singleton NoAggregation that takes each contract's values from its primary portfolio entry only,
 * reports the DEFAULT summary group, and resolves deserialized copies back to IB_ONLY.
 */
package belvalio;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;

// singleton
class IBPortfolioOnly extends NoAggregation {

    public Object readResolve(){
        return IB_ONLY;
    }

    @Override
    protected ContractParameter getValueOf(Contract2 c) {
        return c.getPortfolioValues().getPrimary();
    }

    @Override
    public SummaryFormat getGroup() {
        return SummaryFormat.DEFAULT;
    }

}
