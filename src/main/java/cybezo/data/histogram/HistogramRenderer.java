/*
 * Draws each price level of the histogram as a horizontal bar, placed vertically by its price
 * within the domain axis range and as long as its volume scaled to the data area's width. Bars
 * share the area's height evenly across the dataset's items.
 */
package cybezo.data.histogram;

import com.ib.chart.charting.plot.AnnotatedPlot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;

class HistogramRenderer extends XYBarRenderer {

    /**
     * Supplies the item count only; prices and volumes come from the dataset passed to drawItem.
     */
    private final PriceHistogramDataset dataset;

    private HistogramRenderer(AnnotatedPlot plot, PriceHistogramDataset dataset) {
        setPlot(plot);
        this.dataset = dataset;
    }

    @Override
    public void drawItem(Graphics2D g2,
                         XYItemRendererState state,
                         Rectangle2D dataArea,
                         PlotRenderingInfo info,
                         XYPlot plot,
                         ValueAxis domainAxis,
                         ValueAxis rangeAxis,
                         XYDataset dataset,
                         int series,
                         int item,
                         CrosshairState crosshairState,
                         int pass) {

        boolean flipped = PriceHistogramDataset.flipped;

        if (!getItemVisible(series, item)) {
            return;
        }

        IntervalXYDataset xyDataset = (IntervalXYDataset) dataset;
        double price = xyDataset.getXValue(series, item);
        // b is reused: first it flags a NaN price, then whether the price is inside the domain
        // range, and last it holds the item count.
        int b = Double.isNaN(price) ? 1 : 0;


        if (!flipped) {
            if (b != 0) {
                return;
            }

            b = domainAxis.getRange().contains(price) ? 1 : 0;
        }


        if (!flipped) {
            if (b == 0) {
                return;
            }

            b = this.dataset.getItemCount(0);
        }

        int itemCount = b;

        if (itemCount == 0) {
            return;
        }
        double x = dataArea.getX();
        double y = dataArea.getY();

        double rangeLength = domainAxis.getRange().getUpperBound() - domainAxis.getRange().getLowerBound();
        double itemSizeRange = rangeAxis.getRange().getUpperBound() - rangeAxis.getRange().getLowerBound();
        // Pixels per price unit down the height: a 200 px tall area over a price span of 10 gives
        // 20.
        double ratio = dataArea.getHeight() / rangeLength;

        // calculate how high the bar should be.... try to center it and give a small gap between bars...
        double thickness = dataArea.getHeight() / itemCount / 2.1;

        double k = thickness;

        double l = 1.0; // 1 px min

        // Thickness is held to at least 1 px, e.g. 300 items in 210 px give 210 / 300 / 2.1 ≈
        // 0.33, raised to 1; k and l then become width and volume span.
        if (!flipped) {
            if (k < l) {
                thickness = l;
            }

            k = dataArea.getWidth();

            l = itemSizeRange;
        }

        // E.g. a 400 px wide area over a volume span of 2000 gives 0.2 px per unit of volume.
        double pixelsPerVolume = k / l;

        // Offset from the top of the price range, in pixels, minus half the thickness centres the
        // bar on its price: top 0, upper bound 110, price 105, ratio 20 give 100 minus thickness /
        // 2.
        double barY = y + ((domainAxis.getRange().getUpperBound() - price) * ratio) - (thickness / 2.0);

        double barLength = pixelsPerVolume * xyDataset.getEndY(series, item).doubleValue();

        Rectangle2D.Double bar = new Rectangle2D.Double(x, barY, barLength, thickness);

        g2.setPaint(getItemPaint(series, item));
        g2.fill(bar);
    }

    HistogramRenderer(AnnotatedPlot plot, PriceHistogramDataset dataset, HistogramCallback marker) {
        this(plot, dataset);
    }
}
