/*
 * A runnable that refreshes the registry singleton if one exists and then processes its
 * conid/exchange pair, in that order.
 */
package rallero;

import jfix.ArConidExchangePair;

class ContractTask implements Runnable
{
	final ArConidExchangePair pair;
	
	ContractTask( ArConidExchangePair pair)
	{
		this.pair = pair;
	}

	@Override
	public void run()
	{
		ContractRegistry reg = ContractRegistry.getInstance();
		
		if ( reg != null)
		{
			reg = ContractRegistry.getInstance();
			ContractRegistry.refresh( reg);
		}
		
		// This runs whether or not a registry instance was found, so a missing instance only skips
		// the refresh.
		ContractRegistry.process( pair);
	}
}
