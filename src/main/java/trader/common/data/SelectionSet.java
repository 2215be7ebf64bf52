/*
 * Keeps only the contracts array passed in and returns that same array, uncopied.
 */
package trader.common.data;

import jclient.Contract2;
import pelbetec.selection.Context;

public class SelectionSet
{
	private final Contract2[] contracts;

	public SelectionSet(Contract2[] contracts, Context context, String description)
	{
		this.contracts = contracts;
	}

    public Contract2[] getContracts() {
        return contracts;
    }
}
