package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Paints title buttons on a copy of a graphics context: translate moves the pen to the next
 * button, so the buttons are laid out left to right.
 */
public class ButtonPainter
{
	private final Graphics2D g;

	public ButtonPainter(Graphics g)
	{
		this.g = (Graphics2D) g.create();
		this.g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	public void translate(int x, int y)
	{
		g.translate(x, y);
	}

	public void setColor(Color color)
	{
		g.setColor(color);
	}

	public void paintIcon(Icon icon, Component c, int x, int y)
	{
		icon.paintIcon(c, g, x, y);
	}

	/**
	 * The frame of a hovered button, raised, or of a pressed one, sunk and darkened.
	 */
	public void paintFrame(int x, int y, int width, int height, boolean pressed)
	{
		Color old = g.getColor();
		g.setColor(pressed ? new Color(0, 0, 0, 64) : new Color(255, 255, 255, 48));
		g.fillRoundRect(x, y, width, height, 4, 4);
		g.setColor(pressed ? new Color(0, 0, 0, 128) : new Color(255, 255, 255, 128));
		g.drawRoundRect(x, y, width - 1, height - 1, 4, 4);
		g.setColor(old);
	}

	/** Covers the area with the current colour, which dims an idle button. */
	public void paintShadow(int x, int y, int width, int height)
	{
		g.fillRect(x, y, width, height);
	}

	public void dispose()
	{
		g.dispose();
	}
}
