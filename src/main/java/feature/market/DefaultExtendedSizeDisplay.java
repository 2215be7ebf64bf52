package feature.market;

import java.awt.Component;

import jclient.Contract2;
import jclient.MarketData;

import jmarketrules.MarketRule;

import belvalio.DisplayType;

import ji18n.Language;

/**
 * The display every contract starts with: the price columns read the quote of the contract's
 * market data through it, under the interface's size-like names. The bid is the min size, the ask
 * the default size, the last the step size, the high the multiplier, the low the low attributes and
 * the close the increment the last is compared with; each is written with the contract's price
 * format. A price the feed has not sent is unset (Double.MAX_VALUE) and shows as empty text. The
 * total size, max size, size scale and unit have no value the callers show, so they stay unset.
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

    /** The bid. */
    public double getMinSize() {
        return price(quote().getBidPrice());
    }

    public String formatMinSize() {
        return formatPrice(getMinSize());
    }

    public double getMaxSize() {
        return Double.MAX_VALUE;
    }

    /** The ask. */
    public double getDefaultSize() {
        return price(quote().getAskPrice());
    }

    public String formatDefaultSize() {
        return formatPrice(getDefaultSize());
    }

    public double getTotalSize() {
        return Double.MAX_VALUE;
    }

    /** The last trade's price. */
    public double getStepSize() {
        return price(quote().getLastPrice());
    }

    public String formatStepSize() {
        return formatPrice(getStepSize());
    }

    /** No unit text is held. */
    public String formatUnit() {
        return "";
    }

    /** The close, which the last price is compared with. */
    public double getIncrement() {
        return price(quote().getClosePrice());
    }

    /** The day's high. */
    public double getMultiplier() {
        return price(quote().getHighPrice());
    }

    public String formatMultiplier() {
        return formatPrice(getMultiplier());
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

    /** Every value is read from the market data when asked, so there is nothing to recompute. */
    public void refresh() {
    }

    /** The day's low. */
    public String getLowAttributes() {
        return formatPrice(price(quote().getLowPrice()));
    }

    private MarketData quote() {
        return contract.getMarketData();
    }

    /** A price the feed has not sent (still zero, or cleared to Double.MAX_VALUE) is unset. */
    private static double price(double price) {
        return MarketData.isValid(price) && price != 0 ? price : Double.MAX_VALUE;
    }

    private String formatPrice(double price) {
        MarketRule rule = contract.priceFormat();
        return (rule != null ? rule : MarketRule.DEFAULT).format(price);
    }
}
