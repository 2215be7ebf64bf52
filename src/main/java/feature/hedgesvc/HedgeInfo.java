package feature.hedgesvc;

import jclient.Contract2;

/**
 * A hedge order as the hedge service reports on it: the contract, the quantity and the price.
 */
public interface HedgeInfo {
    Contract2 getContract();

    int getQuantity();

    /**
     * @return the price of the hedge, Double.MAX_VALUE while it has none
     */
    double getPrice();
}
