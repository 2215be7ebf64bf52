/*
 * Price-update handler that applies the custom scenario's underlying price adjustment for a
 * contract before passing the price on to its parent handler.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.CustomScenarioITF;
import riskfeed.api.ScenarioScalar;

public class UnderlyingScenarioAdjuster
    extends HoverHandler
{
  private final CustomScenarioITF scenario;
  
  public UnderlyingScenarioAdjuster(PriceFeedManager priceSrc, CustomScenarioITF scenario) {
    super(priceSrc);
    this.scenario = scenario;
  }
  
  @Override
  public void onPriceUpdate(ContractID conid, Double price) {
    // NaN and Double.MAX_VALUE prices are dropped entirely, not forwarded unadjusted.
    if (Double.isNaN(price.doubleValue()) ? true : ((Double.MAX_VALUE == price.doubleValue())))
      return; 
    ScenarioScalar adj = this.scenario.getUnderlyingPriceForConid(conid);
    // Contracts with no scenario scalar pass their price through unchanged.
    price = (adj == null) ? price : Double.valueOf(adj.getAdjustedValue(price.doubleValue()));
    super.onPriceUpdate(conid, price);
  }
}
