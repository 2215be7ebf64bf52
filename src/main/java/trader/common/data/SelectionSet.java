package trader.common.data;

import jclient.Contract2;
import pelbetec.selection.Context;

public class SelectionSet
{
	public SelectionSet(Contract2[] contracts, Context context, String description)
	{
	}

    public Contract2[] getContracts() {
        return null;
    }
}
