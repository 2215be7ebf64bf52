/*
 * Registers a newly resolved contract against a pending position. It stores a contract risk under
 * the contract's id, then moves that id from the position's pending set to its resolved set.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Set;

import jclient.Contract2;

class ContractAddTask implements Runnable
{
    final RiskContext owner;
    final String key;
    final Contract2 contract;

    ContractAddTask(final RiskContext owner,
                        final String key, final Contract2 contract)
    {
        this.owner = owner;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void run()
    {
    	final RiskNavPosition position = (RiskNavPosition) RiskContext.getPositionsByKey(owner).get(key);
        // If no position is stored under the key any more, the contract is dropped and no risk
        // entry is created.
        if(position != null)
        {
            final ContractID id = new ContractID(contract.getConid());
            RiskContext.getContractRisks(owner).put(id, owner.createContractRisk(contract));
            final Set resolved = position.getResolvedIds();
            // The resolved set is locked while the id is added, but the pending set below is
            // updated without that lock.
            synchronized (resolved)
            {
                resolved.add(id);
            }
            position.getPendingIds().remove(id);
        }
    }
}
