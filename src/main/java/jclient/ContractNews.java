package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The news items of a contract, oldest first; the current item is the newest. */
public class ContractNews {
    private final List items = new ArrayList();

    public synchronized void add(Item item) {
        items.add(item);
    }

    /** The newest item; null while the contract has none. */
    public synchronized Item getCurrent() {
        return items.isEmpty() ? null : (Item) items.get(items.size() - 1);
    }

    /** Drops the item of that id; false when the contract has none of that id. */
    public synchronized boolean remove(String id) {
        for (Iterator it = items.iterator(); it.hasNext();) {
            if (((Item) it.next()).getId().equals(id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public synchronized int size() {
        return items.size();
    }

    /** One news item: its id and headline. */
    public static class Item {
        private final String id;
        private final String headline;

        public Item(String id, String headline) {
            this.id = id;
            this.headline = headline;
        }

        public String getId() {
            return id;
        }

        public String getHeadline() {
            return headline;
        }
    }
}
