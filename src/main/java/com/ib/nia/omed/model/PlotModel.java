/*
 * Holds one plot's display options and pushes each change to registered listeners. Every setter
 * compares the new value with the old and returns without an event when they match. Otherwise it
 * stores the value, then calls one matching callback on each listener, passing the old and new
 * values for the enum options. Listeners are copied to an array before each round of callbacks, so
 * a listener may add or remove listeners while being told. Nothing here is synchronized, so
 * setters and callbacks run on the caller's thread.
 */
package com.ib.nia.omed.model;

import com.ib.nia.omed.model.PlotModeModel.AxisMode;
import com.ib.nia.omed.model.PlotModeModel.CrossHairMode;
import com.ib.nia.omed.model.PlotModeModel.LegendMode;
import com.ib.nia.omed.model.PlotModeModel.PlotMode;
import com.ib.nia.omed.model.PlotModeModel.StackMode;
import com.ib.nia.omed.model.control.PlotModelListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The display options of one contract's volatility plot. Each setter that changes a value tells
 * the listeners.
 */
public class PlotModel {
    /**
     * Raw list of PlotModelListener; registration order is the order listeners are called in.
     */
    private final List listeners = new ArrayList();

    /**
     * Defaults are absolute prices, shared strike and volatility axes, vertical stacking, compact
     * legend and tooltip, no crosshair, at most 2 curves, chain info shown and every other flag
     * off.
     */
    private PlotMode plotMode = PlotMode.ABSOLUTE;
    private AxisMode strikeAxisMode = AxisMode.SHARED;
    private AxisMode volaAxisMode = AxisMode.SHARED;
    private StackMode stackMode = StackMode.VERTICAL;
    private LegendMode legendMode = LegendMode.COMPACT;
    private LegendMode tooltipMode = LegendMode.COMPACT;
    private CrossHairMode crossHairMode = CrossHairMode.NONE;
    private boolean unlimitedCurves;
    private int maxCurves = 2;
    private boolean showInterval;
    private boolean priceOffsetVisible;
    private boolean volatilityTableVisible;
    private boolean chainInfoVisible = true;

    public void addListener(PlotModelListener listener) {
        // Duplicates are found by equals, so registering the same listener twice still yields one
        // callback per change.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(PlotModelListener listener) {
        listeners.remove(listener);
    }

    /**
     * A fresh snapshot is taken for each notification, so changes to the list during callbacks
     * affect only later rounds.
     */
    private PlotModelListener[] listeners() {
        return (PlotModelListener[]) listeners.toArray(new PlotModelListener[listeners.size()]);
    }

    public boolean isAbsolutePlotMode() { return plotMode == PlotMode.ABSOLUTE; }
    public boolean isRelativePlotMode() { return plotMode == PlotMode.RELATIVE; }

    public void setPlotMode(PlotMode mode) {
        PlotMode old = plotMode;
        // The same mode, including null twice, fires nothing. A null mode is stored as is, after
        // which both isAbsolutePlotMode and isRelativePlotMode return false.
        if (old == mode) return;
        plotMode = mode;
        PlotModelListener[] ls = listeners();
        // Callbacks come after the field is set, so a listener reading the model sees the new
        // mode.
        for (int i = 0; i < ls.length; i++) ls[i].onPlotModeChanged(this, old, mode);
    }

    public boolean isStrikeAxisShared() { return strikeAxisMode == AxisMode.SHARED; }
    public boolean isStrikeAxisUnique() { return strikeAxisMode == AxisMode.UNIQUE; }

    public void setStrikeAxisMode(AxisMode mode) {
        AxisMode old = strikeAxisMode;
        if (old == mode) return;
        strikeAxisMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onStrikeAxisChanged(this, old, mode);
    }

    public boolean isVolaAxisShared() { return volaAxisMode == AxisMode.SHARED; }
    public boolean isVolaAxisUnique() { return volaAxisMode == AxisMode.UNIQUE; }

    public void setVolaAxisMode(AxisMode mode) {
        AxisMode old = volaAxisMode;
        if (old == mode) return;
        volaAxisMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onVolaAxisChanged(this, old, mode);
    }

    public boolean isHorizontalStack() { return stackMode == StackMode.HORIZONTAL; }
    public boolean isVerticalStack() { return stackMode == StackMode.VERTICAL; }
    public boolean isMergedStack() { return stackMode == StackMode.MERGED; }

    /**
     * Same pattern as setPlotMode; a listener that calls setStackMode again from inside
     * onStackModeChanged starts a nested round before the outer loop ends.
     */
    public void setStackMode(StackMode mode) {
        StackMode old = stackMode;
        if (old == mode) return;
        stackMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onStackModeChanged(this, old, mode);
    }

    public LegendMode getLegendMode() { return legendMode; }

    public void setLegendMode(LegendMode mode) {
        LegendMode old = legendMode;
        if (old == mode) return;
        legendMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onLegendModeChanged(this, old, mode);
    }

    public LegendMode getTooltipMode() { return tooltipMode; }

    public void setTooltipMode(LegendMode mode) {
        LegendMode old = tooltipMode;
        if (old == mode) return;
        tooltipMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onTooltipModeChanged(this, old, mode);
    }

    public boolean isVerticalCrossHair() { return crossHairMode == CrossHairMode.VERTICAL; }

    public void setCrossHairMode(CrossHairMode mode) {
        CrossHairMode old = crossHairMode;
        if (old == mode) return;
        crossHairMode = mode;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onCrosshairModeChanged(this, old, mode);
    }

    public boolean isUnlimitedCurves() { return unlimitedCurves; }
    public int getMaxCurves() { return maxCurves; }

    /**
     * The flag and the maximum are reported together; for example, switching unlimited on with the
     * default maximum sends onMaxCurvesChanged(this, true, 2).
     */
    public void setUnlimitedCurves(boolean unlimited) {
        if (unlimitedCurves == unlimited) return;
        unlimitedCurves = unlimited;
        fireMaxCurves();
    }

    /**
     * Reads both fields at call time, so listeners get the pair as it stands then.
     */
    private void fireMaxCurves() {
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onMaxCurvesChanged(this, unlimitedCurves, maxCurves);
    }

    public boolean isShowInterval() { return showInterval; }

    public void setShowInterval(boolean show) {
        if (showInterval == show) return;
        showInterval = show;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onShowIntervalChanged(this, show);
    }

    public boolean isChainInfoVisible() { return chainInfoVisible; }

    /**
     * Starts true, so the first change that fires is to false.
     */
    public void setChainInfoVisible(boolean show) {
        if (chainInfoVisible == show) return;
        chainInfoVisible = show;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onChainInfoChanged(this, show);
    }

    public boolean isPriceOffsetVisible() { return priceOffsetVisible; }

    public void setPriceOffsetVisible(boolean visible) {
        if (priceOffsetVisible == visible) return;
        priceOffsetVisible = visible;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onPriceOffsetChanged(this, visible);
    }

    public boolean isVolatilityTableVisible() { return volatilityTableVisible; }

    /**
     * Like the other boolean setters, this passes only the new value; the old one is its negation.
     */
    public void setVolatilityTableVisible(boolean visible) {
        if (volatilityTableVisible == visible) return;
        volatilityTableVisible = visible;
        PlotModelListener[] ls = listeners();
        for (int i = 0; i < ls.length; i++) ls[i].onVolatilityTableChanged(this, visible);
    }
}
