/*
 * Keeps a dependency graph with one risk node per contract id, linking each position's contract
 * down its chain of underlyings, together with a registry of positions keyed by conid. Adding a
 * position creates any missing nodes along the chain and roots the lowest one; removing walks down
 * the chain and unlinks nodes that have no dependents. Prices and quantities requested by the base
 * node are read from the same position registry.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.RiskDependency;
import ia.var.RiskNode;

public class RiskGraphCache extends RiskNode
{
    public RiskGraphCache()
    {
        // The registry is installed as the position source, and later methods cast
        // getPositionSource back to PositionRegistry, so a source of any other type would make
        // those casts fail.
        setPositionSource(new PositionRegistry(this));
    }

    public void addPosition(final RiskPosition2 position)
    {
        final ContractRisk ctr = position.getContractRisk();
        RiskDependency higher = getNode(ctr.getContractParameter().getConid());
        // An existing node means an earlier position on the same contract built the chain, so only
        // the registry entry below is updated.
        if (higher == null)
        {
            higher = createNode(ctr);
            ContractRisk lower = ctr.getUnderlyingRisk();
            // Walks from the contract down its underlyings, for example option to future to index.
            // Each lower node gains the higher one as a dependent, and the higher node records the
            // lower one as its underlying. Existing lower nodes are reused, so a shared underlying
            // gets only one node.
            while (lower != null)
            {
                RiskDependency lowerNode =
                        getNodeByConid(lower.getContractParameter().getConid().getConid());
                if (lowerNode == null)
                {
                    lowerNode = createNode(lower);
                }
                lowerNode.addDependent(higher);
                higher.setUnderlying(lowerNode);
                higher = lowerNode;
                lower = lower.getUnderlyingRisk();
            }
            // After the loop, higher holds the lowest node in the chain, which becomes a root; a
            // contract with no underlying is rooted itself.
            addRoot(higher);
        }   // if

        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        registry.putPosition(position.getConid().getConid(), position);
    }

    public void removePosition(final RiskPosition2 position)
    {
        final ContractID cid =
                position.getContractRisk()
                .getContractParameter()
                .getConid();
        RiskDependency node = getNode(cid);
        while (node != null)
        {
            // A standalone node ends the walk, so neither it nor anything beneath it is unlinked.
            if (node.isStandalone())
                break;
            final ContractID nodeId = node.getContractId();
            // only unlink nodes nothing else depends on
            if (node.getDependents().size() == 0)
            {
                if (node.getUnderlying() != null)
                    node.getUnderlying().removeDependent(node);
                nodes.remove(nodeId);
            }
            // A removed node keeps its underlying reference, so the walk can still continue down
            // the chain.
            node = node.getUnderlying();
        }

        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        // The registry entry is removed whatever happened to the graph above.
        registry.removePosition(position.getConid().getConid());
    }

    public RiskPosition2 getPosition(final ContractID cid)
    {
        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        return registry.getPosition(cid.getConid());
    }

    @Override
    protected double getPrice(final ContractID cid)
    {
        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        return registry.getPrice(cid.getConid());
    }

    @Override
    protected double getQuantity(final ContractID cid)
    {
        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        return registry.getPositionSize(cid.getConid());
    }

    private RiskDependency createNode(final ContractRisk ctr)
    {
        final RiskDependency result = new RiskDependency(ctr.getContractId());
        // The standalone flag copied from the contract risk later stops removePosition's walk at
        // this node.
        if (ctr.isStandalone())
            result.setStandalone(true);
        nodes.put(ctr.getContractId(), result);
        return result;
    }
}
