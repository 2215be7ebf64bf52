package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import ia.var.RiskDependency;
import ia.var.RiskNode;

/**
 * Keeps a dependency graph from each position's contract down through its underlyings, plus a
 * registry of positions by conid.
 */
public class RiskGraphCache extends RiskNode
{
    public RiskGraphCache()
    {
        setPositionSource(new PositionRegistry(this));
    }

    public void addPosition(final RiskPosition2 rp)
    {
        final ContractRisk ctr = rp.getContractRisk();
        // An existing node means its chain of underlyings is already linked, so only the position
        // is registered.
        RiskDependency higher = getNode(ctr.getContractParameter().getConid());
        if (higher == null)
        {
            higher = createNode(ctr);
            ContractRisk lower = ctr.getUnderlyingRisk();
            // Walks down the underlying chain, reusing nodes already present and linking each one
            // under the one above.
            while (lower != null)
            {
                RiskDependency temp =
                        getNodeByConid(lower.getContractParameter().getConid().getConid());
                if (temp == null)
                {
                    temp = createNode(lower);
                }
                temp.addDependent(higher);
                higher.setUnderlying(temp);
                higher = temp;
                lower = lower.getUnderlyingRisk();
            }
            // The lowest node reached becomes a root.
            addRoot(higher);
        }   // if

        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        registry.putPosition(rp.getConid().getConid(), rp);
    }

    public void removePosition(final RiskPosition2 rp)
    {
        final ContractID cid =
                rp.getContractRisk()
                .getContractParameter()
                .getConid();
        RiskDependency rd = getNode(cid);
        // Walks down from the position's node, stopping at a standalone node.
        while (rd != null)
        {
            if (rd.isStandalone())
                break;
            final ContractID ncid = rd.getContractId();
            // only unlink nodes nothing else depends on
            if (rd.getDependents().size() == 0)
            {
                if (rd.getUnderlying() != null)
                    rd.getUnderlying().removeDependent(rd);
                nodes.remove(ncid);
            }
            // Moving to the underlying continues the walk even when the current node was kept.
            rd = rd.getUnderlying();
        }

        final PositionRegistry registry = (PositionRegistry)getPositionSource();
        registry.removePosition(rp.getConid().getConid());
    }

    public RiskPosition2 getPosition(final ContractID cid)
    {
        final PositionRegistry pr = (PositionRegistry)getPositionSource();
        return pr.getPosition(cid.getConid());
    }

    @Override
    protected double getPrice(final ContractID cid)
    {
        final PositionRegistry pr = (PositionRegistry)getPositionSource();
        return pr.getPrice(cid.getConid());
    }

    @Override
    protected double getQuantity(final ContractID cid)
    {
        final PositionRegistry pr = (PositionRegistry)getPositionSource();
        return pr.getPositionSize(cid.getConid());
    }

    private RiskDependency createNode(final ContractRisk ctr)
    {
        final RiskDependency result = new RiskDependency(ctr.getContractId());
        if (ctr.isStandalone())
            result.setStandalone(true);
        // The node is registered by contract id before it is linked.
        nodes.put(ctr.getContractId(), result);
        return result;
    }
}
