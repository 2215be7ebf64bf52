package trader.order.entry;

import jclient.ClientApp;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefMessage;

class ProcessResultHandler implements ProcessCallback {
		
		final ContractSelector selector;
		
		ProcessResultHandler(ContractSelector selector) {
			this.selector = selector;
		}
		
		public void process(SecDefMessage m, ClientApp app, ManagedFrame manager) {
			SecDefList defs = m.getDefs();
			
			// Several definitions are narrowed to options first. One or none pass unchanged.
			if(defs.size() > 1)
				defs = ContractSelector.filterOptionDefsOf(selector, defs);
			
			// If futures or options are supported, the filtered list always goes to
			// requestStockContentOf, whatever its size.
			if(selector.supportsFutures() || selector.supportsOptions()) {
				ContractSelector.requestStockContentOf(selector, defs);
				return;
			}
			
			// Otherwise several are handled as a list, exactly one is applied, and none falls
			// through to requestStockContentSyncOf.
			if(defs.size() > 1) {
				ContractSelector.handleStockDefsOf(selector, defs);
				return;
			}
			if(defs.size() == 1) {
				ContractSelector.applyStockDefOf(selector, (SecDef)defs.get(0));
				return;
			}
			ContractSelector.requestStockContentSyncOf(selector);
		}
	}
