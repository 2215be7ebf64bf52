/*
 * Prunes risk-metric requests for a given set of contracts. Each contract the owning source no
 * longer requires is removed from its requested collection and stripped from every sub-request
 * map. All such contracts are then reported to the risk transporter as not required in one batch.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import riskrtp.RiskTransporter;

class RiskMetricsCleanup
    implements Runnable
{
	final Set contracts;

	final RiskMetricsSource owner;

    RiskMetricsCleanup(RiskMetricsSource owner, Set contracts)
    {
        this.owner = owner;
        this.contracts = contracts;
    }

    /**
     * Drops contracts no longer required from the requested contracts and from every sub-request,
     * deleting sub-requests left empty.
     */
    public void run()
    {
        // Only contracts found not required are collected, so the sub-request pass and the notice
        // cover exactly those.
        HashSet removed = new HashSet(contracts.size());
        for(Iterator iterator = contracts.iterator(); iterator.hasNext();)
        {
            ContractID conid = (ContractID)iterator.next();
            boolean stillRequired = RiskMetricsSource.isStillRequired(owner, conid);
            if(!stillRequired)
            {
                removed.add(conid);
                RiskMetricsSource.requestedOf(owner).remove(conid);
            }
        }
        for(Iterator iterator = RiskMetricsSource.subRequestsOf(owner).entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            HashMap subrequest = (HashMap)entry.getValue();
            // Removing through the iterator allows editing the map while walking it without a
            // ConcurrentModificationException.
            Iterator subIter = subrequest.keySet().iterator();
            while(subIter.hasNext())
            {
                if(removed.contains((ContractID)subIter.next()))
                    subIter.remove();
            }
            // Example: a sub-request holding only contracts A and B, both removed, ends up empty,
            // and its entry is dropped through the outer iterator.
            if(subrequest.isEmpty())
                iterator.remove();
        }
        // No notice is sent when every contract was still required or the set was empty.
        if(removed.size() > 0)
        {
            ContractID conidlist[] = (ContractID[])removed.toArray(new ContractID[removed.size()]);
            RiskTransporter.getInstance().notRequiredRiskMetrics(conidlist);
        }
    }
}
