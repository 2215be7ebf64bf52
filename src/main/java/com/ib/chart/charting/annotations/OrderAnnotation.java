/*
 * Paints a list of OrderRow objects for one order near the right side of the plot, each at the
 * screen height of its price on the contract's axis. Rows are hidden unless the order is pinned or
 * its time maps left of the right edge. Each row paints itself, receiving this annotation so it
 * can read the font, palette and color manager through the getters, and returns its bounds; draw
 * chains rows leftward and stores each row's panel-scaled bounds on the row.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.gui.InteractiveChartPanel;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.gui.ChartModel;
import com.ib.chart.order.OrderData;
import com.ib.chart.order.OrderRow;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

import chart.settings.ChartColorMgr;

import jutils.StringUtils;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

public class OrderAnnotation implements XYAnnotation {

	private final OrderData orderData;

	/**
	 * Rows painted by draw, in list order; every entry must be an OrderRow or the cast in draw
	 * throws.
	 */
	private final List orders;

	private final OrderRow orderRow;

	private final PlotController plotMapper;

	private final ChartColorMgr colorMgr;

	private final ChartPainter palette;

	private final Font font;

	private final ChartModel chartWindow;


	public Font getFont() {
		return font;
	}


	public OrderRow getRow() {
		return orderRow;
	}


	public ChartPainter getPalette() {
		return palette;
	}


	public ChartColorMgr getColorMgr() {
		return colorMgr;
	}


	public OrderAnnotation( OrderData data, List beforeOrderRows, OrderRow row, PlotController mapper, ChartColorMgr colorMgr, ChartPainter palette, Font font) {
		orderData = data;
		orders = beforeOrderRows;
		orderRow = row;
		plotMapper = mapper;
		this.colorMgr = colorMgr;
		this.palette = palette;
		this.font = font;
		// Requires the controller's chart to already have a ChartModel; the assertion checks this
		// at construction.
		chartWindow = this.plotMapper.getChart().getChartModel();
		StringUtils.assertTrue( chartWindow != null);
	}


	public void draw( Graphics2D g, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIdx, PlotRenderingInfo info) {
		// Right edge in pixels, widened by the int that getVolumeEnabled returns.
		int rightEdge = ( int )dataArea.getMaxX() + plotMapper.getVolumeEnabled();
		// Rows are laid out leftward starting 10 pixels inside the right edge.
		int xpos = rightEdge - 10;
		int ypos;
		// rows are shown when pinned or when the order lies left of the right edge
		boolean showRows = orderData.isPinned() || plotMapper.domainToScreen( orderData.getTime(), dataArea, plot) < rightEdge;
		Rectangle2D bounds;

		// Each row paints at xpos; e.g. xpos 490, returned bounds starting at 430 and spacing 5
		// put the next row at 425. An overlapping row leaves xpos unchanged, so the next row
		// paints at the same x.
		for ( Iterator it = orders.iterator(); it.hasNext(); ) {
			OrderRow row = ( OrderRow )it.next();
			if ( !showRows ) {
				row.hide();
			}
			else {
				// ypos is the vertical screen position of the row's price on the contract's own
				// axis.
				ypos = ( int ) plotMapper.rangeOfAxisToScreen( row.getPrice( orderData), dataArea, plot, orderData.getContract().getAxisKey() );
				bounds = row.paint( this, g, xpos, ypos);
				if (! row.isOverlapping() ) // next row goes left of this one
					xpos = (int) bounds.getMinX() - row.getSpacing();
				InteractiveChartPanel panel = chartWindow.getGraphPanel();
				// Screen bounds are updated only while the chart has a graph panel; otherwise the
				// row keeps whatever bounds it had.
				if ( panel != null )
					row.setScreenBounds( panel.scale(bounds));
			}
		}
	}
}
