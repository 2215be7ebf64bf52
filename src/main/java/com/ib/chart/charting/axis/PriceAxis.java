/*
 * Draws a price scale for one contract and overlays labelled price levels and marker ticks on it.
 * Open and close levels are painted inside the JFreeChart tick pass against the data area.
 * drawAxis, called separately, paints bid, ask, last, the crosshair level and trade and stock
 * markers against the plot area. Levels come from the contract's live market data through
 * getPriceLevel, and drawTick draws each label as a filled box with text. configureAxis and
 * translateValue tie tick sizes and rounding to the contract's price rules.
 */
package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.gui.PriceFormat;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.MarketData;

import cybezo.data.series.DataSeries;
import chart.settings.ChartColorMgr;
import chart.settings.ChartWindowConfig;

import ji18n.Language;

import jutils.StringUtils;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.NumberTick;
import org.jfree.chart.axis.TickUnits;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;

/**
 * Axis for prices
 */
public class PriceAxis extends ChartValueAxis {
	/**
	 * These are the level codes for getPriceLevel; the length of PRICE_LINE_INDICES bounds which
	 * codes it accepts.
	 */
	private static final int LAST_PRICE_LINE = 0;
	private static final int BID_PRICE_LINE = 1;
	private static final int ASK_PRICE_LINE = 2;
	private static final int OPEN_PRICE_LINE = 3;
	private static final int CLOSE_PRICE_LINE = 4;

	private static final int[] PRICE_LINE_INDICES = { LAST_PRICE_LINE, BID_PRICE_LINE, ASK_PRICE_LINE, OPEN_PRICE_LINE, CLOSE_PRICE_LINE };

	private final Contract2 quoteSource;
	/**
	 * This list is reused across drawAxis calls: it is cleared at the start of each call and
	 * refilled by the marker sets, so it holds only the ticks of the latest paint.
	 */
	private final List ticks = new ArrayList();

	/**
	 * @param index Data set index 
	 */
	public PriceAxis(int index, Contract2 quoteSource, ChartModel chart, DataSeries dataSeries) {
		super(index, Language.get("Price"), chart, dataSeries);
		this.quoteSource = quoteSource;
		// Without a quote source no number format override is set, and getPriceLevel reports every
		// level as missing.
		if (this.quoteSource == null)
			return;

		setNumberFormatOverride(new PriceFormat(quoteSource));
	}

	/*
	 * @see org.jfree.chart.axis.NumberAxis#drawTickMarksAndLabels(java.awt.Graphics2D, double, java.awt.geom.Rectangle2D, java.awt.geom.Rectangle2D, org.jfree.ui.RectangleEdge)
	 */
	@Override
	protected AxisState drawTickMarksAndLabels(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, Rectangle2D dataArea, RectangleEdge edge) {
		// The standard ticks are drawn first, so the open and close labels are painted over them.
		AxisState state = super.drawTickMarksAndLabels(g2, cursorPosition, plotArea, dataArea, edge);

		// mark some price levels
		ChartWindowConfig config = getChart().getConfig();
		ChartColorMgr colors = config.getColorMgr();
		ChartPainter painter = getChart().getPainter();

		if (config.isOpenLineVisible()) {
			drawLevel(g2, cursorPosition, dataArea, edge, getPriceLevel(OPEN_PRICE_LINE), painter.getColor(colors.getOpenLineColor()), Color.BLACK);
		}

		if (config.isCloseLineVisible()) {
			drawLevel(g2, cursorPosition, dataArea, edge, getPriceLevel(CLOSE_PRICE_LINE), painter.getColor(colors.getCloseLineColor()), Color.BLACK);
		}

		return state;
	}

	/*
	 * @see com.ib.chart.charting.axis.ChartValueAxis#drawAxis()
	 */
	@Override
	public void drawAxis(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, RectangleEdge edge) {
		// mark some price levels
		ChartWindowConfig config = getChart().getConfig();
		ChartColorMgr colors = config.getColorMgr();
		ChartPainter painter = getChart().getPainter();

		if (config.isBidLineVisible()) {
			drawLevel(g2, cursorPosition, plotArea, edge, getPriceLevel(BID_PRICE_LINE), painter.getColor(colors.getBidLineColor()), Color.BLACK);
		}

		if (config.isAskLineVisible()) {
			drawLevel(g2, cursorPosition, plotArea, edge, getPriceLevel(ASK_PRICE_LINE), painter.getColor(colors.getAskLineColor()), Color.BLACK);
		}

		if (config.isLastLineVisible()) {
			drawLevel(g2, cursorPosition, plotArea, edge, getPriceLevel(LAST_PRICE_LINE), painter.getColor(colors.getLastLineColor()), Color.BLACK);
		}

		// The crosshair label shows when either the config or the crosshair itself asks for it,
		// but never while the crosshair is locked or the chart suppresses it.
		if (quoteSource != null) {
			// draw crosshair line
			boolean showCrosshairLine = (config.isCrosshairLineVisible() || getChart().getCrosshair().isVisible()) && !getChart().getCrosshair().isLocked()
					&& !getChart().isCrosshairSuppressed();
			if (showCrosshairLine) {
				 drawLevel(g2, cursorPosition, plotArea, edge,getLevelValue(quoteSource.getAxisKey()), painter.getColor(colors.getCrosshairLineColor()), Color.BLACK);
			}
		}

		// create price line markers

		ticks.clear();

		// draw ticks with markers
		getChart().getMarkers().getTradeMarkers().addTicks(ticks, this, edge, getChart().getRenderContext(), getChart().getPainter());

		// draw stock markers
		getChart().getMarkers().getStockMarkers().addTicks(ticks, this, edge, getChart().getRenderContext(), getChart().getPainter());

		// do drawing ticks and ticks markers
		if (isTickLabelsVisible()) {
			// Every element added by the marker sets must be a ColoredTick, or this loop throws
			// ClassCastException; each tick's own color fills its box, and the text is white.
			for (ColoredTick tick : (List<ColoredTick>)ticks) {
				drawTick(g2, cursorPosition, plotArea, edge, tick, tick.getColor(), Color.WHITE);
			}
		}
	}

	private void drawLevel(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, RectangleEdge edge, double levelPrice, Color levelColor, Paint textColor) {
		// Only valid prices are drawn; the label text comes from the axis number format, which for
		// a quote source is the contract's PriceFormat.
		if (StringUtils.isValid(levelPrice)) {
			drawTick(g2, cursorPosition, plotArea, edge, new NumberTick(new Double(levelPrice), getNumberFormat().format(levelPrice), getLabelAnchor(edge),
					 getTickLabelAnchor(edge), getLabelAngle(edge)), levelColor, textColor);

		}
	}

	/**
	 * Returns Double.MAX_VALUE as the missing-level value when there is no quote source, levels
	 * are disabled, the code is unknown, or the market data lacks that price. drawTick's range
	 * check then skips it unless the upper bound reaches that far.
	 */
	private double getPriceLevel(int level) {
		if (quoteSource == null) {
			return Double.MAX_VALUE;
		}
		
		if (!getChart().isPriceLevelsEnabled())
			return Double.MAX_VALUE;

		// price line is not supported
		if (level < 0 || level >= PRICE_LINE_INDICES.length)
			return Double.MAX_VALUE;

		// request real-time prices
		switch (level) {
		case LAST_PRICE_LINE:
			MarketData marketData = quoteSource.getMarketData();
			if (marketData.hasLastPrice())
				return quoteSource.getMarketData().getLastPrice();
			break;

		case BID_PRICE_LINE:
			marketData = quoteSource.getMarketData();
			if (marketData.hasBidPrice())
				return quoteSource.getMarketData().getBidPrice();
			break;

		case ASK_PRICE_LINE:
			marketData = quoteSource.getMarketData();
			if (marketData.hasAskPrice())
				return quoteSource.getMarketData().getAskPrice();
			break;

		case OPEN_PRICE_LINE:
			marketData = quoteSource.getMarketData();
			if (marketData.hasOpenPrice())
				return quoteSource.getMarketData().getOpenPrice();
			break;

		case CLOSE_PRICE_LINE:
			marketData = quoteSource.getMarketData();
			if (marketData.hasClosePrice())
				return quoteSource.getMarketData().getClosePrice();
			break;

		}

		return Double.MAX_VALUE;
	}

	private double getLevelValue(int key) {
		PlotView view = (PlotView) getChart().getPlotController();
		// When isDualKey returns 1, the crosshair range coordinate is used; any other result
		// selects the crosshair domain coordinate.
		return view.isDualKey(key) == 1 ? view.getCrosshairRange() : view.getCrosshairDomain();
	}

	/**
	 * Draws tick that can be a stock marker or a price line marker
	 * 
	 * @see org.jfree.chart.axis.NumberAxis#drawTickMarksAndLabels(java.awt.Graphics2D, double, java.awt.geom.Rectangle2D, java.awt.geom.Rectangle2D,
	 *      org.jfree.ui.RectangleEdge)
	 */
	private void drawTick(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, RectangleEdge edge, NumberTick tick, Color markerColor, Paint textColor) {
		final double value = tick.getNumber().doubleValue();
		// Values outside the current lower and upper bounds are skipped, so off-screen levels draw
		// nothing.
		if (!isInRange(value))
			return;

		float[] anchorPoint = calculateAnchorPoint(tick, cursorPosition, plotArea, edge);

		g2.setStroke(ChartPlot.THIN_STROKE);
		// The rotated text bounds also serve as the label box, which is filled in the marker color
		// before the text is drawn on top; the text anchor is used as the rotation anchor as well.
		Shape hotspot = TextUtilities.calculateRotatedStringBounds(tick.getText(), g2, anchorPoint[0], anchorPoint[1], tick.getTextAnchor(), tick.getAngle(),
				 tick.getTextAnchor());
		
		// draw the hotspot
		g2.setPaint(markerColor);
		g2.fill(hotspot);
		g2.setPaint(textColor);

		TextUtilities.drawRotatedString(tick.getText(), g2, anchorPoint[0], anchorPoint[1], tick.getTextAnchor(), tick.getAngle(), tick.getTextAnchor());
	}

	/**
	 * @param value
	 * @return Returns true if value is within visible range of the axis
	 */
	private boolean isInRange(double value) {
		return StringUtils.isValid(value) && getLowerBound() <= value && getUpperBound() >= value;
	}

	/*
	 * @see com.ib.chart.charting.axis.ChartValueAxis#configureAxis()
	 */
	@Override
	public void configureAxis() {
		if (quoteSource != null && quoteSource.getContract() != null) {
			// Tick units are multiples of the default rule's minimum tick. Each addTickUnits call
			// adds 11 units, the factor times 10^0 through 10^10. With a minimum tick of 0.01 this
			// gives 0.01, 0.05, 0.25, 0.1, 0.5, 2.5 and upward, 33 units added before rounding.
			double multiplier = quoteSource.getPriceRules().getDefaultRule().getMinTick().getValue();

			TickUnits units = new TickUnits();
			addTickUnits(units, multiplier, 1);
			addTickUnits(units, multiplier, 5);
			addTickUnits(units, multiplier, 25);

			setStandardTickUnits(units);
		}

		setAutoRangeIncludesZero(false);
	}

	/*
	 * @see com.ib.chart.charting.axis.ChartValueAxis#translateValue(double)
	 */
	@Override
	public double translateValue(double value) {
		// Each candidate tick size is rounded by the contract's price rules when they exist;
		// otherwise the chart's own translation applies.
		if (quoteSource != null && quoteSource.getPriceRules() != null) {
			// use settings on this contract
			return quoteSource.getPriceRules().round(value);
		}

		return getChart().translateValue(value);
	}

}
