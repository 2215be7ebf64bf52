package com.ib.chart.charting.axis;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;

import cybezo.data.series.DataSeries;

import jutils.StringUtils;

import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

import com.ib.chart.charting.ChartModel;

/**
 * Common class for our own value axises
 */
public abstract class ChartValueAxis extends ConfigurableNumberAxis {
	/**
	 * A zero-length range stands for "no data" in computeRange.
	 */
	public static final Range DEFAULT_RANGE = new Range(0, 0); // for auto range

	private final int index;
	private final ChartModel chart;
	private final RangeInfo rangeInfo;
	private final DataSeries dataSeries;

	public NumberFormat getNumberFormat() {
		return getNumberFormatOverride();
	}

	public RangeInfo getRangeInfo() {
		return rangeInfo;
	}

	/**
	 * @return Returns the chart
	 */
	public ChartModel getChart() {
		return chart;
	}

	protected ChartValueAxis(int index, String label, ChartModel chart, DataSeries dataSeries) {
		super(chart.getConfig(), label);

		this.chart = chart;
		this.index = index;
		// The range info gets this axis, so the axis must be fully usable before it is queried.
		rangeInfo = new AxisRangeInfo(this);
		this.dataSeries = dataSeries;

		setDefaultAutoRange(DEFAULT_RANGE);

		TargetMoveListener.install(this, chart.getConfig(), chart.getPainter());

		// Keeps 6% of space above the highest value.
		setUpperMargin(0.06);
	}

	/**
	 * @return Returns true if axis label is visible.
	 */
	@Override
	protected boolean isLabelEnabled() {
		if (!super.isLabelEnabled())
			return false;

		if (chart.isAxisLabelHidden()) {
			return false;
		}
		return true;
	}

	/*
	 * @see org.jfree.chart.axis.ValueAxis#getRange()
	 */
	@Override
	public Range getRange() {
		boolean useDataSeries = dataSeries != null;
		// When a data series is given, its bounds are used as they are and are never scaled;
		// otherwise the base range is scaled per axis index.
		Range range = useDataSeries ? dataSeries.getRangeBounds(true) : super.getRange();
		if (range != null && !useDataSeries)
			range = scaleRange(range);
		return range;
	}

	/**
	 * Scales the given range for this axis.
	 * 
	 * @return the scaled range
	 */
	public Range scaleRange(final Range data) {
		return chart.getRangeScaler().scale(data, index, chart.getView());
	}

	/*
	 * @see org.jfree.chart.axis.ValueAxis#getUpperBound()
	 */
	@Override
	public double getUpperBound() {
		return getRange().getUpperBound();
	}

	/*
	 * @see org.jfree.chart.axis.ValueAxis#getLowerBound()
	 */
	@Override
	public double getLowerBound() {
		return getRange().getLowerBound();
	}

	public TextAnchor getLabelAnchor(RectangleEdge edge) {
		TextAnchor result = null;
		if (isVerticalTickLabels()) {
			if (edge == RectangleEdge.LEFT) {
				result = TextAnchor.BOTTOM_CENTER;
			} else {
				result = TextAnchor.BOTTOM_CENTER;
			}
		} else {
			if (edge == RectangleEdge.LEFT) {
				result = TextAnchor.CENTER_RIGHT;
			} else {
				result = TextAnchor.CENTER_LEFT;
			}
		}
		return result;
	}

	public TextAnchor getTickLabelAnchor(RectangleEdge edge) {
		TextAnchor result = null;
		if (isVerticalTickLabels()) {
			if (edge == RectangleEdge.LEFT) {
				result = TextAnchor.BOTTOM_CENTER;
			} else {
				result = TextAnchor.BOTTOM_CENTER;
			}
		} else {
			if (edge == RectangleEdge.LEFT) {
				result = TextAnchor.CENTER_RIGHT;
			} else {
				result = TextAnchor.CENTER_LEFT;
			}
		}
		return result;
	}

	public double getLabelAngle(RectangleEdge edge) {
		double result = 0.0;
		if (isVerticalTickLabels()) {
			if (edge == RectangleEdge.LEFT) {
				result = -Math.PI / 2.0;
			} else {
				result = Math.PI / 2.0;
			}
		}
		return result;
	}

	public double translateValue(double value) {
		return value;
	}

	/**
	 * Creates ticks given multiplier
	 */
	public void addTickUnits(TickUnits units, double unit, double adjustmentFactor) {
		// Eleven units per call: unit times adjustmentFactor times 1, 10, and so on up to 10^10.
		int MAX_UNITS = 10;

		double factor = adjustmentFactor;
		for (int i = 0; i <= MAX_UNITS; i++) {
			// Each size goes through translateValue, so subclasses can round it, for instance to a
			// price tick.
			double value = translateValue(factor * unit);
			NumberFormat format = getNumberFormatOverride();
			units.add(format != null ? new NumberTickUnit(value, format) : new NumberTickUnit(value));
			factor *= 10.0;
		}
	}

	/**
	 * Forces immediate update of axis
	 */
	public void fireAxisChanged() {
		super.notifyListeners(new AxisChangeEvent(this));
	}

	/**
	 * @return Returns true if manual range doesn't match auto range
	 */
	public boolean isRangeChanged() {
		// The unscaled base range is compared with the unscaled auto range.
		return !StringUtils.isEqual(super.getRange(), computeRange(false));
	}

	/**
	 * @return Returns the scaled auto range
	 */
	public Range getAutoRange() {
		return computeRange(true);
	}

	public Range computeRange(boolean scale) {
		Range range = super.getRange();
		// A zero length, or a length equal to the auto range minimum size, counts as no real data.
		if (range.getLength() != 0d) {
			if (range.getLength() != getAutoRangeMinimumSize())
				return scale ? scaleRange(range) : range;
		}

		// No autorange without data
		return DEFAULT_RANGE;
	}

	/**
	 * Configures Axis after ticks are created or updated
	 */
	abstract public void configureAxis();

	abstract public void drawAxis(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, RectangleEdge edge);

	/**
	 * @return Returns the unscaled range of the given axis
	 */
	static Range getBaseRange(ChartValueAxis axis) {
		return axis.baseRange();
	}

	private Range baseRange() {
		return super.getRange();
	}

	/**
	 * Fits an auto-ranging axis to its data again.
	 * 
	 * @return Returns true if the range changed, so the chart must be laid out again
	 */
	public boolean autoAdjust() {
		if (!isAutoRange())
			return false;
		Range before = baseRange();
		autoAdjustRange();
		return !StringUtils.isEqual(before, baseRange());
	}
}
