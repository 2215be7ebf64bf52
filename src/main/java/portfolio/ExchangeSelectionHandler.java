/*
 * Subscribes each contract that is passed in under the "Portfolio Page" label, with a request
 * owner from the host's request id factory; when MenuController.flag is false, a missing exchange
 * becomes "ANYEXCH".
 */
package portfolio;

import jclient.ContractConsumer;
import jclient.RequestOwner;

import jfix.OrderType;

class ExchangeSelectionHandler implements ContractConsumer {
    final PortfolioHost host;
    
    ExchangeSelectionHandler(final PortfolioHost host) {
        this.host = host;
    }
    
    public void accept(final int id, final OrderType ot, String exchg) {
        
        String exchange = exchg;
        // When the flag is false, a null exchange is replaced. For example, accept(42, type, null)
        // subscribes contract 42 on "ANYEXCH", and accept(42, type, "X") keeps "X".
        if (!MenuController.flag) {
            exchange = (exchange == null) ? "ANYEXCH" : exchg;
        }
        exchg = exchange;
        PortfolioHost.getServices(host).getContractService().subscribe(id, exchg, "Portfolio Page", 
            new RequestOwner(
                PortfolioHost.getContext(host).getRequestIds().factoryFor(host)));
    }
}
