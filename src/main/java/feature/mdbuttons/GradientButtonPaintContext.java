/*
 * Generates the pixels for a gradient paint in which each pixel mixes a start colour outward
 * toward a target colour, and the target is itself split between a base colour and an end colour
 * across a diagonal through the centre. getRaster does all the work, reading only the final fields
 * set by the constructor. No state carries between calls, so dispose has nothing to release.
 */
package feature.mdbuttons;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import obtator.jutils.ColorUtils;

class GradientButtonPaintContext implements PaintContext {

	private final Point2D center;
	/**
	 * X is read as the full width of the shape and Y as its height: half of Y becomes the fade
	 * radius and half of the X excess becomes a flat middle stretch.
	 */
	private final Point2D extend;
	private final Color startColor;
	private final Color endColor;
	private final Color baseColor;

	/**
	 * Half-width, in pixels across the rotated diagonal, of the strip where the target fades from
	 * the base colour to the end colour.
	 */
	private static final int HALF_BAND = 5;
	/**
	 * Fraction of the radius inside which only the start colour is used; past it the blend rises
	 * linearly, reaching 1 at the radius.
	 */
	private static final double BLEND_THRESHOLD = 0.6;

	private GradientButtonPaintContext(Point2D center, Color startColor, Point2D extend, Color endColor, Color baseColor) {
		this.center = center;
		this.extend = extend;

		this.startColor = startColor;
		this.endColor = endColor;
		this.baseColor = baseColor;
	}

	@Override
	public void dispose() {
	}

	@Override
	public ColorModel getColorModel() {
		return ColorModel.getRGBdefault();
	}	

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		double cx = center.getX();
		double cy = center.getY();
		double sr = startColor.getRed();
		double sg = startColor.getGreen();
		double sb = startColor.getBlue();
		double sa = startColor.getAlpha();

		double extendRadius = extend.getY() / 2.0;
		// Example: extend (100, 40) gives a radius of 20 and a bandHalf of 30.
		double bandHalf = (extend.getX() - extend.getY()) / 2.0;

		AffineTransform tf =AffineTransform.getRotateInstance(+Math.PI/4, cx, cy); 

		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);

		// Four ints per pixel in row-major order, matching the red, green, blue, alpha band order
		// of the default RGB colour model.
		int[] buffer = new int[w*h*4];

		int ix = 0;
		for (int j = 0; j < h; ++j) {
			for (int i = 0; i < w; ++i) {
				int px = x+i;
				int py = y+j;

				// Pixels within bandHalf of cx collapse onto cx, and pixels beyond it move inward
				// by bandHalf, so equal-blend lines form a stadium rather than a circle. Example:
				// cx 50, bandHalf 30, px 10 gives fromSide -40 and bandX 40.
				double bandX;
				double fromSide = px - cx;
				if (fromSide < -bandHalf) {
					bandX = px + bandHalf;
				} else if (fromSide > bandHalf) {
					bandX = px - bandHalf;
				} else {
					bandX = cx;
				}

				double blend;
				double circleX = (center.distance(bandX, py))/extendRadius; 

				if (circleX > 1) {
					blend = 1; //outside the radius: target color only
				}
				else if (circleX > BLEND_THRESHOLD) {
					// Example: circleX 0.8 gives (0.8 - 0.6) / 0.4 = 0.5, an even mix of the start
					// and target colours.
					blend = (circleX - BLEND_THRESHOLD)/(1 - BLEND_THRESHOLD);
				} else {
					blend = 0; //inside the threshold: start color only
				}

				Point2D pnt = tf.transform(new Point2D.Double(bandX, py), new Point2D.Double());

				// After the 45-degree rotation, dist equals ((bandX - cx) + (py - cy)) / √2, a
				// signed distance from the diagonal through the centre; for example, offsets of +5
				// and +5 give about 7.07, which selects endColor.
				double dist = pnt.getY() - cy; 

				Color targetColor;
				if (dist > HALF_BAND) {
					targetColor = endColor;
				}
				else if (dist < -HALF_BAND) {
					targetColor = baseColor;
				} else {
					// dist maps linearly onto 0..1 across the strip, so -5 gives 0, 0 gives 0.5
					// and 5 gives 1.
					targetColor = ColorUtils.blend(baseColor, endColor, (float)(dist+HALF_BAND)/(HALF_BAND*2));
				}

				//Update the raster with new color.
				int r = (int) ((1-blend)*sr + blend*targetColor.getRed());
				int g = (int) ((1-blend)*sg + blend*targetColor.getGreen());
				int b = (int) ((1-blend)*sb + blend*targetColor.getBlue());
				int a = (int) ((1-blend)*sa + blend*targetColor.getAlpha());

				buffer[ix++] = r;
				buffer[ix++] = g;
				buffer[ix++] = b;
				buffer[ix++] = a;
			}
		}
		
		// The raster is only w by h, so it is filled from its own origin rather than from x and y.
		raster.setPixels(0, 0, w, h, buffer);
		return raster;
	}


}
