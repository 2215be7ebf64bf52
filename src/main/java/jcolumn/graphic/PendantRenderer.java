package jcolumn.graphic;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Paints a candle hanging from its open: the point's x is the high and its y the close, as
 * fractions of the open (0) to low (1) span. The wick runs from the high to the low along the
 * middle of the cell, the body from the open to the close across the cell.
 */
public class PendantRenderer extends FromToGraphicsRenderer {

	/**
	 * Single shared instance. Its data is set for each cell just before painting.
	 */
	public static final PendantRenderer INSTANCE = new PendantRenderer();

	private PendantRenderer() {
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
		double high = data.getX();
		double close = data.getY();
		// The candle spans from its highest to its lowest point; a span of nothing has no candle.
		double top = Math.min(Math.min(high, close), 0);
		double bottom = Math.max(Math.max(high, close), 1);
		if (!(bottom > top)) {
			return;
		}
		Graphics2D g2d = (Graphics2D) g.create();
		// A wide cell hangs the candle from the left: the drawing below is vertical, so the wide
		// cell is turned a quarter.
		if (width > height) {
			g2d.translate(0, height);
			g2d.rotate(-Math.PI / 2);
			int w = width;
			width = height;
			height = w;
		}
		int length = height - 1;
		int wickFrom = (int) (length * (high - top) / (bottom - top) + 0.5);
		int wickTo = (int) (length * (1 - top) / (bottom - top) + 0.5);
		int bodyFrom = (int) (length * (0 - top) / (bottom - top) + 0.5);
		int bodyTo = (int) (length * (close - top) / (bottom - top) + 0.5);
		int middle = (width - 1) / 2;
		g2d.setPaint(getForeground());
		g2d.drawLine(middle, Math.min(wickFrom, wickTo), middle, Math.max(wickFrom, wickTo));
		int inset = width / 4;
		g2d.fillRect(inset, Math.min(bodyFrom, bodyTo), Math.max(1, width - 2 * inset), Math.max(1, Math.abs(bodyTo - bodyFrom)));
		g2d.dispose();
	}
}
