package ia.ref;

import jclient.AppContext;
import jclient.Contract2;

/**
 * Waits for the data of an underlying contract; subclasses act once all of it is ready.
 */
public abstract class ContractJoin
{
	public ContractJoin(AppContext context, Contract2 underlying)
	{
	}

	protected abstract void onAllReady();
}
