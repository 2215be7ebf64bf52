package feature.algotrader;

import jclient.AppContext;
import jclient.Order;

/** Starts the algo of an order with its parameters, on the session's algo manager. */
public class AlgoLauncher {
    private final Order order;

    public AlgoLauncher(Order order) {
        this.order = order;
    }

    public void launch() {
        AppContext.getInstance().features().algoManager().start(order, null);
    }
}
