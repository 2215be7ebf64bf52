package feature.market;

import norrivio.Attribute;
import norrivio.DoubleAttribute;
import norrivio.IntegerAttribute;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.Order;

import jmarketrules.MarketRule;

import belvalio.SizeDisplayType;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The plain size display: sizes are shown as they are, with no adjustment factor, grouped in
 * thousands by the market rules' size format. The display of a contract reads the sizes of its
 * market data's quote: the bid size as the default size, the ask size as the min size (as the
 * bid and ask size columns show them); the shared instance has no contract, so its sizes are
 * unset (Double.MAX_VALUE) and show as empty text. The bid and ask sizes report whether their
 * last change went up or down, which the size columns colour.
 */
public class DefaultSizeDisplay implements SizeDisplay {

    public static final DefaultSizeDisplay instance = new DefaultSizeDisplay();

    private final Contract2 contract;
    private final SizeTick bidTick = new SizeTick();
    private final SizeTick askTick = new SizeTick();

    public DefaultSizeDisplay() {
        this(null);
    }

    public DefaultSizeDisplay(Contract2 contract) {
        this.contract = contract;
    }

    public SizeDisplayType getDisplayType() {
        return SizeDisplayType.FACE_VALUE_SHORT;
    }

    /** The bid size. */
    public double getDefaultSize() {
        return contract == null ? Double.MAX_VALUE : quoteSize(contract.getMarketData().getBuySideSize());
    }

    public String formatDefaultSize() {
        return formatSize(getDefaultSize());
    }

    /** Whether the bid size went up or down with its last change. */
    public ISizeDisplay.UpdateType getDisplayUpdateType() {
        return bidTick.update(getDefaultSize());
    }

    /** The ask size. */
    public double getMinSize() {
        return contract == null ? Double.MAX_VALUE : quoteSize(contract.getMarketData().getSellSideSize());
    }

    /** A size the feed has not sent (still zero) is unset. */
    private static double quoteSize(int size) {
        return size > 0 ? size : Double.MAX_VALUE;
    }

    /** Whether the ask size went up or down with its last change. */
    public ISizeDisplay.UpdateType getSizeUpdateType() {
        return askTick.update(getMinSize());
    }

    public double getMaxSize() {
        return Double.MAX_VALUE;
    }

    public String formatMaxSize() {
        return formatSize(getMaxSize());
    }

    public ISizeDisplay.UpdateType getBidUpdateType() {
        return null;
    }

    public double getTotalSize() {
        return Double.MAX_VALUE;
    }

    public String formatTotalSize() {
        return formatSize(getTotalSize());
    }

    public ISizeDisplay.UpdateType getPriceUpdateType() {
        return null;
    }

    public ISizeDisplay.UpdateType getVolumeUpdateType() {
        return null;
    }

    public String getSizeLabel() {
        return Language.get("Size");
    }

    public String formatMinSize() {
        return formatSize(getMinSize());
    }

    /** The order's size. */
    public String formatAmountOption(Order order, boolean limitPrice) {
        return formatSize(order.getSize());
    }

    public String formatAmount(Order order) {
        return formatSize(order.getAmount());
    }

    /** The order's value of the attribute's class; null when the order does not hold it. */
    public String formatAttribute(Order order, Attribute attrib) {
        Attribute attribVal = order.getAttributes().find(attrib.getClass());
        if (attribVal == null) {
            return null;
        }
        double val = Double.MAX_VALUE;
        if (attribVal instanceof IntegerAttribute) {
            int i = ((IntegerAttribute) attribVal).getValue();
            if (StringUtils.isValidInt(i)) {
                val = i;
            }
        } else if (attribVal instanceof DoubleAttribute) {
            val = ((DoubleAttribute) attribVal).getValue();
        }
        return formatSize(val);
    }

    /** The one size known to offer: the default size, when it is set. */
    public List getSizeOptions(Contract2 ec, MarketRule marketRule, double defaultSize) {
        List options = new ArrayList();
        if (StringUtils.isValidDouble(defaultSize)) {
            options.add(formatSize(defaultSize));
        }
        return options;
    }

    public Object toDoubleValue(double size) {
        return new Double(adjustSize(size));
    }

    public double adjustSize(double size) {
        return size;
    }

    /** A size an order can take: a set, positive number that fits a whole-number size. */
    public boolean isValidSize(double size) {
        return StringUtils.isValidDouble(size) && size > 0 && size < Integer.MAX_VALUE;
    }

    public String formatAdjusted(double size) {
        return formatSize(adjustSize(size));
    }

    /** Unset or not-a-number sizes show as empty text. */
    public String formatSize(double size) {
        return StringUtils.isValidDouble(size) ? MarketRule.formatSize(size, null) : "";
    }

    public void attachComponent(Component c) {
    }

    public int normalizeSizeInt(int size) {
        return size;
    }

    public int normalizeInt(int size) {
        return size;
    }

    /** The high of the contract's quote. */
    public double getHigh() {
        return contract == null ? Double.MAX_VALUE : quotePrice(contract.getMarketData().getHighPrice());
    }

    /** The low of the contract's quote. */
    public double getLow() {
        return contract == null ? Double.MAX_VALUE : quotePrice(contract.getMarketData().getLowPrice());
    }

    /** A price the feed has not sent (still zero, or cleared) is unset. */
    private static double quotePrice(double price) {
        return jclient.MarketData.isValid(price) && price != 0 ? price : Double.MAX_VALUE;
    }

    /** The last size seen and the way it moved from the one before; none until two set sizes differ. */
    private static class SizeTick {
        private double last = Double.MAX_VALUE;
        private ISizeDisplay.UpdateType type;

        synchronized ISizeDisplay.UpdateType update(double size) {
            if (size != last) {
                type = StringUtils.isValidDouble(size) && StringUtils.isValidDouble(last)
                        ? (size > last ? ISizeDisplay.UpdateType.UP_TICK : ISizeDisplay.UpdateType.DOWN_TICK)
                        : null;
                last = size;
            }
            return type;
        }
    }
}
