/*
 * Holds its own copy of a list of news items, read by index and cast to NewsItem.
 */
package feature.rss;

import java.util.ArrayList;
import java.util.List;

/** News items delivered together to a subscription. */
public class ArticleBatch {
    private final List items = new ArrayList();

    public ArticleBatch(List items) {
        // Later changes to the caller's list do not reach this batch.
        this.items.addAll(items);
    }

    public int size() {
        return items.size();
    }

    public NewsItem get(int index) {
        return (NewsItem) items.get(index);
    }
}
