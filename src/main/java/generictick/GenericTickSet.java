package generictick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The generic ticks a contract has asked for. */
public class GenericTickSet {
    private final List<GenericTick> ticks = new ArrayList<GenericTick>();
    /** Who asked for each tick. */
    private final Map<GenericTick, List<Object>> listeners = new HashMap<GenericTick, List<Object>>();

    public synchronized void add(GenericTick tick) {
        if (!ticks.contains(tick)) {
            ticks.add(tick);
        }
    }

    public synchronized boolean remove(GenericTick tick) {
        return ticks.remove(tick);
    }

    /** A copy, so the caller may iterate while ticks come and go. */
    public synchronized List<GenericTick> getTicks() {
        return new ArrayList<GenericTick>(ticks);
    }

    /** Asks for the tick on behalf of the listener. */
    public synchronized void add(GenericTick tick, Object listener) {
        add(tick);
        List<Object> list = listeners.get(tick);
        if (list == null) {
            list = new ArrayList<Object>();
            listeners.put(tick, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized boolean hasListener(GenericTick tick, Object listener) {
        List<Object> list = listeners.get(tick);
        return list != null && list.contains(listener);
    }

    /** Drops the listener's request; the tick itself goes once no listener asks for it. */
    public synchronized boolean remove(GenericTick tick, Object listener) {
        List<Object> list = listeners.get(tick);
        boolean removed = list != null && list.remove(listener);
        if (list != null && list.isEmpty()) {
            listeners.remove(tick);
            remove(tick);
        }
        return removed;
    }
}
