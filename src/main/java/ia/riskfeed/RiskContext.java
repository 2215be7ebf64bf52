package ia.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Shared state of the risk parameters: the benchmark contract that correlations are taken
 * against. Conid 0 means no benchmark is chosen, so no correlation is known.
 */
public class RiskContext {
    public static ContractID benchmark = new ContractID(0);
}
