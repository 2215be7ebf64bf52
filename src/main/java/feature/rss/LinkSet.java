package feature.rss;

import java.util.ArrayList;
import java.util.List;

/** What one refresh reads: the news service requests scheduled with it. */
public class LinkSet implements RequestScheduler {
    private final List requests = new ArrayList();

    public synchronized void submit(NewsRequest request) {
        requests.add(request);
    }

    /** How many reads the refresh holds. */
    public synchronized int size() {
        return requests.size();
    }
}
