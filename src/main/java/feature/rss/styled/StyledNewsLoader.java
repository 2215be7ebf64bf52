/*
 * Keeps items ordered by descending getTime, drops any item that isSame reports as already held,
 * and runs the change callback after each insertion, outside the lock.
 */
package feature.rss.styled;

import java.util.ArrayList;
import java.util.List;

import feature.rss.NewsArticle;
import feature.rss.NewsItem;

/** The news items a styled news view shows, newest first, updated as articles arrive. */
public class StyledNewsLoader {
    private final List items = new ArrayList();
    private final Runnable onChange;

    public StyledNewsLoader(Runnable onChange) {
        this.onChange = onChange;
    }

    private void add(NewsItem item) {
        synchronized (this) {
            for (int i = 0; i < items.size(); i++) {
                if (((NewsItem) items.get(i)).isSame(item))
                    return;
            }
            int index = 0;
            // An item goes after every item with an equal or later time, so ties keep their
            // arrival order: with times 9, 5, 5, a new 5 goes at index 3.
            while (index < items.size() && ((NewsItem) items.get(index)).getTime() >= item.getTime())
                index++;
            items.add(index, item);
        }
        if (onChange != null)
            onChange.run();
    }

    static void applyUpdate(StyledNewsLoader loader, NewsArticle article) {
        loader.add(article.getItem());
    }

    /** The items, newest first. */
    public synchronized List getItems() {
        return new ArrayList(items);
    }
}
