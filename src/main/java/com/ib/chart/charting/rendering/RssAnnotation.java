/*
 * Draws one news item as a filled square on an XY plot and registers that square as a hit area.
 * The constructor fixes the time, value and tooltip. Each draw maps the time and value through the
 * plot's axes, fills the square, then adds the entity so the headline can be found under the
 * mouse.
 */
package com.ib.chart.charting.rendering;

import com.ib.chart.charting.ChartPainter;

import feature.rss.NewsItem;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import chart.settings.ConstantChartColor;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * A news item on the chart: a small square at the item's time and the data value there, with the
 * headline as its tooltip.
 */
public class RssAnnotation extends AbstractXYAnnotation {

	private static final int markerSize = 6;

	private final long time;

	private final double value;

	private final ChartPainter palette;

	public RssAnnotation(NewsItem item, long time, double value, ChartPainter palette) {
		this.time = time;
		this.value = value;
		this.palette = palette;
		setToolTipText(item.getTitle());
	}

	public void draw(Graphics2D g, XYPlot plot, Rectangle2D dataArea,
			ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex,
			PlotRenderingInfo info) {
		// A NaN value has no place on the range axis, so nothing is drawn and no entity is added.
		if (Double.isNaN(value)) {
			return;
		}
		double x = domainAxis.valueToJava2D(time, dataArea, plot.getDomainAxisEdge());
		double y = rangeAxis.valueToJava2D(value, dataArea, plot.getRangeAxisEdge());
		// The square is centred on the point: with a size of 6 it spans x-3 to x+3 and y-3 to y+3.
		Rectangle2D.Double marker = new Rectangle2D.Double(x - markerSize / 2., y - markerSize / 2., markerSize, markerSize);

		// Without a painter the square is filled with whatever paint the graphics context already
		// holds.
		if (palette != null) {
			g.setPaint(palette.getColor(ConstantChartColor.STOCK_EVENT));
		}
		g.fill(marker);

		super.addEntity(info, marker, rendererIndex, getToolTipText(), getURL());
	}
}
