package ia.dependency;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The dependency of each contract the analytics wait for, and the contracts whose resolution
 * failed; a failure is remembered so it is reported once.
 */
public class ContractRepository {
    private final Map nodes = new HashMap();
    private final Set failed = new HashSet();

    /**
     * The dependency node of the contract, created pending on first use.
     */
    public synchronized DependencyNode getNode(ContractID id) {
        DependencyNode node = (DependencyNode) nodes.get(id);
        if (node == null) {
            node = new DependencyNode(String.valueOf(id));
            nodes.put(id, node);
        }
        return node;
    }

    public synchronized boolean isMarkedFailed(ContractID id) {
        return failed.contains(id);
    }

    public void markFailed(ContractID id) {
        synchronized (this) {
            failed.add(id);
        }
        getNode(id).setFailed("contract hierarchy not resolved");
    }
}
