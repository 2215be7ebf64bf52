package feature.xmlalgo;

import java.util.HashMap;
import java.util.Map;

import jutils.StringUtils;

/**
 * The session's algo definitions: the algo exchanges of each contract, as the algo server answers
 * (getCache). No server of the session serves algo definitions, so a request is logged and its
 * callback runs with nothing added to the cache.
 */
public class AlgoService {
    private final Map cache = new HashMap();

    /** The algo exchanges held, by contract. */
    public Map getCache() {
        return cache;
    }

    public void request(ResizablePopup request, Callback callback) {
        StringUtils.logMessage("No server serves the algo definitions of " + request.getContract().getConid());
        callback.execute();
    }
}
