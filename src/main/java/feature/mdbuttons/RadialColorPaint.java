package feature.mdbuttons;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A round shading for a button face: the base color at the center, the highlight halfway out and
 * the shadow at the given outer point.
 */
public class RadialColorPaint implements Paint {
    private final RadialGradientPaint paint;

    /**
     * The last argument is unused; callers pass null.
     */
    public RadialColorPaint(Point2D center, Color base, Point2D outer, Color highlight, Color shadow, Object unused) {
        float radius = (float) center.distance(outer);
        paint = new RadialGradientPaint(center, radius > 0 ? radius : 1f, new float[] {0f, 0.5f, 1f},
                new Color[] {base, highlight, shadow});
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        return paint.getTransparency();
    }
}
