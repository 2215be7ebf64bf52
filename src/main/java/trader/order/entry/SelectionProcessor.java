/*
 * Handles a security definition response. When there are several definitions, it narrows them with
 * filterDefsOf, then publishes several as option definitions, sets a single one as the future
 * definition, or clears it with null when none remain.
 */
package trader.order.entry;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.ContractDef;
import jsecdef.ContractDefList;
import jsecdef.SecDefResponse;

class SelectionProcessor implements ProcessCallback {

		final ContractSelector selector;
		
		SelectionProcessor(ContractSelector selector) {
			this.selector = selector;
		}
		
		public void process(SecDefResponse m, AppContext app, ManagedFrame manager) {
			ContractDefList defs = m.getSecDefs();
			
			if(defs.size() > 1)
				defs = ContractSelector.filterDefsOf(selector, defs);
			
			// The size is checked again because filtering can reduce the list to one definition or
			// none.
			if(defs.size() > 1) {
				ContractSelector.publishOptionDefsOf(selector, defs);
				return;
			}
			
			if(defs.size() == 1)
				ContractSelector.setFutureDefOf(selector, (ContractDef)defs.get(0));
			else
				ContractSelector.setFutureDefOf(selector, null);
		}
	}
