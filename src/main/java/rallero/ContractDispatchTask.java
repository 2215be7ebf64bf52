/*
 * A runnable that holds one conid/exchange pair and, when run, passes it to the static
 * ContractRegistry.process.
 */
package rallero;

import jfix.ArConidExchangePair;

class ContractDispatchTask implements Runnable
{
	final ArConidExchangePair pair;
	
	ContractDispatchTask( ArConidExchangePair pair)
	{
		this.pair = pair;
	}

	@Override
	public void run()
	{
		ContractRegistry.process( pair);
	}
}
