package cybezo;

import java.util.HashMap;
import java.util.Map;

public class HmdsController {
    public static int mode;

    /** The historical data the controller keeps; emptied overnight. */
    private final Map cache = new HashMap();

    static Map getCache(HmdsController controller) {
        return controller.cache;
    }

    /**
     * Runs a delayed query: its failure, held back until now, is handed to the query's handler
     * (the DelayedQuery holds exactly the query, its error and the handler that reports it).
     */
    static void runDelayedQuery(HmdsController controller, solleza.delayed.DelayedQuery query) {
        query.getCallback().onQueryFailed(query.getQuery(), query.getError());
    }
}
