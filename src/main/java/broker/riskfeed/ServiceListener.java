package broker.riskfeed;

import com.ib.nia.service.PricingServiceListener;

/**
 * A listener of the risk feed on the pricing service: each registration with the service
 * registry gets a feed of its own, whose pricing results (by contract id) it is handed.
 */
public abstract class ServiceListener implements PricingServiceListener {
}
