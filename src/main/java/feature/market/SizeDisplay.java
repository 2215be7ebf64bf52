package feature.market;

import norrivio.Attribute;

import java.awt.Component;
import java.util.List;

import jclient.Contract2;
import jclient.Order;

import jmarketrules.MarketRule;

import belvalio.SizeDisplayType;

/**
 * Adjusts sizes to the display characteristics and formats quantities per the display rules.
 */
public interface SizeDisplay {

    SizeDisplayType getDisplayType();

    double getDefaultSize();

    String formatDefaultSize();

    ISizeDisplay.UpdateType getDisplayUpdateType();

    double getMinSize();

    ISizeDisplay.UpdateType getSizeUpdateType();

    double getMaxSize();

    String formatMaxSize();

    ISizeDisplay.UpdateType getBidUpdateType();

    double getTotalSize();

    String formatTotalSize();

    ISizeDisplay.UpdateType getPriceUpdateType();

    ISizeDisplay.UpdateType getVolumeUpdateType();

    String getSizeLabel();

    String formatMinSize();

    String formatAmountOption(Order order, boolean limitPrice);

    String formatAmount(Order order);

    String formatAttribute(Order order, Attribute attrib);

    List getSizeOptions(Contract2 contract, MarketRule marketRule, double defaultSize);

    /**
     * Returns the adjusted value boxed, for components that expect an Object.
     */
    Object toDoubleValue(double size);

    /**
     * Converts an underlying size into the value shown to the user.
     */
    double adjustSize(double size);

    boolean isValidSize(double size);

    String formatAdjusted(double size);

    String formatSize(double size);

    void attachComponent(Component c);

    /**
     * Maps an integer size to its display form; implementations may return it unchanged.
     */
    int normalizeSizeInt(int size);

    int normalizeInt(int value);

    /** The day's high price of the quote shown; Double.MAX_VALUE while none is known. */
    double getHigh();

    /** The day's low price of the quote shown; Double.MAX_VALUE while none is known. */
    double getLow();

    /**
     * The text an order's size editor opens with: the size of the order's side in display form.
     */
    default String getSizeOptions(Contract2 contract, char side, int size) {
        return formatSize(size);
    }
}
