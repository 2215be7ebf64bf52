package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.ChartOverlayItem;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * A clickable icon in a chart legend, with the label that serves as its tooltip. Only a checked
 * (enabled) item reacts to clicks. Its bounds lie in the legend's own picture; the legend finds it
 * by a point moved into that picture.
 */
public abstract class LegendItem2 extends ChartOverlayItem
{
	private final Image icon;
	private final String label;
	private final Rectangle2D bounds;

	public LegendItem2(Image icon, String label, Rectangle2D bounds)
	{
		super(icon, label);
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

	@Override
	public Rectangle2D getBounds()
	{
		return bounds;
	}

	@Override
	protected Rectangle2D computeBounds()
	{
		return bounds;
	}

	@Override
	protected String getText()
	{
		return getLabel();
	}

	/** A click (the chart activates the item under the pointer) runs the item while it is enabled. */
	@Override
	public void activate()
	{
		if (isChecked())
			onClick();
	}

	@Override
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

	/** Gives the chart the item's tooltip at its place on the chart: its bounds moved by the legend's origin. */
	void addEntity(PlotRenderingInfo info, double dx, double dy)
	{
		addEntity(info, new Rectangle2D.Double(bounds.getX() + dx, bounds.getY() + dy, bounds.getWidth(), bounds.getHeight()), getLabel());
	}
}
