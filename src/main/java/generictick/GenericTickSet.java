package generictick;

import java.util.ArrayList;
import java.util.List;

/** The generic ticks a contract has asked for. */
public class GenericTickSet {
    private final List<GenericTick> ticks = new ArrayList<GenericTick>();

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
}
