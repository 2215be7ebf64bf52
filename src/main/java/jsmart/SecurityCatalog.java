package jsmart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jfix.OrderType;

/**
 * The security types that SMART routing modifications can be made for, each with its exchanges,
 * in the order they were added.
 */
public class SecurityCatalog {
    private final Map exchanges = new LinkedHashMap();

    public synchronized List getSecurityTypes() {
        return new ArrayList(exchanges.keySet());
    }

    /**
     * The exchanges of the type; empty for a type the catalog does not hold.
     */
    public synchronized Vector getExchanges(OrderType type) {
        Vector list = (Vector) exchanges.get(type);
        return list == null ? new Vector() : new Vector(list);
    }
}
