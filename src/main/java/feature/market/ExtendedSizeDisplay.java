/*
 * Declares, on top of BaseDisplay, a size display that exposes its size limits, default and step
 * both as numbers and as formatted text. It also carries unit, multiplier and increment settings,
 * sign and fraction rules, a component hook and refresh.
 */
package feature.market;

import java.awt.Component;

import belvalio.DisplayType;

import obtator.trader.common.BaseDisplay;

public interface ExtendedSizeDisplay extends BaseDisplay {

    DisplayType getDisplayType();

    double getMinSize();

    String formatMinSize();

    double getMaxSize();

    double getDefaultSize();

    String formatDefaultSize();

    double getTotalSize();

    double getStepSize();

    String formatStepSize();

    String formatUnit();

    double getIncrement();

    double getMultiplier();

    String formatMultiplier();

    double getMinIncrement();

    String getSizeLabel();

    double getSizeScale();

    boolean isFractional();

    boolean isNegativeAllowed();

    void attachComponent(Component component);

    public abstract void refresh();

    /**
     * The size text shown beside the low price.
     */
    String getLowAttributes();

}
