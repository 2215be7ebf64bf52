package feature.configure;

import java.util.LinkedHashSet;

/**
 * Keeps the nodes of the configuration tree whose settings were worked on since the last reset,
 * and answers the access rule of the tree.
 */
public class PlotView {
    private final LinkedHashSet tracked = new LinkedHashSet();

    public void track(ConfigNode node) {
        tracked.add(node);
    }

    public void reset() {
        tracked.clear();
    }

    public boolean isEmpty() {
        return tracked.isEmpty();
    }

    /**
     * The access rule of the tree: a node's changes are applied when its settings were worked on
     * (it was tracked since the last reset).
     */
    public boolean canAccept(ConfigNode node) {
        return tracked.contains(node);
    }
}
