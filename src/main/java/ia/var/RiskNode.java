package ia.var;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A graph of the contracts of a portfolio and their underlyings, with the positions behind it.
 * Price and quantity are unknown (NaN) unless a subclass reads them from its positions.
 */
public class RiskNode {
    private final PortfolioOwner owner;
    private PortfolioOwner positionSource;
    /** Nodes by contract id. */
    protected final Map nodes = new HashMap();
    /** Contracts asked for and not answered yet. */
    protected final Set queryContracts = new HashSet();
    private final Set roots = new HashSet();
    protected RiskDependency rootNode;

    public RiskNode() {
        this(null);
    }

    public RiskNode(PortfolioOwner portfolio) {
        this.owner = portfolio;
    }

    public PortfolioOwner getOwner() {
        return owner;
    }

    public PortfolioOwner getPositionSource() {
        return positionSource;
    }

    public void setPositionSource(PortfolioOwner positionSource) {
        this.positionSource = positionSource;
    }

    public RiskDependency getNode(ContractID id) {
        return (RiskDependency) nodes.get(id);
    }

    public RiskDependency getNodeByConid(int conid) {
        return getNode(new ContractID(conid));
    }

    public Set getContractIds() {
        return new HashSet(nodes.keySet());
    }

    /**
     * A node with no underlying, where a walk down the graph ends.
     */
    public void addRoot(RiskDependency node) {
        roots.add(node);
    }

    public RiskDependency getRoot() {
        return rootNode;
    }

    protected double getPrice(ContractID cid) {
        return Double.NaN;
    }

    protected double getQuantity(ContractID cid) {
        return Double.NaN;
    }
}
