package broker.riskfeed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The risk feed's view of one portfolio: the contracts whose risk is resolved and those still
 * pending.
 */
public class RiskNavPosition {
    private final Set resolvedIds = Collections.synchronizedSet(new HashSet());
    private final Set pendingIds = Collections.newSetFromMap(new ConcurrentHashMap());

    /** The resolved contract ids; lock the set while changing it. */
    public Set getResolvedIds() {
        return resolvedIds;
    }

    public Set getPendingIds() {
        return pendingIds;
    }
}
