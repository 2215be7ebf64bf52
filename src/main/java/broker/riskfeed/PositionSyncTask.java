/*
 * Applies a batch of pricing results keyed by contract id. For each entry it marks the id as
 * received with the service handle, pushes any non-null result into the manager's risk data, and
 * queues static resolution for the matching position if one exists.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import com.ib.nia.model.data.PricingResult;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

class PositionSyncTask implements Runnable
{
    final ServiceListener owner;
    final Map entries;

    PositionSyncTask(final ServiceListener owner, final Map entries)
    {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
	public void run()
    {
        final Set kvpairs = entries.entrySet();
        for (final Iterator i = kvpairs.iterator(); i.hasNext();)
        {
            final Entry pair = (Entry) i.next();
            // The id is marked received before the null check, so an entry with no pricing result
            // still counts as answered.
            RiskPositionManager.getServiceHandle(owner.manager).markReceived((ContractID) pair.getKey());
            // Risk and position lookups use a new id built from the key's conid, not the key
            // object itself.
            final ContractID ctid = 
            		new ContractID( ((ContractID) pair.getKey()).getConid());
            final PricingResult pr =
                (PricingResult) pair.getValue();
            // A null result skips the risk update but still reaches the position lookup below.
            if (pr != null)
            {
                RiskPositionManager.updateRisk(owner.manager, ctid, pr);
            }
            final RiskPosition2 rpos = (RiskPosition2)
                        RiskPositionManager.getPositionsById(owner.manager).get(ctid);
            if (rpos != null)
            {
                RiskPositionManager.queueResolveStatic(owner.manager, rpos);
            }
        }
    }
}
