package jindexmeter;

import jclient.Contract2;
import jfix.OrderType;

public class IndexMeter {
    /** The meter shows indices: a contract it can show is a set contract of type INDEX. */
    public static boolean supports(Contract2 contract) {
        return !Contract2.isEmpty(contract) && contract.getType() == OrderType.INDEX;
    }
}
