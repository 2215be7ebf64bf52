package rallero;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.StringUtils;

import trader.common.data.ContractCallback;

/**
 * The contracts whose definitions the market data asked the session for, by conid and exchange:
 * each is asked for once (until a refresh), and its contract, when it comes, goes to the market
 * data, whose live requests of it go again as it now defines them.
 */
public class ContractRegistry
{
	private static final ContractRegistry INSTANCE = new ContractRegistry();
	private final Set asked = new HashSet();

	public static ContractRegistry getInstance()
	{
		return INSTANCE;
	}

	/** Forgets what was asked for, so that it is asked for again. */
	public static void refresh( ContractRegistry registry)
	{
		synchronized ( registry.asked)
		{
			registry.asked.clear();
		}
	}

	public static void process( ArConidExchangePair pairs)
	{
		for ( Iterator it = pairs.iterator(); it.hasNext();)
		{
			ConidExchangePair pair = (ConidExchangePair) it.next();
			synchronized ( INSTANCE.asked)
			{
				if ( ! INSTANCE.asked.add( pair.toString()))
				{
					continue;
				}
			}
			AppContext.getInstance().getContractService().request( pair, false, new ContractCallback()
			{
				public void onContract( Contract2 contract)
				{
					AppContext.getInstance().getMarketDataManager2().onContract( contract);
				}

				public void onError( String reason)
				{
					StringUtils.logError( "No definition for market data: " + reason);
				}
			});
		}
	}
}
