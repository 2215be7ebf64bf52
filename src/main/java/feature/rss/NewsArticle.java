package feature.rss;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** One news item delivered to a subscription, as a set for the views. */
public class NewsArticle {
    private final NewsItem item;

    public NewsArticle(NewsItem item) {
        this.item = item;
    }

    public NewsItem getItem() {
        return item;
    }

    public Set getItems() {
        return new HashSet(Collections.singleton(item));
    }
}
