package jibtypes;

import jfix.OrderType;

/** The security type names the client knows. */
public class TypeRegistry {
    public static boolean isKnownType(String name) {
        OrderType type = OrderType.parse(name);
        return type != null && type.isContractBased();
    }
}
