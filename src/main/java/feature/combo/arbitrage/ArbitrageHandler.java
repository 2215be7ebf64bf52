package feature.combo.arbitrage;

import jclient.ClientApp;
import jclient.OrderCreator;

/** Creates the order of an arbitrage row; each owner of the rows says how. */
public abstract class ArbitrageHandler {
    protected abstract void createOrder(OrderCreator creator, ArbitrageRow table);

    /** The running application, whose order manager creates the orders. */
    protected ClientApp client() {
        return ClientApp.getInstance();
    }
}
