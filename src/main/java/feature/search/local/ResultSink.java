package feature.search.local;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the results a search loader hands on, in the order they come.
 */
public class ResultSink {
    private final List results = new ArrayList();

    public synchronized void add(Object result) {
        results.add(result);
    }

    public synchronized List getResults() {
        return new ArrayList(results);
    }
}
