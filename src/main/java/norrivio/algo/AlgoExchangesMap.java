package norrivio.algo;

import java.util.HashMap;
import java.util.Map;

/** The algo exchanges of the contracts of an order request, by contract id (conid). */
public class AlgoExchangesMap {
    private final Map<Integer, AlgoExchanges> byConid = new HashMap<>();

    public void put(int conid, AlgoExchanges exchanges) {
        byConid.put(conid, exchanges);
    }
}
