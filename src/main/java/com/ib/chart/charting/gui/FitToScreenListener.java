/*
 * Toggle listener for the popup menu's fit-to-screen option. Selecting it asks the range axis
 * handler to fit using the popup's click x, the screen data area and the current range extent.
 */
package com.ib.chart.charting.gui;

import feature.selector.menu.ToggleListener;

class FitToScreenListener implements ToggleListener {
    final ChartPopupMenu owner;

    FitToScreenListener(ChartPopupMenu componentPopupMenu)
    {
        this.owner = componentPopupMenu;
    }

    @Override
    public void onToggled( boolean selected) {
        // Deselecting does nothing, so turning the option off leaves the current fit as it is.
        if( selected) {
            ChartPopupMenu.chartOf( owner).getPanel()
                    .getRangeAxisHandler().fitToScreen( ChartPopupMenu.clickXOf( owner),  ChartPopupMenu.chartOf( owner)
                    .getPanel().getChartPanel().getScreenDataArea(), ChartPopupMenu.chartOf( owner).getPanel()
                    .getRangeAxisHandler().getViewState().getRangeExtent());
        }
    }
}
