/*
 * Base class for legend icons that show or hide something. Subclasses report whether it is
 * currently shown and what it is called. The icon and label are worked out from that on every
 * request, so they follow the current state without the item being rebuilt.
 */
package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.AnnotatedPlot;

import java.awt.Image;
import java.awt.geom.Rectangle2D;

import ji18n.Language;

import trader.common.IconRegistry;

/** Legend item that toggles data visibility */
public abstract class ToggleLegendItem extends LegendItem2
{
	private static final Image hideIcon = IconRegistry.HIDE.getImage();
	private static final Image showIcon = IconRegistry.SHOW.getImage();

	private final AnnotatedPlot plot;
	
	protected AnnotatedPlot getPlot()
	{
		return plot;
	}

	/**
	 * Retrieve current visibility of this toggle item
	 * @return isVisible
	 */
	protected abstract boolean isActive();
	/**
	 * @return series title for this toggle
	 */
	protected abstract String getTitle();
	
	public ToggleLegendItem(AnnotatedPlot plot, int x, int y)
	{
		// No icon or label is passed up, because getIcon and getLabel supply them. The hit
		// rectangle is sized from the hide icon, so the show icon is assumed to be the same size.
		super(null, "", new Rectangle2D.Double(x, y, getIconWidth(), getIconHeight()));
		this.plot = plot;
	}
	
	public static int getIconWidth()
	{
		return hideIcon.getWidth(null);
	}

	public static int getIconHeight()
	{
		return hideIcon.getHeight(null);
	}

	@Override
	public boolean isChecked() { return !plot.getChart().isReadOnly(); }
	@Override
	protected Image getIcon()
	{
		// While the thing is shown, the item offers hiding it, and the reverse when it is hidden;
		// getLabel below follows the same choice.
		return isActive() ? hideIcon : showIcon;
	}
	
	@Override
	protected String getLabel()
	{
		return Language.format(isActive() ? "Hide_sth" : "Show_sth", new String[]{ getTitle() } );
	}
}
