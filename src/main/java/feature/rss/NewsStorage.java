package feature.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The news read so far, per key (a tag name or a feed link), newest first and without repeats. */
public class NewsStorage {
    private static final Comparator NEWEST_FIRST = new Comparator() {
        public int compare(Object a, Object b) {
            long ta = ((NewsItem) a).getTime();
            long tb = ((NewsItem) b).getTime();
            return ta < tb ? 1 : ta > tb ? -1 : 0;
        }
    };

    private final Map entries = new HashMap();

    /** Adds the items not yet stored under the key; returns how many were new. */
    public synchronized int store(String key, List items) {
        List list = (List) entries.get(key);
        if (list == null) {
            list = new ArrayList();
            entries.put(key, list);
        }
        int added = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!list.contains(items.get(i))) {
                list.add(items.get(i));
                added++;
            }
        }
        Collections.sort(list, NEWEST_FIRST);
        return added;
    }

    /** Keeps the news found for the tag under the tag's name. */
    public void publish(Tag key, NewsResponse items) {
        store(key.getName(), items.getItems());
    }
}
