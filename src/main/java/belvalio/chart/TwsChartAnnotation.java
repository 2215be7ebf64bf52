package belvalio.chart;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A trend line drawn on a plot from a start point to an end point, each given as (time, price),
 * with an optional arrow head at either end.
 */
public class TwsChartAnnotation extends TwsChartMarker {

    /** The ends of a trend line an arrow head can sit on */
    public static enum ArrowEnd {
        P1 {
            public ChartArrow access(TwsChartAnnotation annotation) {
                return annotation.m_startArrow;
            }

            public void modify(TwsChartAnnotation annotation, ChartArrow arrow) {
                annotation.m_startArrow = arrow;
            }
        },
        P2 {
            public ChartArrow access(TwsChartAnnotation annotation) {
                return annotation.m_endArrow;
            }

            public void modify(TwsChartAnnotation annotation, ChartArrow arrow) {
                annotation.m_endArrow = arrow;
            }
        },
        BOTH {
            public ChartArrow access(TwsChartAnnotation annotation) {
                return annotation.m_startArrow != null ? annotation.m_startArrow : annotation.m_endArrow;
            }

            public void modify(TwsChartAnnotation annotation, ChartArrow arrow) {
                annotation.m_startArrow = arrow;
                annotation.m_endArrow = arrow == null ? null : arrow.copy();
            }

            public boolean hasArrow(TwsChartAnnotation annotation) {
                return annotation.m_startArrow != null && annotation.m_endArrow != null;
            }
        };

        /**
         * @return the arrow at this end, or null if the end has none
         */
        public abstract ChartArrow access(TwsChartAnnotation annotation);

        /**
         * Puts the arrow (null for none) at this end.
         */
        public abstract void modify(TwsChartAnnotation annotation, ChartArrow arrow);

        public boolean hasArrow(TwsChartAnnotation annotation) {
            return access(annotation) != null;
        }
    }

    /** The shapes of an arrow head; NONE draws no head */
    public static enum ArrowType {
        NONE,
        LINE,
        SOLID
    }

    private double m_x1;
    private double m_y1;
    private double m_x2;
    private double m_y2;
    private ChartArrow m_startArrow;
    private ChartArrow m_endArrow;
    /** Width in pixels the line covers at the current zoom */
    private transient double span;

    public TwsChartAnnotation() {
    }

    public TwsChartAnnotation(String plotId, double x1, double y1, double x2, double y2, boolean alternate) {
        setPlotId(plotId);
        setPoints(x1, y1, x2, y2);
        setAlternate(alternate);
    }

    @Override
    public boolean isAnnotation() {
        return true;
    }

    public void setPoints(double x1, double y1, double x2, double y2) {
        m_x1 = x1;
        m_y1 = y1;
        m_x2 = x2;
        m_y2 = y2;
    }

    public double getX1() {
        return m_x1;
    }

    public double getY1() {
        return m_y1;
    }

    public double getX2() {
        return m_x2;
    }

    public double getY2() {
        return m_y2;
    }

    public double getStartX() {
        return m_x1;
    }

    public double getStartY() {
        return m_y1;
    }

    public double getEndX() {
        return m_x2;
    }

    public double getEndY() {
        return m_y2;
    }

    public double getX() {
        return m_x1;
    }

    public double getY() {
        return m_y1;
    }

    public double getStartTime() {
        return m_x1;
    }

    public double getStartPrice() {
        return m_y1;
    }

    public double getEndTime() {
        return m_x2;
    }

    public double getEndPrice() {
        return m_y2;
    }

    public Point2D getStartPoint() {
        return new Point2D.Double(m_x1, m_y1);
    }

    public Point2D getEndPoint() {
        return new Point2D.Double(m_x2, m_y2);
    }

    public double getLeft() {
        return Math.min(m_x1, m_x2);
    }

    public double getRight() {
        return Math.max(m_x1, m_x2);
    }

    public double getTop() {
        return Math.max(m_y1, m_y2);
    }

    public double getBottom() {
        return Math.min(m_y1, m_y2);
    }

    public double getSpan() {
        return span;
    }

    public void setSpan(double span) {
        this.span = span;
    }

    public boolean hasArrow() {
        return m_startArrow != null || m_endArrow != null;
    }

    /**
     * @return the end point closer to the given point; the start point on a tie
     */
    public Point2D getNearestPoint(Point2D p) {
        Point2D start = getStartPoint();
        Point2D end = getEndPoint();
        return start.distance(p) <= end.distance(p) ? start : end;
    }

    /**
     * @return the end point lying in the area, the start point first, or null
     */
    public Point2D getPointIn(Rectangle2D area) {
        if (area.contains(m_x1, m_y1)) {
            return getStartPoint();
        }
        if (area.contains(m_x2, m_y2)) {
            return getEndPoint();
        }
        return null;
    }

    /**
     * @return true if the line crosses the box of the given width and height centred on (x, y)
     */
    public boolean intersects(double x, double y, double width, double height) {
        return new Line2D.Double(m_x1, m_y1, m_x2, m_y2).intersects(x - width / 2, y - height / 2, width, height);
    }

    @Override
    public void setPosition(double x, double y) {
        double dx = x - m_x1;
        double dy = y - m_y1;
        setPoints(x, y, m_x2 + dx, m_y2 + dy);
    }

    @Override
    public double distanceTo(double x, double y) {
        return Line2D.ptSegDist(m_x1, m_y1, m_x2, m_y2, x, y);
    }

    @Override
    public void scale(int factor) {
        m_x1 *= factor;
        m_x2 *= factor;
    }

    @Override
    public TwsChartAnnotation copy() {
        TwsChartAnnotation result = (TwsChartAnnotation) super.copy();
        result.m_startArrow = m_startArrow == null ? null : m_startArrow.copy();
        result.m_endArrow = m_endArrow == null ? null : m_endArrow.copy();
        return result;
    }
}
