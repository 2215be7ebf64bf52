/*
 * Base for chart mouse tools: it keeps the plot the tool belongs to and, on each press, records
 * the pressed plot, the pixel position and that position converted to domain and range values for
 * subclasses to read. The four pixel and value converters delegate to the owning plot's transform
 * and return Double.MAX_VALUE when no plot is given. The static getDataPoint turns a drag's
 * current point into data values, clipping it to the data area along the line from the drag's
 * start.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotController;

public abstract class MouseToolBase implements ChartMouseHandler {

    /** The plot the tool is created on. */
    private final ChartPlot plot;

    /** The plot of the last press. */
    private AnnotatedPlot plotContext;

    /**
     * Domain value of the last press, or Double.MAX_VALUE if that press had no plot.
     */
    private double domainX;

    /**
     * Range value of the last press, or Double.MAX_VALUE if that press had no plot.
     */
    private double rangeY;

    /**
     * Raw event pixel coordinates of the last press, unconverted.
     */
    private int pixelX;

    private int pixelY;

    /** the plot that this tool has been created on. */
    public ChartPlot getPlot() {
        return plot;
    }

    public AnnotatedPlot getPlotContext() {
        return plotContext;
    }

    public double getDomainX() {
        return domainX;
    }

    public double getRangeY() {
        return rangeY;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
    }

    public void setPlotContext( AnnotatedPlot context) {
        plotContext = context;
    }

    public void setDomainX( double val) {
        domainX = val;
    }

    public void setRangeY( double rangeY) {
        this.rangeY = rangeY;
    }

    public void setPixelX( int val) {
        pixelX = val;
    }

    public void setPixelY( int val) {
        pixelY = val;
    }

    public MouseToolBase( ChartPlot plot) {
        this.plot = plot;
    }

    /**
     * Defaults for tools that do not override them: inactive, with the NONE tag.
     */
    public boolean isActive() {
        return false;
    }

    public DescriptionTag getTag() {
        return TagConstants.NONE;
    }

    /**
     * The same context is stored and passed to the converters, so a press with a null context
     * stores Double.MAX_VALUE for both values.
     */
    public void onPress( MouseEvent e, Rectangle2D dataArea, AnnotatedPlot plotContext) {
        this.plotContext = plotContext;
        pixelX = e.getX();
        pixelY = e.getY();
        domainX = pixelToDomainX(pixelX, dataArea, plotContext);
        rangeY = pixelToRangeY( pixelY, dataArea, plotContext);
    }

    /** convert the pixel X to it's domain value on the given axis. */
    protected double pixelToDomainX( int pixelX, Rectangle2D area,
            AnnotatedPlot plot) {
        // A null plot yields Double.MAX_VALUE, which callers must check for; the three converters
        // below follow the same rule.
        if( plot != null)
            return getPlot().getTransform().pixelToDomainX( pixelX, area, plot);
        return Double.MAX_VALUE;
    }

    protected double pixelToRangeY( int pixelY, Rectangle2D area,
            AnnotatedPlot plot) {
        if( plot != null)
            return getPlot().getTransform().pixelToRangeY( pixelY, area, plot);
        return Double.MAX_VALUE;
    }

    protected double domainToPixelX( double domainX, Rectangle2D area,
            AnnotatedPlot plot) {
        if( plot != null)
            return getPlot().getTransform().domainToPixelX( domainX, area, plot);
        return Double.MAX_VALUE;
    }

    protected double rangeToPixelY( double rangeY, Rectangle2D area,
            AnnotatedPlot plot) {
        if( plot != null)
            return getPlot().getTransform().rangeToPixelY( rangeY, area, plot);
        return Double.MAX_VALUE;
    }

    protected double translate( double x, double y) {
        return plot.getPixelSpan( x, y);
    }

    /**
    * given an event on a plot, finds the x and y values for the point on the plot, clipped to the
    * plot's data area.
    */
    public static Point2D getDataPoint( AnnotatedPlot plot, int firstX, int firstY,
            MouseEvent e) {
        // Returns null when there is no plot or the plot has no data area.
        if( plot == null)
            return null;
        if( plot.getDataArea() != null) {
            int yIn = e.getY();
            int xIn = e.getX();
            Rectangle2D dataArea = plot.getDataArea();
            AffineTransform scaleTransform = plot.getChart().getView().getScaleTransform();
            // With a view scale, both the current and the starting points are mapped back through
            // its inverse, so the clipping line is computed in one coordinate space; if the
            // transform cannot be inverted, both stay in raw pixels.
            if( scaleTransform != null) {
                try {
                    Point2D outPt = scaleTransform.inverseTransform(
                            new Point2D.Double( xIn, yIn), null);
                    xIn = (int)outPt.getX();
                    yIn = (int)outPt.getY();
                    outPt = scaleTransform.inverseTransform( new Point2D.Double( firstX, firstY), null);
                    firstX = (int)outPt.getX();
                    firstY = (int)outPt.getY();
                } catch( NoninvertibleTransformException ex) {
                    // keep the untransformed coordinates
                }
            }
            // clip x,y to dataArea
            double clippedX = xIn;
            double clippedY = yIn;
            // clampedX and clampedY record which axis was clamped.
            boolean clampedX = false;
            boolean clampedY = false;
            if( xIn > dataArea.getMaxX()) {
                clippedX = dataArea.getMaxX();
                clampedX = true;
            } else if( xIn < dataArea.getX()) {
                clippedX = dataArea.getX();
                clampedX = true;
            }
            if( yIn > dataArea.getMaxY()) {
                clippedY = dataArea.getMaxY();
                clampedY = true;
            } else if( yIn < dataArea.getY()) {
                clippedY = dataArea.getY();
                clampedY = true;
            }
            // A clamped point slides along the line from (firstX, firstY) to the event point
            // instead of snapping, so the drag keeps its direction. Example: start (10, 10), event
            // (110, 60), area 0 to 100 on both axes: only x clamps, to 100, and y becomes 10 + 50
            // × 90 / 100 = 55.
            if( clampedX || clampedY) {
                // When both axes clamp, the x edge is tried first; if the line meets it outside
                // the area, the y edge is used and x is solved from it.
                if( clampedX && clampedY) {
                    double lineY = firstY + (yIn - firstY) * (clippedX - firstX)
                            / (xIn - firstX);
                    if( dataArea.contains( clippedX, lineY)) {
                        clippedY = lineY;
                    } else {
                        clippedX = firstX + (xIn - firstX) * (clippedY - firstY)
                                / (yIn - firstY);
                    }
                } else if( clampedX) {
                    clippedY = firstY + (yIn - firstY) * (clippedX - firstX)
                            / (xIn - firstX);
                } else if( clampedY) {
                    clippedX = firstX + (xIn - firstX) * (clippedY - firstY)
                            / (yIn - firstY);
                }
            }
            final PlotController controller = plot.getChart().getPlotController();
            Rectangle2D plotArea = dataArea;
            // A positive controller inset shrinks the area used for the pixel-to-value conversion,
            // while the clipping above used the full data area.
            if( controller.getInset() > 0
                    && plot.getDataArea() != null)
                plotArea = PlotController.insetArea( dataArea, controller.getInset());
            double xVal = controller.pixelToDomainX( (int)clippedX, plotArea,
                    plot);
            // The domain value is floored at the axis lower bound; the range value has no such
            // bound.
            if( xVal < plot.getDomainAxis().getLowerBound())
                xVal = plot.getDomainAxis().getLowerBound();
            double yVal = controller.pixelToRangeY( (int)clippedY, plotArea,
                    plot);
            return new Point2D.Double( xVal, yVal);
        }
        return null;
    }
}
