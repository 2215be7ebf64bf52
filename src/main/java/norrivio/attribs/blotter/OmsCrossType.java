package norrivio.attribs.blotter;

import java.util.StringTokenizer;

import jclient.Contract2;
import jclient.Order;

import jfix.FixCrossType;

/**
 * The rules of crossing orders in the blotter (CrossOrderManager).
 */
public class OmsCrossType {

    /** Whether the order's contract can be crossed: a contract the session supports. */
    public static boolean isSupported(Order order) {
        Contract2 contract = order == null ? null : order.getContract();
        return contract != null && contract.isSupported();
    }

    /**
     * Whether an order of that cross type is crossed already: any cross type but INTERNAL, which
     * asks for a cross (with its cross id) and is validated further.
     */
    public static boolean isCrossed(FixCrossType crossType) {
        return crossType != null && crossType != FixCrossType.INTERNAL;
    }

    /** Whether the contract trades on the exchange: it is one of the contract's exchange list. */
    public static boolean isAllowedOn(Contract2 contract, String exchange) {
        if (contract == null || exchange == null || contract.getExchangeList() == null) {
            return false;
        }
        StringTokenizer st = new StringTokenizer(contract.getExchangeList(), ",; ");
        while (st.hasMoreTokens()) {
            if (st.nextToken().equalsIgnoreCase(exchange)) {
                return true;
            }
        }
        return false;
    }
}
