/*
 * Source of market data that hands out a listener and a subscription per tick type.
 */
package rallero;

public interface MarketDataManager {
	/**
	 * One shared instance, built when the interface is first initialized.
	 */
	public MarketDataManager DEFAULT = new MarketDataFactoryImpl();

	public Object getData();
	public boolean isReady();
	public MarketDataListener getListener(int tickType);
	public Subscription getSubscription(int tickType);
	public void setListener(MarketDataListener listener);
}
