/*
 * Singleton cell renderer that draws a GraphPoint as a shaded cone. It fills one four-point
 * polygon four times, from darkest to lightest, and moves its vertices between fills to narrow
 * each band. Cells taller than wide draw along the vertical axis, measured up from the bottom and
 * centered on the middle column. Wider cells draw along the horizontal axis, centered on the
 * middle row. A null point falls back to the superclass painting, and a set static flag suppresses
 * painting.
 */
package jcolumn.graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import obtator.jutils.ColorUtils;

public class ConeRenderer extends FromToGraphicsRenderer {

	public static final ConeRenderer INSTANCE = new ConeRenderer();

	private static final RenderingHints antialiasingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	private ConeRenderer() {
	}

	@Override
	public void paint(Graphics g) {
		boolean flag = ConeRenderer.flag;
		GraphPoint data = data();
		if (flag) {
			return;
		}
		if (data == null) {
			super.paint(g);
			return;
		}
		int width = getWidth();
		int height = getHeight();
		fillBackground(g, width, height);
		Color baseColor = getForeground();
		Color lighter = ColorUtils.lighten(baseColor);
		Color darkest = baseColor.darker().darker();
		Color darker = baseColor.darker();
		Graphics2D g2d = (Graphics2D) g;
		Polygon polygon = new Polygon();
		g2d.addRenderingHints(antialiasingHints);
		boolean isHorizontal = width > height;
		double x = data.getX();
		double y = data.getY();
		if (!flag) {
			if (!isHorizontal) {
				// Coordinates scale the cell height and are measured from the bottom, rounded by
				// adding 0.5: height 20 with x = 0.25 puts h at 20 - 5 = 15.
				int h = height - (int) (height * x + 0.5);
				height = height - (int) (height * y + 0.5);
				// width now holds the center column and w3 the full span. For width 41, width
				// becomes 20 and w3 41, so the later bands end at 34, 27 and 13, and the light
				// band starts at 6.
				width = (width - 1) / 2;
				g2d.setPaint(darkest);
				polygon.addPoint(width, h);
				polygon.addPoint(width, height);
				polygon.addPoint(width + 1, height);
				int w3 = width * 2 + 1;
				polygon.addPoint(w3, h);
				g2d.fill(polygon);
				g2d.setPaint(darker);
				polygon.xpoints[3] = w3 * 5 / 6;
				g2d.fill(polygon);
				g2d.setPaint(baseColor);
				polygon.xpoints[0] = 0;
				polygon.xpoints[3] = w3 * 2 / 3;
				g2d.fill(polygon);
				g2d.setPaint(lighter);
				polygon.xpoints[0] = w3 / 6;
				polygon.xpoints[3] = w3 / 3;
				g2d.fill(polygon);
				return;
			}
			// Horizontal case: height becomes the center row, and x and y scale the width from the
			// left. For example, width 100 with x = 0.3 and y = 0.8 gives w = 30 and width 80.
			height = (height - 1) / 2;
		}
		int w = (int) (width * x + 0.5);
		width = (int) (width * y + 0.5);
		int h3 = height * 2 + 1;
		g2d.setPaint(darkest);
		polygon.addPoint(w, height);
		polygon.addPoint(width, height);
		polygon.addPoint(width, height + 1);
		polygon.addPoint(w, h3);
		g2d.fill(polygon);
		g2d.setPaint(darker);
		// Each later fill moves the far vertex inward, to 5/6, then 2/3, then 1/3 of h3. The third
		// and fourth fills also move the first vertex, to 0 and then h3/6, so each lighter band
		// covers a smaller part of the darker one.
		polygon.ypoints[3] = h3 * 5 / 6;
		g2d.fill(polygon);
		g2d.setPaint(baseColor);
		polygon.ypoints[0] = 0;
		polygon.ypoints[3] = h3 * 2 / 3;
		g2d.fill(polygon);
		g2d.setPaint(lighter);
		polygon.ypoints[0] = h3 / 6;
		polygon.ypoints[3] = h3 / 3;
		g2d.fill(polygon);
	}

}
