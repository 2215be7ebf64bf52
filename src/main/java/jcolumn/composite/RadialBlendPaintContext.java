package jcolumn.composite;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import obtator.jutils.ColorUtils;

/* /
 Implementation of PaintContext for a radial reflected color gradient.

 /* */
class RadialBlendPaintContext implements PaintContext
{
    /** Half-width of the band in which the base and outer colors are blended. */
    private static final int QUARTER = 5;

    private final Color innerColor;
    private final Color outerColor;
    private final Point2D center;
    private final Point2D radiusPoint;
    private final Color baseColor;

    /* /
    Constructs a new <code>RadialBlendPaintContext</code>
     with the specified inputs.
     @param center center <Code>Point2D</Code> of the gradient
     @param innerColor <Code>Color</Code> used near the center
     @param radiusPoint <Code>Point2D</Code> whose x is the total length and whose y is the diameter
     @param outerColor <Code>Color</Code> used on one side of the rotated center line
     @param baseColor <Code>Color</Code> used on the other side of the rotated center line
     /* */
    RadialBlendPaintContext(Point2D center, Color innerColor, Point2D radiusPoint, Color outerColor, Color baseColor)
    {
        this.center = center;
        this.radiusPoint = radiusPoint;
        this.innerColor = innerColor;
        this.outerColor = outerColor;
        this.baseColor = baseColor;
    }

    public void dispose()
    {
    }

    public ColorModel getColorModel()
    {
        return ColorModel.getRGBdefault();
    }

    /* /
   Evaluates and returns a raster to represent the
    rectangular region of the paintContext.
    @param tx X origin of rectangle
    @param ty Y origin of rectangle
    @param w width of rectangle
    @param h height of rectangle
    @return a <Code>Raster</Code> representing the region
    specified.
    /* */
    public Raster getRaster(int tx, int ty,
        int w, int h)
    {
        final double centerX = center.getX();
        final double centerY = center.getY();
        final int innerRed = innerColor.getRed();
        final int innerGreen = innerColor.getGreen();
        final int innerBlue = innerColor.getBlue();
        final int innerAlpha = innerColor.getAlpha();
        final double diameter = radiusPoint.getY();
        final double length = radiusPoint.getX();
        final double radius = diameter / 2.0;
        // Half of the amount by which the length exceeds the diameter; e.g. length 40 and diameter
        // 20 give 10, so the circle is stretched horizontally by 10 on each side.
        final double overlap = (length - diameter) / 2.0;

        final AffineTransform rotation = AffineTransform.getRotateInstance(Math.PI / 4.0, centerX, centerY);
        final WritableRaster raster =
            getColorModel().createCompatibleWritableRaster(w, h);
        // Four ints per pixel in R, G, B, A order, matching the default RGB color model's sample
        // layout that setPixels expects.
        final int[] data = new int[w * h * 4];
        int pos = 0;

        for (int j = 0;
            j < h; j++)
        {
            for (int i = 0;
                i < w; i++)
            {
                final int x = tx + i;
                final int y = ty + j;

                // points within the overlap are projected onto the center
                final double dx = x - centerX;
                double px;

                // Points farther than overlap from the center are shifted toward it by overlap,
                // and points inside the band collapse onto the center column, so the shape is a
                // capsule rather than a circle.
                if (dx < -overlap)
                {
                    px = x + overlap;
                }
                else if (dx > overlap)
                {
                    px = x - overlap;
                }
                else
                {
                    px = centerX;
                }

                double distanceFromCircleCenter = center.distance(px, y);
                // Ratio of distance to radius: 0 at the center and 1.0 at the rim.
                final double distanceRatio = distanceFromCircleCenter / radius;

                final double eps = 0.6;

                final double pct;

                if (distanceRatio > 1.0)
                {
                    pct = 1.0;
                }
                else if (distanceRatio <= eps)
                {
                    pct = 0.0;
                }
                else
                {
                    // Linear ramp between 0.6 and 1.0; e.g. a ratio of 0.8 gives pct 0.5, an even
                    // mix of inner and intermediary color.
                    pct = (distanceRatio - eps) / (1.0 - eps);
                }
                final Point2D.Double rotated = new Point2D.Double();
                final Point2D.Double point = new Point2D.Double(px, y);

                // Rotating by 45 degrees about the center turns the diagonal through the center
                // into the horizontal line y == centerY, so the sign of this offset tells which
                // side of that diagonal the point lies on.
                final double rotatePointDistanceFromCircleCenterY = rotation.transform(point, rotated).getY() - centerY;

                final Color intermediaryColor;

                // Within plus or minus QUARTER of the diagonal the two side colors are blended;
                // e.g. an offset of 0 gives a blend factor of 0.5.
                if (rotatePointDistanceFromCircleCenterY > QUARTER)
                {
                    intermediaryColor = outerColor;
                }
                else if (rotatePointDistanceFromCircleCenterY < -QUARTER)
                {
                    intermediaryColor = baseColor;
                }
                else
                {
                    intermediaryColor = ColorUtils.blend(baseColor, outerColor, (float) (rotatePointDistanceFromCircleCenterY + QUARTER) / (float) (2 * QUARTER));
                }

                final double ipct = 1.0 - pct;

                // Integer truncation keeps each channel within 0 to 255 because pct is always
                // between 0 and 1.
                data[pos++] = (int) (ipct * innerRed + pct * intermediaryColor.getRed());
                data[pos++] = (int) (ipct * innerGreen + pct * intermediaryColor.getGreen());
                data[pos++] = (int) (ipct * innerBlue + pct * intermediaryColor.getBlue());
                data[pos++] = (int) (ipct * innerAlpha + pct * intermediaryColor.getAlpha());

            }
        }

        raster.setPixels(0, 0, w, h, data);

        return raster;
    }
}
