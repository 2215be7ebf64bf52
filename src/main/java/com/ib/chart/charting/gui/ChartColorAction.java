/*
 * Recolors orders like one clicked order: a menu first hands in the order, then the action opens a
 * color chooser seeded with that order's current primary color. The chosen color is written into
 * the chart's color manager, which is flagged as changed, and the plot is refreshed.
 */
package com.ib.chart.charting.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

import com.ib.chart.order.OrderData;

import ji18n.Language;

/** The order menu's color item: picks the color the chart draws orders like the clicked one in. */
public class ChartColorAction extends AbstractAction {
    private final ChartMouseHandler2 handler;
    /**
     * Stays null until setOrder is called, and actionPerformed does nothing while it is null.
     */
    private OrderData order;

    public ChartColorAction(ChartMouseHandler2 handler) {
        super(Language.getString("Color"));
        this.handler = handler;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }

    public void actionPerformed(ActionEvent e) {
        if (order == null) {
            return;
        }
        ChartColorMgr colors = handler.getChart().getColorManager();
        AdjustableChartColor color = order.getColor(colors);
        Color chosen = JColorChooser.showDialog(null, Language.getString("Color"), color.primaryColor());
        // The chooser returns null when cancelled, so the color, the changed flag and the plot
        // stay as they were.
        if (chosen != null) {
            color.setScreenColor(chosen);
            colors.setChanged(true);
            handler.getPlot().refresh();
        }
    }
}
