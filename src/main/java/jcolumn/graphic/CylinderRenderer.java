package jcolumn.graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import obtator.jutils.ColorUtils;

/**
 * Paints a row's position in a range as a cylinder that spans the cell along its longer side and
 * is filled from its low end up to the point's y fraction.
 */
public class CylinderRenderer extends FromToGraphicsRenderer {

	/**
	 * Shared by the cylinder faces; its data is set for each cell just before painting.
	 */
	public static final CylinderRenderer INSTANCE = new CylinderRenderer();

	/**
	 * Shared by the cylinder columns; its data is set for each cell just before painting.
	 */
	public static final CylinderRenderer RENDERER = new CylinderRenderer();

	private static final RenderingHints antialiasingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	private CylinderRenderer() {
	}

	@Override
	public void paint(Graphics g) {
		GraphPoint data = data();
		// With no data, the superclass does the painting.
		if (data == null) {
			super.paint(g);
			return;
		}
		int width = getWidth();
		int height = getHeight();
		fillBackground(g, width, height);
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.addRenderingHints(antialiasingHints);
		// A wide cell lies the cylinder down with its low end at the left: the drawing below is
		// vertical, so the wide cell is turned a quarter.
		if (width > height) {
			g2d.translate(width, 0);
			g2d.rotate(Math.PI / 2);
			int w = width;
			width = height;
			height = w;
		}
		double level = Math.max(0, Math.min(1, data.getY()));
		int cap = Math.max(2, width / 4);
		int top = cap / 2;
		int bottom = height - 1 - cap / 2;
		int surface = bottom - (int) ((bottom - top) * level + 0.5);
		Color baseColor = getForeground();
		g2d.setPaint(baseColor.darker());
		g2d.fillRect(0, surface, width - 1, bottom - surface);
		g2d.fillOval(0, bottom - cap / 2, width - 1, cap);
		g2d.setPaint(ColorUtils.lighten(baseColor));
		g2d.fillOval(0, surface - cap / 2, width - 1, cap);
		// The outline shows the whole range, filled or not.
		g2d.setPaint(baseColor);
		g2d.drawOval(0, top - cap / 2, width - 1, cap);
		g2d.drawLine(0, top, 0, bottom);
		g2d.drawLine(width - 1, top, width - 1, bottom);
		g2d.drawArc(0, bottom - cap / 2, width - 1, cap, 180, 180);
		g2d.dispose();
	}
}
