package broker.riskfeed;

import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Receives the prices of a price feed and keeps the last one of each contract; subclasses adjust a
 * price before it is kept.
 */
public class HoverHandler {
    private final Map prices = new HashMap();

    public HoverHandler(PriceFeedManager priceSrc) {
        priceSrc.addHandler(this);
    }

    public void onPriceUpdate(ContractID conid, Double price) {
        synchronized (prices) {
            prices.put(conid, price);
        }
    }

    /** The last price kept for a contract; null when none came. */
    public Double getPrice(ContractID conid) {
        synchronized (prices) {
            return (Double) prices.get(conid);
        }
    }
}
