package jalrorio.strategy;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named parameters of a strategy (ratios as numbers, sides and types as choices), in the order
 * they were put.
 */
public class StrategyParams {
    private final Map params = new LinkedHashMap();

    public void put(String name, Object value) {
        params.put(name, value);
    }

    public Object get(String name) {
        return params.get(name);
    }
}
