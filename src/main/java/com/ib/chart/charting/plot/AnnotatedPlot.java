package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.quote.QuoteZone;
import com.ib.chart.charting.rendering.PlotRenderer;

import cybezo.data.series.DataSeries;
import cybezo.data.series.GraphSeries;
import cybezo.data.series.GraphSeriesCollection;

import solleza.data.HighLowDataSeries;
import solleza.data.PlotSeries;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;

/**
 * One plot of a chart (prices, volume, histogram or an indicator), with the overlay items drawn on
 * it, the graph series it shows and the area it was last drawn in.
 */
public class AnnotatedPlot extends XYPlot {

	/** Bounds of an overlay icon, relative to the top right corner of the plot. */
	public static final Rectangle2D ICON_BOUNDS = new Rectangle2D.Double(-18.0, 2.0, 16.0, 16.0);

	/** Pixels between the pointer and a series' line that still count as on the line. */
	private static final int SERIES_HIT_PIXELS = 3;

	private final ChartModel chart;
	private final String name;
	private final HMDSPlot.Type type;
	private final List overlays = new ArrayList();
	private final List graphSeries = new ArrayList();
	private final List quoteZones = new ArrayList();
	private org.jfree.chart.plot.ValueMarker priceMarker;
	private Rectangle2D bounds;
	private Rectangle2D dataArea;
	private ChartOverlayItem hoveredItem;
	private boolean collapsed;
	private boolean hidden;
	private boolean highlighted;
	private boolean active;
	private HighLowDataSeries primaryData;
	/** The axis space the plot keeps when it is laid out beside other plots, or null. */
	protected AxisSpace axisSpace;

	public AnnotatedPlot(ChartModel model, XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, PlotRenderer renderer, String pn, HMDSPlot.Type type) {
		super(dataset, domainAxis, rangeAxis, renderer instanceof XYItemRenderer ? (XYItemRenderer) renderer : null);
		this.chart = model;
		this.name = pn;
		this.type = type;
	}

	public ChartModel getChart() {
		return chart;
	}

	static ChartModel chartOf(AnnotatedPlot plot) {
		return plot.chart;
	}

	static List overlaysOf(AnnotatedPlot plot) {
		return plot.overlays;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return name;
	}

	public String getPlotId() {
		return name;
	}

	public String getSymbol() {
		return name;
	}

	public String getTitle() {
		return name;
	}

	public HMDSPlot.Type getType() {
		return type;
	}

	/** Only the price plot keeps its own domain axes when the plots share one. */
	public boolean keepsDomainAxes() {
		return type == HMDSPlot.Type.PRIMARY;
	}

	public boolean isVertical() {
		return getOrientation() == PlotOrientation.VERTICAL;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setNotifyEnabled(boolean notify) {
		setNotify(notify);
	}

	/** The plot notifies its listeners of changes only while its chart does. */
	public void applySeriesRenderer(boolean notify) {
		setNotify(notify);
	}

	public void addOverlayItem(ChartOverlayItem item) {
		overlays.add(item);
	}

	/** The overlay item at the point, which also gives the tooltip; null when there is none. */
	public ChartOverlayItem findItemAt(int x, int y) {
		hoveredItem = legend != null && chart.isLegendVisible() ? legend.getItemAt(x, y) : null;
		if (hoveredItem != null)
			return hoveredItem;
		for (int i = overlays.size() - 1; i >= 0; i--) {
			ChartOverlayItem item = (ChartOverlayItem) overlays.get(i);
			if (item.contains(x, y)) {
				hoveredItem = item;
				break;
			}
		}
		return hoveredItem;
	}

	public String getTooltipText() {
		return hoveredItem == null ? null : hoveredItem.getText();
	}

	public void addGraphSeries(GraphSeries series) {
		graphSeries.add(series);
		if (legend != null)
			legend.addItem(series);
	}

	public boolean containsSeries(PlotSeries series) {
		return graphSeries.contains(series);
	}

	/** The area the plot was last drawn in, or null before the first drawing. */
	public Rectangle2D getBounds() {
		return bounds;
	}

	/** The data area of the last drawing, or null before the first drawing. */
	public Rectangle2D getDataArea() {
		return dataArea;
	}

	public int getTopOffset() {
		return bounds == null ? 0 : (int) bounds.getY();
	}

	@Override
	public void draw(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
		drawPlot(g2, area, anchor, parentState, info);
		if (dataArea != null && chart.isLegendVisible())
			drawLegend(g2, info);
		if (info != null) {
			for (int i = 0; i < overlays.size(); i++)
				((ChartOverlayItem) overlays.get(i)).draw(g2, dataArea, info);
		}
	}

	/** Draws the plot itself, without its overlay items, and remembers where. */
	protected void drawPlot(Graphics2D g2, Rectangle2D area, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
		bounds = (Rectangle2D) area.clone();
		super.draw(g2, area, anchor, parentState, info);
		if (info != null)
			dataArea = (Rectangle2D) info.getDataArea().clone();
	}

	/** Open to the combined plot, which draws the main plot's axes over the whole area. */
	@Override
	public Map drawAxes(Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea, PlotRenderingInfo plotState) {
		return super.drawAxes(g2, plotArea, dataArea, plotState);
	}

	/** Lets go of the datasets, series and overlay items. */
	public void cleanup() {
		for (int i = 0; i < getDatasetCount(); i++) {
			XYDataset dataset = getDataset(i);
			if (dataset != null)
				dataset.removeChangeListener(this);
		}
		overlays.clear();
		graphSeries.clear();
		hoveredItem = null;
		legend = null;
	}

	/** A plot of an indicator's series, drawn below the main plot against its own value axis. */
	public static AnnotatedPlot createIndicatorPlot(ChartModel model, GraphSeriesCollection series, ValueAxis rangeAxis, PlotRenderer renderer, String label) {
		return new AnnotatedPlot(model, series, null, rangeAxis, renderer, label, HMDSPlot.Type.INDICATOR);
	}

	/** The volume plot shows the chart's volume collection and holds each of its graph series. */
	public void setVolumeData(GraphSeriesCollection volumeData) {
		setDataset(volumeData);
		for (int i = 0; i < volumeData.getSeriesCount(); i++) {
			addGraphSeries(volumeData.getGraphSeries(i));
		}
	}

	/** A plot of a frozen chart takes no new mouse tool. */
	public boolean isFrozen() {
		return chart.getSettings().isFrozen();
	}

	/** Orders are shown and placed on the price plot of a chart that trades. */
	public boolean supportsOrders() {
		return type == HMDSPlot.Type.PRIMARY && chart.isTradingEnabled();
	}

	/** The overlay item under the point, which handles the click itself; null when there is none. */
	public HoverTarget getHoverTarget(int x, int y) {
		return findItemAt(x, y);
	}

	/** The bars the price plot draws; set when its dataset is made. */
	public void setPrimaryData(HighLowDataSeries primaryData) {
		this.primaryData = primaryData;
	}

	/** The bars of the price plot, or null for the other plots. */
	public HighLowDataSeries getPrimaryData() {
		return primaryData;
	}

	/**
	 * The graph series whose line passes within SERIES_HIT_PIXELS of the point, the one drawn last
	 * first; its value at the pointer's time is the value of its last point at or before that time.
	 */
	public DataSeries findSeriesAt(int x, int y, Rectangle2D area) {
		if (area == null || getDomainAxis() == null || getRangeAxis() == null)
			return null;
		double time = getDomainAxis().java2DToValue(x, area, getDomainAxisEdge());
		for (int i = graphSeries.size() - 1; i >= 0; i--) {
			DataSeries series = (DataSeries) graphSeries.get(i);
			int item = series.indexOf(Double.valueOf(time));
			if (item < 0)
				item = -item - 2;
			if (item < 0 || item >= series.getItemCount() || series.getY(item) == null)
				continue;
			double lineY = getRangeAxis().valueToJava2D(series.getY(item).doubleValue(), area, getRangeAxisEdge());
			if (Math.abs(lineY - y) <= SERIES_HIT_PIXELS)
				return series;
		}
		return null;
	}

	/** Whether the pointer is over the price labels beside the plot's data area. */
	public boolean isOverPriceLabel(MouseEvent e) {
		if (bounds == null || dataArea == null || !bounds.contains(e.getX(), e.getY()))
			return false;
		return e.getY() >= dataArea.getMinY() && e.getY() <= dataArea.getMaxY()
				&& (e.getX() < dataArea.getMinX() || e.getX() > dataArea.getMaxX());
	}

	/** A price snaps to the point when a series' line passes through it. */
	public boolean isSnapPoint(int x, int y) {
		return findSeriesAt(x, y, dataArea) != null;
	}

	public boolean hasQuoteZones() {
		return !quoteZones.isEmpty();
	}

	/** The quote zone at the point, the one drawn last first; null when there is none. */
	public QuoteZone getQuoteZone(int x, int y) {
		for (int i = quoteZones.size() - 1; i >= 0; i--) {
			QuoteZone zone = (QuoteZone) quoteZones.get(i);
			if (zone.contains(x, y))
				return zone;
		}
		return null;
	}

	/** Marks the price with a line across the plot (the last close); NaN marks none. */
	public void setMarker(double price) {
		if (priceMarker != null)
			removeRangeMarker(0, priceMarker, org.jfree.ui.Layer.FOREGROUND, false);
		priceMarker = Double.isNaN(price) ? null : new org.jfree.chart.plot.ValueMarker(price);
		if (priceMarker != null)
			addRangeMarker(0, priceMarker, org.jfree.ui.Layer.FOREGROUND, false);
	}

	/** The legend of the plot's graph series, drawn in the top left corner of its data area while the chart shows legends. */
	private com.ib.chart.charting.legend.ChartLegend legend;

	public com.ib.chart.charting.legend.ChartLegend getLegend() {
		if (legend == null)
			resetLegend();
		return legend;
	}

	/** Lists the plot's series in a new legend, each shown or hidden as it is now. */
	public void resetLegend() {
		legend = new com.ib.chart.charting.legend.ChartLegend(this);
		for (int i = 0; i < graphSeries.size(); i++)
			legend.addItem((DataSeries) graphSeries.get(i));
	}

	private void drawLegend(Graphics2D g2, PlotRenderingInfo info) {
		com.ib.chart.charting.legend.ChartLegend shown = getLegend();
		// the first pass lays the legend out, so its size is known before it is placed
		shown.draw(g2, null, null);
		java.awt.Dimension size = shown.getSize();
		shown.draw(g2, new Rectangle2D.Double(dataArea.getMinX() + 2, dataArea.getMinY() + 2, size.width, size.height), info);
	}

	/** The plot's series of the graph of the id given; null when it shows none. */
	public DataSeries findSeries(String id) {
		for (int i = 0; i < graphSeries.size(); i++) {
			DataSeries series = (DataSeries) graphSeries.get(i);
			if (series.getDescriptor() != null && series.getDescriptor().getId().equals(id))
				return series;
		}
		return null;
	}
}
