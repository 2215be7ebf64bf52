package trader.common;

import java.util.Collection;
import java.util.Iterator;

import jclient.TreeItem;

/**
 * Walks the nodes of the page tree, each holding one tree item (a trading tab or a page).
 */
public class ItemIterator {
    private final Iterator<? extends Node> nodes;

    public ItemIterator(Collection<? extends Node> nodes) {
        this.nodes = nodes.iterator();
    }

    public boolean hasNext() {
        return nodes.hasNext();
    }

    public Node next() {
        return nodes.next();
    }

    /** A node of the page tree. */
    public interface Node {
        TreeItem getItem();
    }
}
