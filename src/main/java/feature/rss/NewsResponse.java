package feature.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The news found for one tag. */
public class NewsResponse {
    private final List items = new ArrayList();

    public void add(NewsEntry item) {
        if (!items.contains(item))
            items.add(item);
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The newest item, or null when there is none. */
    public NewsItem getItem() {
        NewsItem newest = null;
        for (int i = 0; i < items.size(); i++) {
            NewsItem item = (NewsItem) items.get(i);
            if (newest == null || item.getTime() > newest.getTime())
                newest = item;
        }
        return newest;
    }
}
