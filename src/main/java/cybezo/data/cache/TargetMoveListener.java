package cybezo.data.cache;

import java.util.List;

/**
 * The outcome of splitting queries: those to add to the waiting list and those to take off it.
 */
public class TargetMoveListener {
    private final List toAdd;
    private final List toRemove;

    public TargetMoveListener(List toAdd, List toRemove) {
        this.toAdd = toAdd;
        this.toRemove = toRemove;
    }

    public List getToAdd() {
        return toAdd;
    }

    public List getToRemove() {
        return toRemove;
    }
}
