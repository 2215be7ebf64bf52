/*
 * Paints a two-point chart annotation as arrowheads at its ends. draw maps the annotation's start
 * and end time and price to screen pixels through the PlotController, skips lines shorter than 30
 * pixels, and works out the line's direction. drawArrow then places each end's ChartArrow at its
 * endpoint, picks a ChartMarkerState for color and stroke, and strokes or fills the head. An end
 * with no ChartArrow gets no head.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.PlotController;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import chart.settings.ChartColorMgr;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Draws arrows.
 */
public class ArrowAnnotation implements XYAnnotation {

	/**
	 * Minimum on-screen distance in pixels between the two endpoints; shorter arrows are not drawn
	 * at all.
	 */
	private static final double minArrowLength = 30.;

	private final ChartPainter palette;

	private final ChartColorMgr colorMgr;

	private final TwsChartAnnotation annotation;

	private final PlotController plotMapper;

	private final ChartMarkerState defaultState;

	public ArrowAnnotation( TwsChartAnnotation chartAnnotation, ChartColorMgr colorManager, ChartPainter painter, PlotController controller, ChartMarkerState defState) {
		annotation = chartAnnotation;
		palette = painter;
		colorMgr = colorManager;
		plotMapper = controller;
		defaultState = defState;
	}

	public void draw( Graphics2D g, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIdx, PlotRenderingInfo info) {
		double diffX, diffY;

		double x1 = plotMapper.domainToScreen( annotation.getStartTime(), dataArea, plot);
		double x2 = plotMapper.domainToScreen( annotation.getEndTime(), dataArea, plot);
		double y1 = plotMapper.rangeToScreen( annotation.getStartPrice(), dataArea, plot);
		double y2 = plotMapper.rangeToScreen( annotation.getEndPrice(), dataArea, plot);

		// Pixel length of the line; a zero-length line also returns here, so the division below
		// never sees 0/0.
		double len = Math.sqrt( Math.pow( x2 - x1, 2) + Math.pow( y2 - y1, 2) );
		if ( len < minArrowLength)
			return; // arrow is too small

		diffX = x2 - x1;
		diffY = y2 - y1;

		// atan only covers -pi/2 to pi/2; a vertical line gives diffY/0 as plus or minus infinity,
		// which atan maps to plus or minus pi/2.
		double alpha = Math.atan( diffY / diffX);

		// For a leftward line, shifting by pi turns alpha into the direction from P1 to P2, e.g.
		// P1=(0,0), P2=(-40,0): atan gives 0, alpha becomes -pi, pointing left.
		if ( x1 > x2 )
			alpha -= Math.PI;

		// Each head gets the direction along the line toward the other end: P1 gets alpha, P2 the
		// reverse, alpha + pi.
		drawArrow( g, x1, y1, alpha, TwsChartAnnotation.ArrowEnd.P1.access( annotation) );
		drawArrow( g, x2, y2, alpha + Math.PI, TwsChartAnnotation.ArrowEnd.P2.access( annotation) );
	}

	/**
	 * Draw arrow at specified coordinates
	 */
	private void drawArrow( Graphics2D g, double x, double y, double angle, ChartArrow arrow) {
		// An end without a ChartArrow is left bare.
		if ( arrow == null)
			return;

		Point2D.Double originPoint = new Point2D.Double( x, y);

		arrow.setOrigin( originPoint);
		arrow.setAngle( angle);

		// Origin and angle must be set before update, and the wing points are read only after it.
		arrow.update();

		// Temporary wins over selected; otherwise the state given at construction applies.
		ChartMarkerState state;
		if ( arrow.isTemporary() ) {
			state = ChartMarkerState.TEMPORARY;
		}
		else if ( arrow.isSelected() ) {
			state = ChartMarkerState.SELECTED;
		}
		else {
			state = defaultState;
		}

		g.setPaint( state.color( annotation, colorMgr, palette) );
		g.setStroke( state.stroke( annotation) );

		TwsChartAnnotation.ArrowType arrowType = TwsChartAnnotation.ArrowType.LINE;

		// LINE heads are two open strokes from the tip to each wing point.
		if ( arrowType == arrow.getType() ) {
			g.draw( new Line2D.Double( originPoint, arrow.getLeftPoint() ) );
			g.draw( new Line2D.Double( originPoint, arrow.getRightPoint() ) );
			return;
		}

		arrowType = TwsChartAnnotation.ArrowType.SOLID;

		// SOLID heads are a closed triangle of tip and both wing points; any other type sets paint
		// and stroke but draws nothing.
		if ( arrowType == arrow.getType() ) {
			GeneralPath tri = new GeneralPath();

			tri.moveTo( (float)x, (float)y);
			tri.lineTo( (float)arrow.getLeftPoint().getX(), (float)arrow.getLeftPoint().getY() );
			tri.lineTo( (float)arrow.getRightPoint().getX(), (float)arrow.getRightPoint().getY() );
			tri.closePath();

			// A temporary solid head is only outlined, a final one filled.
			if ( arrow.isTemporary() )
				g.draw( tri);
			else
				g.fill( tri);
		}
	}
}
