/*
 * Handles a security definition response for a contract selector. When there is more than one
 * definition, they are first filtered. If several are still left, they are published as choices.
 * Exactly one becomes the option definition, and none clears it with null.
 */
package trader.order.entry;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

class OrderListProcessor implements ProcessCallback
{
	OrderListProcessor(ContractSelector owner)
	{
		this.owner = owner;
	}
			
	public void process(
		jsecdef.SecDefResponse event, AppContext data, ManagedFrame request)
	{
		jsecdef.ContractDefList products = event.getSecDefs();
		if(products.size() > 1)
			products = ContractSelector.filterDefsOf(owner, products);
		// Filtering runs only on more than one result, so a single definition is never filtered
		// away. For example, 3 definitions filtered down to 1 fall through to the single case.
		if(products.size() > 1)
		{
			ContractSelector.publishFutureDefsOf(owner, products);
			return;
		}
		if(products.size() == 1)
		{
			ContractSelector.setOptionDefOf(
				owner, (jsecdef.ContractDef)products.get(0));
			return;
		}
		ContractSelector.setOptionDefOf(
			owner, null);
	}

	final ContractSelector owner;

}
