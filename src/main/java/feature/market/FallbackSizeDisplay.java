package feature.market;

import java.awt.Component;

import belvalio.DisplayType;

import ji18n.Language;

import jmarketrules.MarketRule;

import jutils.StringUtils;

/**
 * The extended size display a contract falls back on: plain sizes with no step, scale or
 * multiplier of their own. It holds no market sizes, so its sizes are unset (Double.MAX_VALUE)
 * and show as empty text.
 */
public class FallbackSizeDisplay implements ExtendedSizeDisplay {

    public static final FallbackSizeDisplay instance = new FallbackSizeDisplay();

    public DisplayType getDisplayType() {
        return DisplayType.NORMAL;
    }

    public double getMinSize() {
        return Double.MAX_VALUE;
    }

    public String formatMinSize() {
        return format(getMinSize());
    }

    public double getMaxSize() {
        return Double.MAX_VALUE;
    }

    public double getDefaultSize() {
        return Double.MAX_VALUE;
    }

    public String formatDefaultSize() {
        return format(getDefaultSize());
    }

    public double getTotalSize() {
        return Double.MAX_VALUE;
    }

    public double getStepSize() {
        return Double.MAX_VALUE;
    }

    public String formatStepSize() {
        return format(getStepSize());
    }

    public String formatUnit() {
        return format(getSizeScale());
    }

    public double getIncrement() {
        return Double.MAX_VALUE;
    }

    public double getMultiplier() {
        return 1;
    }

    public String formatMultiplier() {
        return format(getMultiplier());
    }

    public double getMinIncrement() {
        return Double.MAX_VALUE;
    }

    public String getSizeLabel() {
        return Language.get("Size");
    }

    public double getSizeScale() {
        return Double.MAX_VALUE;
    }

    public boolean isFractional() {
        return false;
    }

    public boolean isNegativeAllowed() {
        return false;
    }

    public void attachComponent(Component component) {
    }

    /** Nothing to recompute: the display has no settings of its own. */
    public void refresh() {
    }

    public String getLowAttributes() {
        return format(getMinIncrement());
    }

    /** Unset or not-a-number sizes show as empty text. */
    private String format(double size) {
        return StringUtils.isValidDouble(size) ? MarketRule.formatSize(size, null) : "";
    }
}
