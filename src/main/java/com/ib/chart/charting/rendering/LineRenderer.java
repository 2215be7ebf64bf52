package com.ib.chart.charting.rendering;

import java.awt.Paint;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

import com.ib.chart.charting.ChartPainter;

import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;

/**
 * A line through the closes, each segment in the paint of the bar it ends at: its own, else its
 * trend's; where the palette has no trend paints the line is in the series paint.
 */
public class LineRenderer extends BaseRenderer {

    public LineRenderer(ChartSeries dataset, PaintPalette palette, ChartPainter colorMapper) {
        super(new ItemLine(dataset, new PaintSelector(palette, colorMapper)));
        ((ItemLine) getItems()).owner = this;
    }

    private static class ItemLine extends XYLineAndShapeRenderer {
        private final ChartSeries dataset;
        private final PaintSource paints;
        LineRenderer owner;

        ItemLine(ChartSeries dataset, PaintSource paints) {
            super(true, false);
            this.dataset = dataset;
            this.paints = paints;
        }

        @Override
        public Paint getItemPaint(int series, int item) {
            HighLowDataSeries bars = dataset.getHighLowSeries(series);
            Paint own = null;
            if (bars != null && item < bars.getItemCount()) {
                HighLowDataItem bar = bars.getItem(item);
                own = paints.resolvePaint(bar, !bar.isClosed());
            }
            return owner.itemPaint(own, series, super.getItemPaint(series, item));
        }
    }
}
