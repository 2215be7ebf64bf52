package ia.var;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.List;

/**
 * A contract in a risk graph: the underlying it depends on and the contracts that depend on it.
 * A standalone contract has no underlying; the root is the artificial top of a tree.
 */
public class RiskDependency {
    protected ContractID contractId;
    private RiskDependency underlying;
    private final List dependents = new ArrayList();
    private boolean standalone;
    private boolean root;

    public RiskDependency() {
    }

    public RiskDependency(ContractID contractId) {
        this.contractId = contractId;
    }

    public ContractID getContractId() {
        return contractId;
    }

    public RiskDependency getUnderlying() {
        return underlying;
    }

    public void setUnderlying(RiskDependency underlying) {
        this.underlying = underlying;
    }

    public List getDependents() {
        return dependents;
    }

    public void addDependent(RiskDependency dependent) {
        if (!dependents.contains(dependent)) {
            dependents.add(dependent);
        }
    }

    public void removeDependent(RiskDependency dependent) {
        dependents.remove(dependent);
    }

    public boolean isStandalone() {
        return standalone;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }
}
