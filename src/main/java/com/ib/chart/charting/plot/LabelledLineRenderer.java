/*
 * A line-and-shape renderer that shows a label on every data item, with all labels coming from one
 * placeholder label generator. It also switches off several plot-level behaviours: change
 * listeners are ignored, the plot is never stored, and crosshair updates, annotation drawing and
 * legend items are all suppressed.
 */
package com.ib.chart.charting.plot;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.LegendItem;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.RendererChangeListener;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.ui.Layer;

class LabelledLineRenderer extends XYLineAndShapeRenderer 
{
   private final XYItemLabelGenerator labelGenerator = new PlaceholderLabelGenerator(this);
   
   LabelledLineRenderer(boolean lines, boolean shapes)
   {
      super(lines, shapes);
      Font f = getBaseItemLabelFont();
      // The label font keeps the base font's name and style at four times its point size, so a
      // 10-point base font becomes 40. The false argument means no change event is fired.
      f = new Font(f.getName(), f.getStyle(), f.getSize()*4);
      setBaseItemLabelFont(f, false);
   }
	@Override
	public void addChangeListener(RendererChangeListener listener) { }
	@Override
	public void setPlot(XYPlot plot) { }
	@Override
	protected void updateCrosshairValues(CrosshairState crosshairState,
			double x, double y, int datasetIndex, int seriesIndex,
			double transX, double transY,
			PlotOrientation orientation) { }
	@Override
	public void drawAnnotations(Graphics2D g2, Rectangle2D dataArea,
			ValueAxis domainAxis, ValueAxis rangeAxis, Layer layer,
			PlotRenderingInfo info) { }
	@Override
	public LegendItem getLegendItem(int datasetIndex, int series) { return null; }
	@Override
	public boolean isItemLabelVisible(int row, int col) { return true; }
	@Override
	public XYItemLabelGenerator getItemLabelGenerator(int row, int col) { return labelGenerator; }
}
