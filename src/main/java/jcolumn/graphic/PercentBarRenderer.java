package jcolumn.graphic;

import java.awt.Graphics;

/**
 * Paints a fraction as a bar that fills that part of the cell's width from the left.
 */
public class PercentBarRenderer extends FromToGraphicsRenderer {

	/**
	 * Single shared instance; its value is set for each cell just before painting.
	 */
	public static final PercentBarRenderer INSTANCE = new PercentBarRenderer();

	private double m_value = Double.MAX_VALUE;

	private PercentBarRenderer() {
	}

	/**
	 * Sets the fraction to paint; Double.MAX_VALUE, the columns' mark for no value, paints no bar.
	 */
	public void value(double value) {
		m_value = value;
	}

	@Override
	public void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		fillBackground(g, width, height);
		if (m_value == Double.MAX_VALUE) {
			return;
		}
		double fraction = Math.max(0, Math.min(1, m_value));
		g.setColor(getForeground());
		g.fillRect(0, 1, (int) (width * fraction + 0.5), height - 2);
	}
}
