/*
 * One entry in a trendline thickness menu; performing it sets the owner's marker style on the
 * owner's plot, passing this item's index.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

class TrendlineThicknessItemAction extends ThicknessItemAction {
    final TrendlineThicknessAction owner;

    TrendlineThicknessItemAction( TrendlineThicknessAction owner, int tag, int index)
    {
        super( owner, tag, index);
        this.owner = owner;
    }

    @Override
    public void perform( ActionEvent e) {
        TrendlineThicknessAction.getPlot( owner)
                .setMarkerStyle( TrendlineThicknessAction.getMarker( owner), index);
    }
}
