package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.CustomScenarioITF;
import riskfeed.api.ScenarioScalar;

public class UnderlyingScenarioAdjuster
    extends HoverHandler
{
  private final CustomScenarioITF scenario;
  
  public UnderlyingScenarioAdjuster(PriceFeedManager priceSrc, CustomScenarioITF sc) {
    super(priceSrc);
    this.scenario = sc;
  }
  
  @Override
  public void onPriceUpdate(ContractID conid, Double velocity) {
    if (Double.isNaN(velocity.doubleValue()) ? true : ((Double.MAX_VALUE == velocity.doubleValue())))
      return; 
    ScenarioScalar adj = this.scenario.getUnderlyingPriceForConid(conid);
    // With a scenario scalar for this conid the price is adjusted first; otherwise it passes
    // unchanged.
    velocity = (adj == null) ? velocity : Double.valueOf(adj.getAdjustedValue(velocity.doubleValue()));
    super.onPriceUpdate(conid, velocity);
  }
}
