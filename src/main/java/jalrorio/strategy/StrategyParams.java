package jalrorio.strategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalrorio.ComboParamsListener;

/**
 * The named parameters of a strategy (ratios as numbers, sides and types as choices), in the order
 * they were put.
 */
public class StrategyParams {
    private final Map params = new LinkedHashMap();
    private final List listeners = new ArrayList();

    public void put(String name, Object value) {
        params.put(name, value);
    }

    public Object get(String name) {
        return params.get(name);
    }

    public void addListener(ComboParamsListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /** A parameter marked as changed tells every listener; marking it unchanged tells none. */
    public void markChanged(String name, boolean changed) {
        if (!changed)
            return;
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++)
            ((ComboParamsListener) all[i]).onParamsChanged();
    }
}
