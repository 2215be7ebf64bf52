package portfolio;

import jclient.ContractConsumer;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.OrderType;

/**
 * This class adds a pair of contract ID and exchange code to a collection
 * for each contract passed in.
 */
class ConidExchangeCollector implements ContractConsumer {
    /** The collection that contains the <code>ConidExchangePair</code>. */
    final ArConidExchangePair collector;
    final PortfolioHost host;
    
    /**
     * The constructor that prepares an instance of this class for adding
     * to the given collection. 
     * 
     * @param collection the collection.
     */
    ConidExchangeCollector(final PortfolioHost host, 
            final ArConidExchangePair collection) {
        this.host = host;
        collector = collection;
    }

    /**
     * Adds a pair of contract ID and exchange code. Without an exchange
     * code the pair from {@link ConidExchangePair#forConid(int)} is added.
     * 
     * @param id the contract ID.
     * @param ot the type of the contract.
     * @param exchg the exchange code, may be <code>null</code>.
     */
    public void accept(final int id, final OrderType ot, String exchg) {
        // Without an exchange code the pair made from the id alone is added. When
        // MenuController.flag is set, a second pair with a null exchange is added as well.
        if (exchg == null) {
            collector.add(ConidExchangePair.forConid(id));
            if (!MenuController.flag) {
                return;
            }
        }
        collector.add(new ConidExchangePair(id, exchg));
    }
}
