/*
 * Gives a portfolio aggregation one formatted value per model: DEFAULT accounts read managed.a(),
 * AWAY accounts read managed.e(), and the number passes through the calculator record's S and then
 * StringUtils.l.
 */
package jclient.record;

import app.portfolio.PortfolioModel;

import jalrotor.SummaryFormat;

import jclient.Contract2;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

import jutils.StringUtils;

class FrozenPnLAccessor implements IPortfolioValueAccessor {
    
    final ManagedAccount managed;
    final PnLCalculator calculator;

    FrozenPnLAccessor( PnLCalculator calculator, ManagedAccount managed) {
        this.calculator = calculator;
        this.managed = managed;
    }
    
    @Override
    public String getValue(PortfolioModel model, Contract2 instrument) {
        // Models of any other account keep this sentinel, which is still passed to S and
        // formatted.
        double v = Double.MAX_VALUE;
        if ( model.getAccount() == SummaryFormat.DEFAULT) v = managed.a();
        else if ( model.getAccount() == SummaryFormat.AWAY) v = managed.e();
        return StringUtils.l( PnLCalculator.dataOf( calculator).S( v));
    }
    
}
