/*
 * Handles a security definition response for ContractSelector. When there are several definitions,
 * it first narrows them with filterOptionDefsOf. Otherwise, several remaining definitions go to
 * handleStockDefsOf, exactly one goes to setStockDefOf, and none triggers
 * requestStockContentSyncOf.
 */
package trader.order.entry;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.ContractDef;
import jsecdef.ContractDefList;
import jsecdef.SecDefResponse;

class ProcessResultHandler implements ProcessCallback {
		
		final ContractSelector selector;
		
		ProcessResultHandler(ContractSelector selector) {
			this.selector = selector;
		}
		
		public void process(SecDefResponse m, AppContext app, ManagedFrame manager) {
			ContractDefList defs = m.getSecDefs();
			
			if(defs.size() > 1)
				defs = ContractSelector.filterOptionDefsOf(selector, defs);
			
			// If futures or options are supported, the filtered list always goes to
			// requestStockContentForOf, whatever its size.
			if(selector.futOptions() || selector.stockDOptions()) {
				ContractSelector.requestStockContentForOf(selector, defs);
				return;
			}
			
			// The size is checked again because filtering may have left one definition or none.
			if(defs.size() > 1) {
				ContractSelector.handleStockDefsOf(selector, defs);
				return;
			}
			if(defs.size() == 1) {
				ContractSelector.setStockDefOf(selector, (ContractDef)defs.get(0));
				return;
			}
			// Reached only with an empty list, for example a response with no definitions or one
			// whose definitions the filter removed.
			ContractSelector.requestStockContentSyncOf(selector);
		}
	}
