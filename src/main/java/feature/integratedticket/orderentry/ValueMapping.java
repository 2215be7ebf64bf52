package feature.integratedticket.orderentry;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapping of a value spinner: each value as the map names it.
 */
public class ValueMapping {
    private final Map map = new HashMap();

    /** Replaces the mapping by the entries of m; null leaves it empty. */
    public void setMap(Map m) {
        map.clear();
        if (m != null)
            map.putAll(m);
    }

    public void clear() {
        map.clear();
    }
}
