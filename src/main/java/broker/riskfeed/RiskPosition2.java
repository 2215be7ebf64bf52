package broker.riskfeed;

import java.math.BigDecimal;

import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;
import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.api.RiskPositionDescriptors;
import riskfeed.api.RiskPositionITF;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * A position of a risk portfolio: a size of one contract, the contract's risk, the position's
 * value (none until one is known) and the position's extended attributes (status, P&L, model,
 * currency conversion rate ...). It belongs to the category portfolio of its contract.
 */
public class RiskPosition2 extends ExtAttrSeqMapImplBase implements RiskPositionITF {
    /** The value of a position before one is known. */
    public static final BigDecimal DEFAULT_VALUE = null;

    /** The attributes observers are told of, by group: currency conversion, P&L, status. */
    public static final EADSeqSet GROUP_F_ATTRS = new EADSeqSet(
            new ExtendedAttributeDescriptor[] { RiskPositionDescriptors.CURRENCY_CONVERSION_RATE });
    public static final EADSeqSet GROUP_G_ATTRS = new EADSeqSet(
            new ExtendedAttributeDescriptor[] { RiskPositionDescriptors.PNL });
    public static final EADSeqSet GROUP_H_ATTRS = new EADSeqSet(
            new ExtendedAttributeDescriptor[] { RiskPositionDescriptors.POSITION_STATUS });

    private final ContractRisk contractRisk;
    private final CategoryPortfolio portfolio;
    private final boolean real;
    private final boolean hasMarketData;
    private BigDecimal positionSize;
    private BigDecimal value;

    public RiskPosition2(ContractRisk contractRisk, BigDecimal positionSize, BigDecimal value,
            CategoryPortfolio portfolio, boolean real, boolean hasMarketData) {
        super(new EADSeqSet(RiskPositionDescriptors.DEFAULT_RISK_POSITION_EAD));
        this.contractRisk = contractRisk;
        this.positionSize = positionSize;
        this.value = value;
        this.portfolio = portfolio;
        this.real = real;
        this.hasMarketData = hasMarketData;
        if (portfolio != null) {
            portfolio.addRiskPosition(this);
        }
    }

    public ContractID getConid() {
        return contractRisk.getContractId();
    }

    public ContractRisk getContractRisk() {
        return contractRisk;
    }

    public String getRiskKey() {
        return contractRisk.getRiskKey();
    }

    public Object getRiskValue() {
        return contractRisk.getRiskValue();
    }

    public BigDecimal getPositionSize() {
        return positionSize;
    }

    public void setPositionSize(BigDecimal positionSize) {
        this.positionSize = positionSize;
    }

    /** The position's value; null until one is known. */
    public BigDecimal getValue() {
        return value;
    }

    public ProductCategory getCategory() {
        return portfolio != null ? portfolio.getProductCategory() : contractRisk.getCategory();
    }

    public boolean isFxPosition() {
        return getCategory() == ProductCategory.Forex;
    }

    /** A position of an account whose contracts have no market data is left out of the risk. */
    public boolean isExcluded() {
        return !hasMarketData;
    }

    /** The contract's listing exchange; null when the contract does not name one. */
    public Object getExchange() {
        return contractRisk.getContractParameter().getExtendedAttribute(ContractParameterDescriptors.LISTING_EXCHANGE);
    }

    /** The name of the position's contract (its parameters' label), as the log lines show it. */
    public String getName() {
        return String.valueOf(contractRisk.getContractParameter());
    }

    /** The risk measure of the position's contract, whose attributes (price scans ...) the risk server fills. */
    public Object getPositionRisk() {
        return contractRisk.getRiskMeasure();
    }

    /** One line for the log: name, conid, category, size, value and status. */
    public String getDescription() {
        return getName() + "(" + getConid() + ") " + getCategory() + " sz=" + positionSize + " val=" + value
                + " " + getExtendedAttribute(RiskPositionDescriptors.POSITION_STATUS);
    }
}
