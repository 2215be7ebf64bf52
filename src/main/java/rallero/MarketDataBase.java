package rallero;

public class MarketDataBase
{
	public MarketDataBase(Object arg0)
	{
	}
}
