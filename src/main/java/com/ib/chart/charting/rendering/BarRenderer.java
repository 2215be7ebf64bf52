package com.ib.chart.charting.rendering;

import java.awt.Paint;

import org.jfree.chart.renderer.xy.HighLowRenderer;

import com.ib.chart.charting.ChartPainter;

import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;

/**
 * Open-high-low-close bars, each in the paint its palette gives it: a highlighted, custom or
 * flagged bar its own, else the colour of its trend from the bar before (rising, falling, unchanged).
 * A bar still forming (not closed) counts as an intraday bar.
 */
public class BarRenderer extends BaseRenderer {

    public BarRenderer(final ChartSeries dataset, PaintPalette palette, ChartPainter colorMapper) {
        this(dataset, new PaintSelector(palette, colorMapper));
    }

    private BarRenderer(final ChartSeries dataset, final PaintSource paints) {
        super(new ItemBars(dataset, paints));
        ((ItemBars) getItems()).owner = this;
    }

    /** The bars, whose paint is the item's. */
    private static class ItemBars extends HighLowRenderer {
        private final ChartSeries dataset;
        private final PaintSource paints;
        BarRenderer owner;

        ItemBars(ChartSeries dataset, PaintSource paints) {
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
