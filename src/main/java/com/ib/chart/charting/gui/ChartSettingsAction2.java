/*
 * Menu action that opens a colour settings dialog for one chart colour, given by a
 * ChartColorProvider, on behalf of the MarkerContextMenu that built it. The dialog is parented to
 * the chart window's frame. Applying it writes the chosen colour back into the provider's chart
 * colour and has the chart re-apply its settings.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.settings.gui.ChartColorProvider;
import com.ib.chart.settings.gui.ColorSettingsDialog;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

import trader.common.TitleButtonIcon;

class ChartSettingsAction2 extends BaseAction
{
    /**
     * Read each time the action runs, so the dialog opens on the provider's current colour and
     * name.
     */
    final ChartColorProvider settings;
    final MarkerContextMenu menu;

    /**
     * Constructor
     *
     * @param text
     * @param icon
     *            TitleButtonIcon
     */
    ChartSettingsAction2(MarkerContextMenu parent,String text,TitleButtonIcon icon, ChartColorProvider settings)
    {
        super(text,icon);
        menu = parent;
        this.settings = settings;
    }

    /** {@inheritDoc} */
    @Override
    public void onAction(ActionEvent event)
    {
        // The chart is reached through the owning menu on every run rather than being held here.
        new ColorSettingsDialog(MarkerContextMenu.getChartOf(menu).getChartWindow().getFrame(),
                MarkerContextMenu.getChartOf(menu).getColorManager(), settings.getChartColor(), settings.getColorName(), settings.getColorName()) {
            @Override
            protected void applyColor() {
                // OK copies the edited colour into the chart colour and re-applies the chart's settings.
                settings.getChartColor().setColors(this.color);
                MarkerContextMenu.getChartOf(menu).applySettings();
            }
        }.setVisible(true);
    }
}
