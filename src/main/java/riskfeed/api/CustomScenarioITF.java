package riskfeed.api;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A user scenario: the move it applies to each underlying's price, or null for none.
 */
public interface CustomScenarioITF {
    ScenarioScalar getUnderlyingPriceForConid(ContractID conid);
}
