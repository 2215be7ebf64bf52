/*
 * Gives a portfolio aggregation one formatted PnL value per model through the calculator's
 * formatValue. The account picks the DEFAULT or AWAY managed values, and raw picks d() or h() over
 * c() or g() and also makes the formatting skip S and add "%".
 */
package jclient.record;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;

import jalrotor.SummaryFormat;

import jclient.Contract2;

import belvalio.PortfolioAggregation.IPortfolioValueAccessor;

class PnLValueAccessor implements IPortfolioValueAccessor {
    
    final boolean raw;
    final ManagedAccount managed;
    final PnLCalculator calculator;

    PnLValueAccessor(PnLCalculator calculator, boolean raw, ManagedAccount managed) {
        this.calculator = calculator;
        this.raw = raw;
        this.managed = managed;
    }
    
    @Override
    public String getValue(PortfolioModel model, Contract2 instrument) {
        // Models of any other account keep this sentinel, which is still formatted.
        double v = Double.MAX_VALUE;
        if ( model.getAccount() == SummaryFormat.DEFAULT) v = raw ? managed.d() : managed.c();
        else if ( model.getAccount() == SummaryFormat.AWAY) v = raw ? managed.h() : managed.g();
    
        ContractParameter pos = model.getPosition( instrument.r());
        if ( pos == null) return PnLCalculator.formatValueOf( calculator, v, raw, false);
        if ( !pos.N() ) return PnLCalculator.formatValueOf( calculator, v, raw, false);
    
        // A position for which both N() and Q() hold shows zero; no position, or a false N(),
        // keeps the chosen value.
        if ( pos.Q()) v = 0.;
        return PnLCalculator.formatValueOf( calculator, v, raw, false);
    }
}
