package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.api.RiskMeasureDescriptors;

/**
 * The risk of one contract: its parameters, its risk measure and the risk of its underlying. The
 * risk key names the position the chain belongs to.
 */
public class ContractRisk {
    private final ContractParameter contractParameter;
    private final RiskMeasure riskMeasure;
    private final ContractRisk underlyingRisk;
    private ContractRisk linkedRisk;
    private String riskKey;

    public ContractRisk(ContractParameter contractParameter, RiskMeasure riskMeasure, ContractRisk underlyingRisk) {
        this.contractParameter = contractParameter;
        this.riskMeasure = riskMeasure;
        this.underlyingRisk = underlyingRisk;
    }

    public ContractParameter getContractParameter() {
        return contractParameter;
    }

    public ContractID getContractId() {
        return contractParameter.getConid();
    }

    public ProductCategory getCategory() {
        return contractParameter.getProductCategory();
    }

    public RiskMeasure getRiskMeasure() {
        return riskMeasure;
    }

    /**
     * The measure positions of this contract are valued with.
     */
    public Object getRiskValue() {
        return riskMeasure;
    }

    /**
     * Model values are in place once the delta is a number.
     */
    public boolean isPriced() {
        Object delta = riskMeasure == null ? null : riskMeasure.getExtendedAttribute(RiskMeasureDescriptors.DELTA);
        return delta instanceof Double && !((Double) delta).isNaN();
    }

    public ContractRisk getUnderlyingRisk() {
        return underlyingRisk;
    }

    /**
     * The last risk of the underlying chain; this one for a contract without underlying.
     */
    public ContractRisk getGenericUltimateUnderlyingRisk() {
        ContractRisk risk = this;
        while (risk.underlyingRisk != null) {
            risk = risk.underlyingRisk;
        }
        return risk;
    }

    /**
     * A contract with no underlying.
     */
    public boolean isStandalone() {
        return underlyingRisk == null;
    }

    /**
     * The risk of a contract this one is tied to outside the underlying chain, or null.
     */
    public ContractRisk getLinkedRisk() {
        return linkedRisk;
    }

    public String getRiskKey() {
        return riskKey;
    }

    public void setRiskKey(String riskKey) {
        this.riskKey = riskKey;
    }

    public String toString() {
        return "ContractRisk " + contractParameter + " key=" + riskKey;
    }
}
