package feature.market;

import java.awt.Component;

import jclient.Contract2;

import jmarketrules.MarketRule;

import belvalio.DisplayType;

import ji18n.Language;

/**
 * The plain extended size display of a contract, the one it starts with: it holds no market sizes
 * of its own, so its sizes, step, increment and scale are unset (Double.MAX_VALUE) and show as
 * empty text. The multiplier is the contract's, the minimum increment and fractional sizes come
 * from the contract's market rule.
 */
public class DefaultExtendedSizeDisplay implements ExtendedSizeDisplay {

    private final Contract2 contract;

    public DefaultExtendedSizeDisplay(Contract2 contract) {
        this.contract = contract;
    }

    /** Prices are shown as prices. */
    public DisplayType getDisplayType() {
        return DisplayType.NORMAL;
    }

    public double getMinSize() {
        return Double.MAX_VALUE;
    }

    public String formatMinSize() {
        return formatSize(getMinSize());
    }

    public double getMaxSize() {
        return Double.MAX_VALUE;
    }

    public double getDefaultSize() {
        return Double.MAX_VALUE;
    }

    public String formatDefaultSize() {
        return formatSize(getDefaultSize());
    }

    public double getTotalSize() {
        return Double.MAX_VALUE;
    }

    public double getStepSize() {
        return Double.MAX_VALUE;
    }

    public String formatStepSize() {
        return formatSize(getStepSize());
    }

    /** No size unit is held. */
    public String formatUnit() {
        return "";
    }

    public double getIncrement() {
        return Double.MAX_VALUE;
    }

    /** Units one contract stands for. */
    public double getMultiplier() {
        return contract.getContractSize();
    }

    public String formatMultiplier() {
        return formatSize(getMultiplier());
    }

    /** The smallest price increment of the contract's market rule; unset without a rule. */
    public double getMinIncrement() {
        MarketRule rule = contract.getMarketRule();
        return rule == null ? Double.MAX_VALUE : rule.getPriceIncrement().getValue();
    }

    public String getSizeLabel() {
        return Language.get("Size");
    }

    public double getSizeScale() {
        return Double.MAX_VALUE;
    }

    /** Sizes take fractions where the market rule's size increment is below one unit. */
    public boolean isFractional() {
        MarketRule rule = contract.getMarketRule();
        return rule != null && rule.getSizeIncrement() < 1;
    }

    /** Sizes are never negative. */
    public boolean isNegativeAllowed() {
        return false;
    }

    public void attachComponent(Component component) {
    }

    /** Every value is read from the contract when asked, so there is nothing to recompute. */
    public void refresh() {
    }

    /** No low size is held. */
    public String getLowAttributes() {
        return formatSize(Double.MAX_VALUE);
    }

    private String formatSize(double size) {
        return MarketRule.formatSize(size, contract);
    }
}
