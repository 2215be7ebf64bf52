/*
 * Plot for the price histogram that hides both crosshairs, reports a stored axis space instead of
 * measuring one, and layers annotations over the drawn plot.
 */
package cybezo.data.histogram;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.HMDSPlot;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.rendering.PlotRenderer;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.data.xy.XYDataset;

class HistogramPlot extends AnnotatedPlot {

    HistogramPlot(ChartModel model,
                  XYDataset dataset,
                  ValueAxis domainAxis,
                  ValueAxis rangeAxis,
                  PlotRenderer renderer,
                  String pn,
                  HMDSPlot.Type type) {
        super(model, dataset, domainAxis, rangeAxis, renderer, pn, type);
    }

    @Override
    public boolean isRangeCrosshairVisible() {
        return false;
    }

    @Override
    public boolean isDomainCrosshairVisible() {
        return false;
    }

    /**
     * Returns the stored axisSpace for both axes, ignoring the graphics, area and space passed in.
     */
    @Override
    public AxisSpace calculateDomainAxisSpace(Graphics2D g2, Rectangle2D plotArea, AxisSpace space) {
        return axisSpace;
    }

    @Override
    public AxisSpace calculateRangeAxisSpace(Graphics2D g2, Rectangle2D plotArea, AxisSpace space) {
        return axisSpace;
    }

    /**
     * Normally draws the plot and then its annotations inside the data area recorded in info;
     * without rendering info, annotations are skipped. With PriceHistogramDataset.flipped set,
     * only annotations are drawn, in the area passed in.
     */
    @Override
    public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
        if (!PriceHistogramDataset.flipped) {
            drawPlot(g2, area, anchor, parentState, info);
            if (info == null) {
                return;
            }
            area = info.getDataArea();
        }
        drawAnnotations(g2, area, info);
    }
}
