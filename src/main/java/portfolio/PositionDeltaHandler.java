package portfolio;

import app.portfolio.PortfolioModel;

import belvalio.PortfolioAggregation;

/**
 * The <code>IPortfolioAction</code> that sets the flag once the contract
 * at a given index of a portfolio is eligible.
 */
class PositionDeltaHandler implements PortfolioAggregation.IPortfolioAction {
    final jutils.BooleanRef callback;
    final int index;
    final PortfolioHost host;
    
    PositionDeltaHandler(final PortfolioHost host, final jutils.BooleanRef callback, final int index) {
        this.host = host;
        this.callback = callback;
        this.index = index;
    }
    
    /**
     * Once set, the flag stays true; it only changes from false to true, and only while
     * MenuController.flag is clear.
     */
    public void apply(final PortfolioModel model) {
        boolean flag = MenuController.flag;
        callback.set(callback.get() ? true 
            : ((!flag && PortfolioHost.isEligible(model.getPosition(index)))? true
            : false));
    }
}
