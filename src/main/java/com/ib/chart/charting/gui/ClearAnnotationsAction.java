/*
 * Context-menu action bound to one chart plot. Performing it calls hideAnnotations on that plot,
 * which takes no argument and so is not aimed at a single chosen annotation.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.plot.ChartPlot;
import trader.action.TaggedAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class ClearAnnotationsAction extends TaggedAction {
    final ChartPlot plot;
    final MarkerContextMenu mySettingsPanel;

    ClearAnnotationsAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, ChartPlot plot) {
        super(tag, icon);
        this.mySettingsPanel = menu;
        this.plot = plot;
    }

    @Override
    public void perform(ActionEvent event) {
        this.plot.hideAnnotations();
    }
}
