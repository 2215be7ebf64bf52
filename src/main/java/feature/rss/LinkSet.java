package feature.rss;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What one refresh reads: the feed links, each with the keys (symbols) its items are filed under,
 * and the news service requests scheduled with it.
 */
public class LinkSet implements RequestScheduler {
    private final List requests = new ArrayList();
    private final Map links = new LinkedHashMap();

    public synchronized void submit(NewsRequest request) {
        requests.add(request);
    }

    /** A feed link to read; its items are filed under the key (a link read for several keys once). */
    public synchronized void add(String link, String key) {
        Set keys = (Set) links.get(link);
        if (keys == null) {
            keys = new LinkedHashSet();
            links.put(link, keys);
        }
        keys.add(key);
    }

    /** How many reads the refresh holds. */
    public synchronized int size() {
        return requests.size() + links.size();
    }

    /** Runs the requests and reads the links, handing each to the display of the refresh. */
    void readAll(ResizablePopup reader, DisplayNews display) {
        List requestList;
        Map linkMap;
        synchronized (this) {
            requestList = new ArrayList(requests);
            linkMap = new LinkedHashMap(links);
        }
        for (Iterator it = requestList.iterator(); it.hasNext();) {
            display.execute((NewsRequest) it.next());
        }
        for (Iterator it = linkMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            display.read(reader, (String) e.getKey(), (Set) e.getValue());
        }
    }
}
