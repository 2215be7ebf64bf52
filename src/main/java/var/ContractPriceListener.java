package var;

/**
 * Base of the listeners that take contract rates from a RateCache.
 */
public abstract class ContractPriceListener implements RateRefreshListener {
}
