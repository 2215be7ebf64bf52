/*
 * Hands out the requests of a plain iterator one at a time, casting each to DataRequest as it is
 * returned.
 */
package belvalio.chart;

import java.util.Iterator;

/**
 * Walks over the requests of a DataRequests.
 */
public class DataRequestIterator {

    private final Iterator requests;

    public DataRequestIterator(Iterator requests) {
        this.requests = requests;
    }

    public boolean hasNext() {
        return requests.hasNext();
    }

    public DataRequest next() {
        return (DataRequest) requests.next();
    }
}
