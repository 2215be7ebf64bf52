/*
 * Click area on a price axis panel that toggles the highlight of one plot. contains2 tests the
 * click point against a rectangle that starts at x 2 and one pixel above lineY, sized to the top
 * label plus two pixels in each direction. A click clears the chart highlight when the plot is
 * already highlighted; otherwise it highlights the plot and repaints the chart.
 */
package com.ib.chart.gui;

import com.ib.chart.charting.plot.AnnotatedPlot;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

class MenuEntry implements ChartMouseArea {
    final int lineY;
    final AnnotatedPlot plot;
    final PriceAxisPanel owner;

    MenuEntry(PriceAxisPanel owner, int lineY, AnnotatedPlot plot) {
        this.owner = owner;
        this.lineY = lineY;
        this.plot = plot;
    }

    public boolean contains2(MouseEvent event) {
        final Rectangle2D area = new Rectangle2D.Double(2.0,
                this.lineY - 1, PriceAxisPanel.getTopLabel(this.owner).getWidth()
                + 2, PriceAxisPanel.getTopLabel(this.owner).getHeight()
                + 2);
        return area.contains(event.getPoint());
    }

    public void onClick() {
        if (this.plot.isHighlighted()) {
            this.owner.getChart().clearHighlight();
            // The clear path returns before the repaintChart call below.
            return;
        } else {

            this.owner.getChart().getPlotHighlighter()
                    .highlight(this.plot.getPlotId());
        }

        this.owner.getChart().getView().repaintChart();
    }

    public String getLabel2() {
        return this.owner.getChart().getPlotHighlighter()
                .describe(this.plot.getRangeAxis().getLabel(), this.plot.getPlotId());
    }
}
