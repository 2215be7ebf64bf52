package jclient;

import java.awt.Component;

import javax.swing.JLabel;

import jutils.StringUtils;

/**
 * One position as a row shows it: its quantity, the last price it is valued at, its unrealized
 * P&L and its value at cost. Double.MAX_VALUE stands for a figure that is not known.
 */
public class Position {
    private final double quantity;
    private final double last;
    private final double multiplier;
    private final double pnl;

    public Position(double quantity, double last, double multiplier, double pnl) {
        this.quantity = quantity;
        this.last = last;
        this.multiplier = multiplier;
        this.pnl = pnl;
    }

    public double getQuantity() {
        return quantity;
    }

    /** Quantity times last price times multiplier. */
    public double getMarketValue() {
        if (!MarketData.isValid(quantity) || !MarketData.isValid(last)) return Double.MAX_VALUE;
        return quantity * last * multiplier;
    }

    /** The cost of one unit: market value less P&L, per contract unit. */
    public double getAverageCost() {
        double value = getMarketValue();
        if (value == Double.MAX_VALUE || !MarketData.isValid(pnl) || quantity == 0 || multiplier == 0) return Double.MAX_VALUE;
        return (value - pnl) / (quantity * multiplier);
    }

    /** The unrealized P&L, as an amount or as a percent of the position's cost. */
    public double getPnl(boolean percent) {
        if (!MarketData.isValid(pnl)) return Double.MAX_VALUE;
        if (!percent) return pnl;
        double value = getMarketValue();
        if (value == Double.MAX_VALUE) return Double.MAX_VALUE;
        double cost = Math.abs(value - pnl);
        return cost == 0 ? Double.MAX_VALUE : pnl / cost * 100;
    }

    /** The P&L into a label cell; empty while not known. */
    public void render(Component renderer, boolean percent) {
        if (!(renderer instanceof JLabel)) return;
        double v = getPnl(percent);
        ((JLabel) renderer).setText(v == Double.MAX_VALUE ? "" : percent ? StringUtils.formatPercent(v) : StringUtils.formatValue(v));
    }
}
