package feature.rss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.Contract2;

/**
 * Ties a contract to the news tree it is shown in: the symbols of the contract's portfolio set
 * become nodes of the tree, and of the registry while the tree is watching.
 */
public class ContractNewsBinding {
    final NewsRegistry registry;
    final Tree tree;
    final Contract2 contract;

    public ContractNewsBinding(NewsRegistry registry, Tree tree, Contract2 contract) {
        this.registry = registry;
        this.tree = tree;
        this.contract = contract;
    }

    /** The nodes of the contracts shown; watching and not paused while news is read for them. */
    public static class Tree {
        private final Map nodes = new HashMap();
        private boolean watching = true;
        private boolean paused;

        public boolean isWatching() {
            return watching;
        }

        public boolean isPaused() {
            return paused;
        }

        public synchronized void addNode(Contract2 contract, NewsNode node) {
            List list = (List) nodes.get(contract);
            if (list == null) {
                list = new ArrayList();
                nodes.put(contract, list);
            }
            list.add(node);
        }
    }
}
