package ia.ref;

import jclient.AppContext;
import jclient.Contract2;

public class ContractJoin
{
	public ContractJoin(AppContext context, Contract2 underlying)
	{
	}
}
