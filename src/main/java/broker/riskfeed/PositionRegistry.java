/*
 * Maps integer contract ids to RiskPosition2 entries and answers portfolio queries from them:
 * position size, a nonzero check, contract multiplier and price per unit. Ids with no entry read
 * as size 0, multiplier 1 and price NaN.
 */
package broker.riskfeed;

import ia.var.PortfolioOwner;

import java.math.BigDecimal;
import java.util.HashMap;

import riskfeed.api.ContractParameterDescriptors;

class PositionRegistry implements PortfolioOwner {
  /**
   * Keys are boxed Integer conids; put, get and remove all box the int the same way, so lookups
   * match.
   */
  private final HashMap states;
  
  final RiskGraphCache owner;
  
  public boolean isNonZero(int conid) { 
	  // The comparison is exact, so any nonzero size, however small, counts.
	  return (getPositionSize(conid) != 0.0D);
  }
  
  public double getPositionSize(int conid) { 
	  RiskPosition2 position = (RiskPosition2)this.states.get(conid);
	  if (position == null)
	    return 0.0D;
	  return position.getPositionSize().doubleValue();
  }
  
  public double getMultiplier(int conid) {
	  RiskPosition2 position = (RiskPosition2)this.states.get(conid);
	  BigDecimal multiplier = null;
	  if (position != null)
	    multiplier = (BigDecimal)position.getContractRisk().getContractParameter()
	      .getExtendedAttribute(ContractParameterDescriptors.MULTIPLIER);
	  // With no position, or no MULTIPLIER attribute, the multiplier is 1.
	  return (multiplier == null) ? 1.0D : multiplier.doubleValue();
  }
  
  public void putPosition(int conid, RiskPosition2 position) { this.states.put(conid, position); }

  public void removePosition(int conid) { this.states.remove(Integer.valueOf(conid)); }
  
  public RiskPosition2 getPosition(int conid) {
    return (RiskPosition2)this.states.get(conid);
  }

  public PositionRegistry(RiskGraphCache riskGraphCache) {
    owner = riskGraphCache;
    this.states = new HashMap();
  }

  /**
   * Value per unit of the position; NaN without a position or with a zero size.
   */
  public double getPrice(int conid) {
    RiskPosition2 position = (RiskPosition2)this.states.get(conid);
    if (position == null || position.getPositionSize().signum() == 0 || position.getValue() == null)
      return Double.NaN;
    // Example: a value of 1500 over a size of 10 gives 150; a short size of -10 gives -150.
    return position.getValue().doubleValue() / position.getPositionSize().doubleValue();
  }
}
