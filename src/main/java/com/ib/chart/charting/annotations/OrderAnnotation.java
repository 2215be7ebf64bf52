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


	public OrderAnnotation( OrderData data, List beforeOrderRows, OrderRow row, PlotController mapper, ChartColorMgr cm, ChartPainter p, Font font) {
		orderData = data;
		orders = beforeOrderRows;
		orderRow = row;
		plotMapper = mapper;
		colorMgr = cm;
		palette = p;
		this.font = font;
		chartWindow = this.plotMapper.getChart().getChartModel();
		StringUtils.assertTrue( chartWindow != null);
	}


	public void draw( Graphics2D g, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIdx, PlotRenderingInfo info) {
		// The right edge is widened by whatever getVolumeEnabled returns before rows are placed.
		int rightEdge = ( int )dataArea.getMaxX() + plotMapper.getVolumeEnabled();
		// Despite its name, ypos is a horizontal position: rows are laid out leftward starting 10
		// pixels inside the right edge.
		int ypos = rightEdge - 10;
		int xpos;
		// rows are shown when pinned or when the order lies left of the right edge
		boolean showRows = orderData.isPinned() || plotMapper.domainToScreen( orderData.getTime(), dataArea, plot) < rightEdge;
		Rectangle2D bnds;

		for ( Iterator loop = orders.iterator(); loop.hasNext(); ) {
			OrderRow obor = ( OrderRow )loop.next();
			if ( !showRows ) {
				obor.hide();
			}
			else {
				// xpos is the vertical screen position of the row's price on the contract's own
				// axis.
				xpos = ( int ) plotMapper.rangeOfAxisToScreen( obor.getPrice( orderData), dataArea, plot, orderData.getContract().getAxisKey() );
				bnds = obor.paint( this, g, ypos, xpos);
				// Overlapping rows keep the same start position; others move the next row left by
				// their width plus spacing.
				if (! obor.isOverlapping() ) // next row goes left of this one
					ypos = (int) bnds.getMinX() - obor.getSpacing();
				// Screen bounds are stored scaled by the panel, and only while a panel exists.
				InteractiveChartPanel p = chartWindow.getGraphPanel();
				if ( p != null )
					obor.setScreenBounds( p.scale(bnds));
			}
		}
	}
}
