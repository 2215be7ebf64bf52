package jbasket;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract2;

/** The quantity of the basket each contract takes, by contract id; 0 for one it does not hold. */
public class BasketAllocator {
    private final Map quantities = new HashMap();

    public synchronized void setQuantity(Contract2 contract, double quantity) {
        quantities.put(Integer.valueOf(contract.getConid()), Double.valueOf(quantity));
    }

    public synchronized double getQuantity(Contract2 contract) {
        Double quantity = (Double) quantities.get(Integer.valueOf(contract.getConid()));
        return quantity == null ? 0 : quantity.doubleValue();
    }
}
