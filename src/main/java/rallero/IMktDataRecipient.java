package rallero;

public interface IMktDataRecipient
{
	/** Where a contract's market data comes from: the broker's own feed or eSignal. */
	public static enum DataSource
	{
		IB, ESIGNAL
	}
}
