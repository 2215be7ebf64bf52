package portfolio;

import java.util.Iterator;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;

import belvalio.PortfolioAggregation;

/**
 * Passes every contract of a portfolio to the <code>MenuController</code>.
 */
class OrderCollectionHandler implements PortfolioAggregation.IPortfolioAction {
    final PortfolioReloadTask task;
    
    OrderCollectionHandler(final PortfolioReloadTask task) {
        this.task = task;
    }

    /**
     * Passes each contract of the given portfolio on.
     * 
     * @param model the {@link PortfolioModel} instance being handled.
     */
    public void apply(final PortfolioModel model) {
        // Every contract is added to the task's controller; with MenuController.flag set the loop
        // stops after the first contract.
        for (final Iterator i=model.positionIterator(); i.hasNext(); ) {
            final ContractParameter param = (ContractParameter) i.next();
            MenuController.addContract(task.model, param);
            if (MenuController.flag) {
                break;
            }
        }
    }
}
