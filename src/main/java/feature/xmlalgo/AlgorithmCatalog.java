package feature.xmlalgo;

import jclient.AppContext;
import jclient.Order;

import norrivio.algo.Algorithm;

/** The algos the session knows, by their strategy names. */
public class AlgorithmCatalog {

    /** The algo the order's strategy names, as the session has it loaded (AppContext.getAlgoState); null when none is. */
    public Algorithm findFor(Order order) {
        return AppContext.getInstance().getAlgoState(order, order.getStrategy());
    }
}
