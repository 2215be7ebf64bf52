package feature.rss;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** News items sorted by the tags they were found for. */
public class NewsBatch {
    private final Map responses = new LinkedHashMap();

    /** An item for a tag; unknown (null) tags are left out. */
    public void add(Tag tag, NewsEntry item) {
        if (tag == null)
            return;
        NewsResponse response = (NewsResponse) responses.get(tag);
        if (response == null) {
            response = new NewsResponse();
            responses.put(tag, response);
        }
        response.add(item);
    }

    /** Hands the news of each tag to the handler, in the order the tags came. */
    public void dispatch(ResultHandler handler) {
        for (Iterator it = responses.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            handler.onResult((Tag) e.getKey(), (NewsResponse) e.getValue());
        }
    }

    public int size() {
        return responses.size();
    }
}
