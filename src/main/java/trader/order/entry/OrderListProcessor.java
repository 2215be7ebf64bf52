package trader.order.entry;

import jclient.AppContext;
import jclient.RequestContext;
import jclient.SecurityDefinitionHandler;

class OrderListProcessor implements SecurityDefinitionHandler
{
	OrderListProcessor(ContractSelector owner)
	{
		this.owner = owner;
	}
			
	public void process(
		jsecdef.SecurityDefinitionResponse event, AppContext data, RequestContext request)
	{
		jsecdef.SecurityDefinitionList products = event.getDefinitions();
		// Lists of more than one definition are filtered first, so a list that filters down to one
		// is applied directly.
		if(products.size() > 1)
			products = ContractSelector.filterDefsOf(owner, products);
		if(products.size() > 1)
		{
			// If more than one definition remains, they are offered for selection and none is
			// applied.
			ContractSelector.publishFutureDefsOf(owner, products);
			return;
		}
		if(products.size() == 1)
		{
			ContractSelector.applyOptionDefOf(
				owner, (jsecdef.SecurityDefinition)products.get(0));
			return;
		}
		// An empty list applies null, which clears the option definition.
		ContractSelector.applyOptionDefOf(
			owner, null);
	}

	final ContractSelector owner;

}
