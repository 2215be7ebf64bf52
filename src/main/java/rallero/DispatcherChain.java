/*
 * A raw list of dispatchers, seeded with one, that reports the first member's status and passes
 * each message to every member in order.
 */
package rallero;

import java.util.ArrayList;

import jccp.MarketDataType;

public class DispatcherChain extends ArrayList
{
	public DispatcherChain( Dispatcher d)
	{
		add( d);
	}

	public int getStatus()
	{
		if ( isEmpty())
		{
			return -1;
		}
		return ((Dispatcher)get( 0)).getStatus();
	}

	public int dispatch( int mask, byte[] mdMsg, MarketDataType mdType)
	{
		int result = 0;
		
		for ( Dispatcher d: (Iterable<Dispatcher>)this)
		{
			// Each result overwrites the previous one, so only the last dispatcher's result is
			// returned; an empty chain returns 0.
			result = d.dispatch( mask, mdMsg, mdType);
		}
		
		return result;
	}
}
