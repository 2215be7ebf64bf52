package feature.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news read so far, per key (a tag name or a symbol), newest first and without repeats. The
 * handlers are told of the items new under a key as they are stored.
 */
public class NewsStorage {
    private static final Comparator NEWEST_FIRST = new Comparator() {
        public int compare(Object a, Object b) {
            long ta = ((NewsItem) a).getTime();
            long tb = ((NewsItem) b).getTime();
            return ta < tb ? 1 : ta > tb ? -1 : 0;
        }
    };

    private final Map entries = new HashMap();
    private final List handlers = new ArrayList();

    /** Adds the items not yet stored under the key and tells the handlers of them; returns how many were new. */
    public int store(String key, List items) {
        NewsResponse added = new NewsResponse();
        synchronized (this) {
            List list = (List) entries.get(key);
            if (list == null) {
                list = new ArrayList();
                entries.put(key, list);
            }
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                    added.add((NewsEntry) items.get(i));
                }
            }
            Collections.sort(list, NEWEST_FIRST);
        }
        if (added.getItems().size() > 0) {
            Object[] copy;
            synchronized (handlers) {
                copy = handlers.toArray();
            }
            Tag tag = new Tag(key, true);
            for (int i = 0; i < copy.length; i++) {
                ((ResultHandler) copy[i]).onResult(tag, added);
            }
        }
        return added.getItems().size();
    }

    /** Keeps the news found for the tag under the tag's name. */
    public void publish(Tag key, NewsResponse items) {
        store(key.getName(), items.getItems());
    }

    /** Keeps a news item that came for the tag under the tag's name. */
    public void add(Tag key, ManagerContext context) {
        store(key.getName(), Collections.singletonList(context.getItem()));
    }

    /** The items stored under the key, newest first. */
    public synchronized List getItems(String key) {
        List list = (List) entries.get(key);
        return list == null ? new ArrayList() : new ArrayList(list);
    }

    public void addHandler(ResultHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }
}
