package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The data requests of a chart's graphs. Complete drops the requests that repeat an earlier
 * one for the same contract and subplot.
 */
public class DataRequests {

    private final List requests = new ArrayList();

    /**
     * Adds the request of a graph for its own contract.
     */
    public void add(TwsGraphSettings graph) {
        requests.add(new DataRequest(graph.getContract(), graph.getSubplot(), graph));
    }

    /**
     * Adds the request of a graph for the contract it resolves through the given security.
     */
    public void addWithSecurity(TwsGraphSettings graph, solleza.SecurityRef ref) {
        requests.add(new DataRequest(graph.resolveContract(ref), graph.getSubplot(), graph));
    }

    public void complete() {
        List unique = new ArrayList();
        for (int i = 0; i < requests.size(); i++) {
            DataRequest request = (DataRequest) requests.get(i);
            boolean seen = false;
            for (int j = 0; j < unique.size() && !seen; j++) {
                seen = ((DataRequest) unique.get(j)).sameTarget(request);
            }
            if (!seen) {
                unique.add(request);
            }
        }
        requests.clear();
        requests.addAll(unique);
    }

    public DataRequestIterator requestIterator() {
        return new DataRequestIterator(requests.iterator());
    }
}
