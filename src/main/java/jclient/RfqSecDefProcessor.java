/*
 * Security definition callback that refreshes its contract's market rule when exactly one
 * definition comes back and logs that definition's conid and exchange. Any other count, zero
 * included, only logs an error line with the count and changes nothing.
 */
package jclient;

import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import jutils.Tools;

public class RfqSecDefProcessor implements ProcessCallback {

	private final Contract2 context;
	
    public RfqSecDefProcessor(Contract2 context) {
    	
        this.context = context;
    }

    public void process(SecDefResponse request, AppContext appContext, ManagedFrame window) {
        SecDefList definitions = request.getDefinitions();
        
        if (definitions.size() == 1) {
        	
            // The rule update comes from the contract itself; the definition is read only for the
            // log line.
            final SecurityDefinition definition = (SecurityDefinition) definitions.get(0);
            
            context.updateMarketRule();
            Tools.log("RfqSecDefProcessor updated mkt rule for conid: " + definition.getConid() + " at " + definition.getExchange());
        }
        else {
        	Tools.log("Error: Received " + definitions.size() + " security definition from RfqSecDefProcessor request.");
        }
    }
}
