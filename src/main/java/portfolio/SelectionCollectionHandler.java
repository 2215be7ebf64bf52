/*
 * Used as a portfolio aggregation action. For each position of a model, it looks the contract up
 * by conid, type and symbol, and hands the result to the consumer. When MenuController.flag is
 * false, only eligible positions are looked up and every position is visited. When the flag is
 * true, the first position is looked up without a check and the loop stops there. An empty model
 * causes no lookups.
 */
package portfolio;

import java.util.Iterator;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioModel;

import jclient.ContractConsumer;

import belvalio.PortfolioAggregation;

/**
 * Looks up every eligible contract of a portfolio.
 */
class SelectionCollectionHandler implements PortfolioAggregation.IPortfolioAction {
    /** Receives each looked-up contract. */
    final ContractConsumer consumer;
    final PortfolioHost host;
    
    SelectionCollectionHandler(final PortfolioHost host, final ContractConsumer consumer) {
        this.host = host;
        this.consumer = consumer;
    }
    
    public void apply(final PortfolioModel model) {
        boolean flag = MenuController.flag;
        String symbol;
        
        Iterator i = model.positionIterator();
        while (i.hasNext()) {
            ContractParameter param = (ContractParameter) i.next();
            if (!flag) {
                if (PortfolioHost.isEligible(param)) {
                    symbol = param.getSymbol();
                    // The final false is passed on to lookupContract unchanged for every lookup.
                    host.lookupContract(param.getConid(), param.getType(), symbol, consumer, false);
                }
            } else {
                symbol = param.getSymbol();
                host.lookupContract(param.getConid(), param.getType(), symbol, consumer, false);
            }
            
            if (flag) {
                break;
            }
        }
    }
}
