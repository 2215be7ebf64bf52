package broker.riskfeed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The source of the risk metrics of contracts: the contracts whose metrics were requested from the
 * risk server, the sub-requests that asked for them (each a map keyed by contract), and the
 * listeners that still want each contract's metrics. A RiskMetricsCleanup drops the contracts no
 * listener wants any more.
 */
public class RiskMetricsSource {
    private final Set requested = new HashSet();
    private final Map subRequests = new HashMap();
    private final Map listenersByConid = new HashMap();

    /** Whether a listener still wants the contract's metrics. */
    static boolean isStillRequired(RiskMetricsSource source, ContractID conid) {
        Set listeners = (Set) source.listenersByConid.get(conid);
        return listeners != null && !listeners.isEmpty();
    }

    static Set requestedOf(RiskMetricsSource source) {
        return source.requested;
    }

    static Map subRequestsOf(RiskMetricsSource source) {
        return source.subRequests;
    }
}
