package broker.riskfeed;

import riskfeed.api.RiskPositionITF;

/**
 * Predicate used to choose risk positions.
 */
public interface RiskPositionFilter {

	/** true if the position matches this filter. */
	public boolean matches(RiskPositionITF pos);
}
