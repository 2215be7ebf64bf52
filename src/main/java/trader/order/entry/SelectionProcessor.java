package trader.order.entry;

import jclient.ClientApp;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefMessage;

class SelectionProcessor implements ProcessCallback {

		final ContractSelector selector;
		
		SelectionProcessor(ContractSelector selector) {
			this.selector = selector;
		}
		
		public void process(SecDefMessage m, ClientApp app, ManagedFrame manager) {
			SecDefList defs = m.getDefs();
			
			// Only several definitions get filtered. One or none are used as they are.
			if(defs.size() > 1)
				defs = ContractSelector.filterDefsOf(selector, defs);
			
			// If several remain after filtering, they are published as options and none is
			// applied.
			if(defs.size() > 1) {
				ContractSelector.publishOptionDefsOf(selector, defs);
				return;
			}
			
			// An empty result passes null, so the selector always learns the outcome.
			if(defs.size() == 1)
				ContractSelector.applyFutureDefOf(selector, (SecDef)defs.get(0));
			else
				ContractSelector.applyFutureDefOf(selector, null);
		}
	}
