package com.ib.chart.charting.legend;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

/**
 * A clickable icon in a chart legend, with the label that serves as its tooltip. Only a checked
 * (enabled) item reacts to clicks.
 */
public abstract class LegendItem2
{
	private final Image icon;
	private final String label;
	private final Rectangle2D bounds;

	public LegendItem2(Image icon, String label, Rectangle2D bounds)
	{
		this.icon = icon;
		this.label = label;
		this.bounds = bounds;
	}

	/** What a click on the item does. */
	public abstract void onClick();

	/** Whether the item is enabled. */
	public boolean isChecked()
	{
		return true;
	}

	protected Image getIcon()
	{
		return icon;
	}

	protected String getLabel()
	{
		return label;
	}

	public Rectangle2D getBounds()
	{
		return bounds;
	}

	public boolean contains(int x, int y)
	{
		return bounds.contains(x, y);
	}

	public void draw(Graphics2D g)
	{
		Image image = getIcon();
		if (image != null)
			g.drawImage(image, (int) bounds.getX(), (int) bounds.getY(), null);
	}
}
