package belvalio.chart;

import java.awt.geom.Point2D;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The head at one end of a trend line. The chart sets its tip (origin, in screen pixels) and the
 * direction the line leaves the tip in; update then places the two barbs.
 */
public class ChartArrow implements Xmlable, DontObfuscate, Cloneable {

    /** Length of a barb in pixels */
    private static final double BARB_LENGTH = 10.0;
    /** Angle between the line and a barb */
    private static final double BARB_ANGLE = Math.toRadians(25.0);

    private TwsChartAnnotation.ArrowType m_type = TwsChartAnnotation.ArrowType.LINE;
    private transient boolean temporary;
    private transient boolean selected;
    private transient Point2D origin;
    private transient double angle;
    private transient Point2D leftPoint;
    private transient Point2D rightPoint;

    public ChartArrow() {
    }

    public ChartArrow(TwsChartAnnotation.ArrowType type) {
        m_type = type;
    }

    public TwsChartAnnotation.ArrowType getType() {
        return m_type;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOrigin(Point2D origin) {
        this.origin = origin;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * Places the barbs from the origin and angle; does nothing before an origin is set.
     */
    public void update() {
        if (origin == null) {
            return;
        }
        leftPoint = new Point2D.Double(origin.getX() + BARB_LENGTH * Math.cos(angle - BARB_ANGLE),
                origin.getY() + BARB_LENGTH * Math.sin(angle - BARB_ANGLE));
        rightPoint = new Point2D.Double(origin.getX() + BARB_LENGTH * Math.cos(angle + BARB_ANGLE),
                origin.getY() + BARB_LENGTH * Math.sin(angle + BARB_ANGLE));
    }

    public Point2D getLeftPoint() {
        return leftPoint;
    }

    public Point2D getRightPoint() {
        return rightPoint;
    }

    public Point2D getFirstPoint() {
        return leftPoint;
    }

    public Point2D getSecondPoint() {
        return rightPoint;
    }

    public ChartArrow copy() {
        try {
            return (ChartArrow) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
