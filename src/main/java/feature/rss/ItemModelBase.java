/*
 * Keeps news items in one synchronized list, newest first and without repeats. apply adds the
 * single item a ManagerContext carries, and merge adds another model's items taken from a snapshot
 * copy. Both return how many items were actually added, so zero means nothing changed.
 */
package feature.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The news items of a news model, newest first. Applying an item or merging another model adds the
 * items not yet held and reports how many were added.
 */
public class ItemModelBase {
    private static final Comparator NEWEST_FIRST = new Comparator() {
        public int compare(Object a, Object b) {
            long ta = ((NewsItem) a).getTime();
            long tb = ((NewsItem) b).getTime();
            // The comparison is reversed so that a later time sorts first: times 5 and 9 give 1,
            // which puts 9 ahead.
            return ta < tb ? 1 : ta > tb ? -1 : 0;
        }
    };

    private final Entries entries = new Entries();

    protected Entries getEntries() {
        return entries;
    }

    public int size() {
        return entries.size();
    }

    int apply(ManagerContext context) {
        return entries.addAll(Collections.singletonList(context.getItem()));
    }

    int merge(ItemModelBase other) {
        return entries.addAll(other.entries.toList());
    }

    /** The items, kept in order and without repeats. */
    protected static class Entries {
        private final List items = new ArrayList();

        synchronized int addAll(List add) {
            int added = 0;
            for (Iterator it = add.iterator(); it.hasNext();) {
                Object item = it.next();
                // Null items and items equal to one already held are skipped and not counted.
                if (item != null && !items.contains(item)) {
                    items.add(item);
                    added++;
                }
            }
            // Sorting happens only after a real addition: adding [t=9, t=5] to [t=7] gives [9, 7,
            // 5] and returns 2.
            if (added > 0)
                Collections.sort(items, NEWEST_FIRST);
            return added;
        }

        public synchronized int size() {
            return items.size();
        }

        public synchronized int indexOf(Object item) {
            return items.indexOf(item);
        }

        public synchronized Object get(int index) {
            return items.get(index);
        }

        public synchronized Iterator iterator() {
            // Iterates over a copy, so callers can walk it while other threads add items without a
            // concurrent modification error.
            return new ArrayList(items).iterator();
        }

        public synchronized List toList() {
            return new ArrayList(items);
        }
    }
}
