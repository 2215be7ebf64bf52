package rallero;

import jconnection.service.ServiceType;

/** Base of the market data services (live and historical): the service type it serves. */
public class MarketDataBase
{
	private final ServiceType serviceType;

	public MarketDataBase(ServiceType serviceType)
	{
		this.serviceType = serviceType;
	}

	public ServiceType getServiceType()
	{
		return serviceType;
	}
}
