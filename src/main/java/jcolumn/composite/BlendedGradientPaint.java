package jcolumn.composite;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/* /
Paint that blends an inner color with two outer colors
around a center point; see RadialBlendPaintContext.
/* */
class BlendedGradientPaint implements Paint
{
    private Point2D start;
    private Point2D end;
    private Color innerColor;
    private Color outerColor;
    private Color baseColor;

    /* /
    Constructs a new <code>BlendedGradientPaint</code> with the specified
    inputs.
    @param start center <Code>Point2D</Code> of the gradient
    @param innerColor primary <Code>Color</Code> of the mapping
    @param end <Code>Point2D</Code> giving the size of the gradient
    @param outerColor <Code>Color</Code> used on one side of the rotated center line
    @param baseColor <Code>Color</Code> used on the other side of the rotated center line
    /* */
    BlendedGradientPaint(Point2D start, Color innerColor,
        Point2D end, Color outerColor, Color baseColor)
    {
        // Rejects only the zero vector; negative components still pass this check.
        if (end.distance(0, 0) <= 0.0)
        {
            throw new IllegalArgumentException("Radius must be greater than 0.");
        }

        this.start = start;
        this.innerColor = innerColor;
        this.end = end;
        this.outerColor = outerColor;
        this.baseColor = baseColor;
    }

    /*  /
    Return PaintContext for use in performing radial gradient
    calculations for every pixel in a given rectangle.

     @param cm requested <Code>ColorModel</Code>
     @param deviceBounds device space
     @param userBounds user space
     @param xform the <Code>AffineTransform</Code> from
     user space into device space
     @param hints hints user specified object for passing in
     /* */
    public PaintContext createContext(ColorModel cm,
        Rectangle deviceBounds, Rectangle2D userBounds,
        AffineTransform xform, RenderingHints hints)
    {
        Point2D transformedStart = xform.transform(start, null);
        // Only deltaTransform is used here, so end is treated as a size vector and translation
        // does not move it, while start is a position and does move.
        Point2D transformedEnd = xform.deltaTransform(end, null);

        return new RadialBlendPaintContext(transformedStart, innerColor,
            transformedEnd, outerColor, baseColor);
    }

    /*
    Return a <Code>Transparency</Code> mode value of this.
     @return a <Code>Transparency.TRANSLUCENT</Code> if any of the
     <Code>BlendedGradientPaint</Code>
     colors is not fully opaque;
     otherwise, <Code>Transparency.OPAQUE</Code>.
     /* */
    public int getTransparency()
    {
        // Bitwise AND of the alphas equals 0xff only when all three are 0xff.
        int alpha = innerColor.getAlpha() & outerColor.getAlpha() & baseColor.getAlpha();

        return (alpha == 0xff) ? OPAQUE : TRANSLUCENT;
    }
}
