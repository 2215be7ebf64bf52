package riskfeed.api;

/**
 * A position of a risk portfolio: a size of one contract and the contract's risk.
 */
public interface RiskPositionITF {
    Object getContractRisk();
}
