/*
 * Draws multi-line text in a padded box whose text area starts at the annotation's time and price
 * and extends up and right. Each draw runs layoutText first, which measures the lines, fills the
 * shared bounds, anchor and lineBounds fields and writes the box's top-right corner back to the
 * annotation in data coordinates. Background, border and text are then painted from those fields
 * in that order, so text lies on top. A temporary marker shows only the box outline.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.PlotController;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import chart.settings.ChartColorMgr;

import belvalio.chart.TwsTextAnnotation;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Implements text annotation in charting
 */
public class TextAnnotation implements XYAnnotation {

	private static final int padding = 2;

	private final TwsTextAnnotation annotation;

	private final ChartPainter palette;

	private final ChartColorMgr colorMgr;

	private final PlotController plotMapper;

	/**
	 * Box rectangle in pixels, rewritten by each layoutText and read by the painting methods.
	 */
	private final Rectangle2D bounds = new Rectangle2D.Double();

	private final ChartMarkerState state;

	private final Point2D anchor = new Point2D.Double();

	/**
	 * split drops trailing empty strings, so "a\n\n" yields one line, while empty text yields one
	 * empty line.
	 */
	private final String[] lines;

	private final Rectangle2D[] lineBounds;

	private double boxPadding;

	public TextAnnotation( TwsTextAnnotation a, ChartColorMgr cm, ChartPainter p, PlotController pc, ChartMarkerState s) {
		annotation = a;
		palette = p;
		colorMgr = cm;
		plotMapper = pc;
		state = s;

		lines = annotation.getText().split( "\n");
		lineBounds = new Rectangle2D[ lines.length];
	}


	public void draw( Graphics2D g, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIdx, PlotRenderingInfo info) {

		layoutText( g, plot, dataArea);
		drawBackground( g);
		drawBorder( g);
		drawText( g);
	}


	private void layoutText( Graphics2D g, XYPlot plot, Rectangle2D dataArea) {
		double x, y;
		double boxX, boxY, boxW, boxH;

		double width = 0;
		double height = 0;

		x = plotMapper.domainToScreen( annotation.getTime(), dataArea, plot);
		y = plotMapper.rangeToScreen( annotation.getPrice(), dataArea, plot);

		g.setFont( annotation.getFont() );

		FontMetrics fm = g.getFontMetrics();

		for ( int i = 0; i < lines.length; ++i ) {
			lineBounds[i] = fm.getStringBounds( lines[i], g );
			height += lineBounds[i].getHeight();
			if ( lineBounds[i].getWidth() > width )
				width = lineBounds[i].getWidth();
		}

		// Padding grows by half the border width rounded up: line width 3 gives 2 + ceil(1.5) = 4
		// pixels.
		boxPadding = padding + Math.ceil( annotation.getLineWidth() / 2. );

		boxX = x - boxPadding;
		// The box extends upward from the point: its top lies the total text height plus padding
		// above y, its bottom padding below y.
		boxY = y - height - boxPadding;
		boxW = width + 2 * boxPadding;
		boxH = height + 2 * boxPadding;

		bounds.setRect( boxX, boxY, boxW, boxH );
		// Anchor starts one max descent above the text top; drawText adds each line's height
		// before drawing, so each baseline lands a descent above that line's bottom.
		anchor.setLocation( x, y - height - fm.getMaxDescent() );

		// updates actual domain coordinates
		double domain = plotMapper.screenToDomain( bounds.getMaxX(), dataArea, plot);
		double range = plotMapper.screenToRange( bounds.getMinY(), dataArea, plot);

		// The stored corner follows the box's pixel edges, padding included, converted back
		// through the controller.
		annotation.setTopRight( new Point2D.Double(domain, range) );
	}


	private void drawText( Graphics2D g) {
		if ( state == ChartMarkerState.TEMPORARY)
			return; // nothihng to draw; it's a temp marker

		g.setPaint( state.color( annotation, colorMgr, palette) );

		int x = ( int )anchor.getX();
		double y = anchor.getY();

		// draw the text
		for ( int i = 0; i < lines.length; ++i ) {
			y += lineBounds[i].getHeight();
			g.drawString( lines[i], x, ( int ) y );
		}
	}


	private void drawBackground( Graphics2D g) {
		if ( state == ChartMarkerState.TEMPORARY)
			return; // nothing to draw; it's a temp marker

		// 1. draw the background rectangle
		if ( annotation.getBackground() != null) {
			// Filled only when a background color is set; the fill covers the padding too.
			g.setPaint( state.color( annotation.getBackground(), colorMgr, palette) );
			g.fill( bounds);
		}
	}


	private void drawBorder( Graphics2D g) {
		// A bordered annotation gets its border in every state, using the state's stroke and the
		// border color.
		if ( annotation.hasBorder() ) {
			// a regular rectangle
			g.setStroke( state.stroke( annotation) );
			g.setPaint( state.color( annotation.getBorderColor(), colorMgr, palette) );
			g.draw( bounds );
			return;
		}

		// Without a border, only a temporary marker gets an outline, which is then its only
		// visible part.
		if ( state != ChartMarkerState.TEMPORARY)
			return; // no temp marker

		// a temporary marker always gets a border
		g.setStroke( state.stroke( annotation) );
		g.setPaint( state.color( annotation.getBorderColor(), colorMgr, palette) );
		g.draw( bounds );
	}
}
