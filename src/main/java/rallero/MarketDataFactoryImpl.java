package rallero;

/**
 * The default manager, before any market data line is opened: it holds the listener it is given,
 * and has no data and no subscription yet.
 */
public class MarketDataFactoryImpl implements MarketDataManager
{
	private MarketDataListener listener;

	public Object getData()
	{
		return null;
	}

	public boolean isReady()
	{
		return false;
	}

	public MarketDataListener getListener(int tickType)
	{
		return listener;
	}

	public Subscription getSubscription(int tickType)
	{
		return null;
	}

	public void setListener(MarketDataListener listener)
	{
		this.listener = listener;
	}
}
