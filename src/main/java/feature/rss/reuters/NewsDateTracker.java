package feature.rss.reuters;

import feature.rss.LogicChangeListener;
import feature.rss.NewsItem;
import feature.rss.Tag;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * track dates of streaming news
 *   - once the latest date is received it should be retained
 *   - a date can be overwritten by a later one
 */
public class NewsDateTracker {
    private final Map<Tag, Date> dates = new HashMap<Tag, Date>();

    /**
     * Only moves a tag's date forward; an item that is the listener's current item or has no date
     * is ignored.
     */
    public void update(Tag tag, NewsItem item) {
        if (LogicChangeListener.currentItem == item) {
            return;
        }
        Date itemDate = item.getDate();
        if (itemDate == null) {
            return;
        }
        final Date date = getDate(tag);
        // A later date replaces the stored one; an equal or earlier date leaves it unchanged.
        if (date == null || date.before(itemDate)) {
            dates.put(tag, itemDate);
        }
    }

    /**
     * Returns null for a tag that has never been updated or was removed.
     */
    public Date getDate(Tag tag) {
        return dates.get(tag);
    }

    public void remove(Tag tag) {
        dates.remove(tag);
    }
}
