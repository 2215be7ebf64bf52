/*
 * Draws one trade execution as a small filled bar on the chart and registers that bar as a hover
 * entity carrying the execution's tooltip. The tooltip is read once at construction, while
 * position and color are recomputed on every draw.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.execution.ExecutionInfo;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import chart.settings.ChartColorMgr;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Implements annotation of executions in charting
 */
public class ExecutionAnnotation extends AbstractXYAnnotation {

	/**
	 * Width in pixels of the 6 by 2 pixel bar centered on the execution point.
	 */
	public static final int markerWidth = 6;

	private static final int markerHeight = 2;

	private final ChartPainter palette;

	private final ChartColorMgr colorMgr;

	private final PlotController plotMapper;

	private final ExecutionInfo execution;


	public ExecutionAnnotation( PlotController pc, ChartColorMgr cm, ChartPainter p, ExecutionInfo e) {
		palette = p;
		colorMgr = cm;
		plotMapper = pc;
		execution = e;
		setToolTipText( execution.getToolTip() );
	}


	public void draw(Graphics2D g, XYPlot plot, Rectangle2D dataArea,
			ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex,
			PlotRenderingInfo info) {

		double x = plotMapper.domainToScreen( execution.getTime().getTimeInMillis(), dataArea, plot);
		// The price is mapped on the axis named by the execution's axis key.
		double y = plotMapper.rangeOfAxisToScreen( execution.getPrice(), dataArea, plot, execution.getAxisKey() );

		// Centers the bar on the point: with x = 100 it spans 97 to 103, and with y = 50 it spans
		// 49 to 51.
		Rectangle2D.Double marker = new Rectangle2D.Double( x - markerWidth / 2., y - markerHeight / 2., markerWidth, markerHeight);

		g.setPaint( execution.getColor( colorMgr, palette) );
		g.fill( marker);

		// Registers the same rectangle as an entity so the tooltip is found over the painted bar.
		super.addEntity( info, marker, rendererIndex, getToolTipText(), getURL() );
	}
}
