/*
 * Accepts orders whose instrument conid equals one of a fixed array of contract ids, checked by a
 * linear scan. It never reports itself unconditional.
 */
package trader.common.order;

import jclient.Order;

public class ContractIdFilter extends OrderFilter {

	public ContractIdFilter(long[] contractIds) {
		this.contractIds = contractIds;
	}
	
	@Override
	public boolean accepts(Order order) {
		var contractId = order.instrument().getConid();
		
		// Stops at the first match, so duplicate ids in the array change nothing.
		for (long id : this.contractIds) {
			if (contractId == id) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean isUnconditional() {
		return false;
	}
	
	public long firstContractId() {
		// An absent or empty array yields 0 instead of throwing.
		if (contractIds == null || contractIds.length <= 0) {
			return 0;
		}
		return contractIds[0];
	}

	private final long[] contractIds;

	/** Whether the order's contract is one of the filter's. */
	protected boolean matchesId(Order order) {
		long contractId = order.instrument().getConid();
		for (long id : this.contractIds) {
			if (contractId == id) {
				return true;
			}
		}
		return false;
	}
}
