/*
 * Acts as a JFreeChart date axis for trading charts, using a TradingCalendarAxis as its timeline
 * so that hidden non-trading time is skipped when values are mapped to pixels. The current time
 * span picks a set of tick units, and for spans over a day the unit is chosen by measuring label
 * widths against pixel distances. Range tracking is handed to one TradingAxisMode object, chosen
 * from the chart's mode flags. Every range change goes through setRange, which tells that mode
 * first. The constructor builds the formats and modes, installs the timeline, then builds the
 * units and picks a mode.
 */
package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.gui.TimeZoneDateFormat;
import com.ib.chart.charting.plot.PlotView;

import solleza.data.Bar;
import solleza.data.TickUnitType;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import belvalio.chart.TwsChartSettings;

import jutils.CalendarUtils;
import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.Gen;
import jutils.StringUtils;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTick;
import org.jfree.chart.axis.DateTickMarkPosition;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueTick;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.ValueAxisPlot;
import org.jfree.data.DomainInfo;
import org.jfree.data.Range;
import org.jfree.data.time.DateRange;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

import obtator.trader.common.TraderComponent;

/**
 * TradingDayAxis is a date axis which hides the non trading time.
 * Labels displayed depend on the visible time range.
 */
public class TradingDayAxis 
		extends DateAxis
		implements DomainInfo, TraderComponent {
	/**
	 * The calendar axis passed in, also installed as the timeline; it supplies the axis start, day
	 * lookup, the last day and the daily flag.
	 */
	private final TradingCalendarAxis dataSource; 
	private final ChartModel chart;
	/**
	 * Supplies the time zone given to the superclass and used for day-boundary checks in
	 * isHiddenValue, and is the base for every derived label format.
	 */
	private final DateFormat dateFormat;
	/**
	 * The two RangeMode instances differ only in which range model they follow: the visible range
	 * or the data range.
	 */
	@SuppressWarnings("unchecked")
	private final TradingAxisMode visibleMode;
	@SuppressWarnings("unchecked")
	private final TradingAxisMode dataMode;
	@SuppressWarnings("unchecked")
	private final TradingAxisMode sessionMode;
	@SuppressWarnings("unchecked")
	private final TradingAxisMode continuousMode;
	private final DateFormat yearFormat;
	private final DateFormat yearMonthFormat;
	private final DateFormat monthDayFormat;
	private final DateFormat hourMinuteFormat;
	private final DateFormat hourMinuteSecondFormat;

	/**
	 * Field initializers run only after the DateAxis constructor returns, so an overridden method
	 * called from there would see null; setRange and applyMode check for null.
	 */
	private TradingAxisMode currentMode = TradingAxisMode.NONE;
	/**
	 * Span in milliseconds; it selects the tick-unit band in rebuildTickUnits and whether
	 * selectHorizontalAutoTickUnit uses its own search.
	 */
	private long timeSpan;
	/**
	 * Last span passed to setTimelineBase; it starts at 0, so the first non-zero span triggers a
	 * rebuild.
	 */
	private long lastTimelineValue;
	
	public long getTimeSpan() {
		return timeSpan;
	}
	
	/**
	 * Create a new TradingDayAxis.
	 * @param calendarAxis replaces the timeline. Gives access to the day information.
	 * @param timeSpan time span that the actual range has at the moment
	 */
	@SuppressWarnings("unchecked")
	public TradingDayAxis(
			TradingCalendarAxis calendarAxis,
			DateFormat dateFormat,
			ChartModel chart,
			long timeSpan) {
		// No label; the axis uses the time zone of the given format.
		super(null, dateFormat.getTimeZone());
		this.dateFormat = dateFormat;
		this.dataSource = calendarAxis;
		this.chart = chart;
		yearFormat = new TimeZoneDateFormat("yyyy", this.dateFormat);
		yearMonthFormat = new TimeZoneDateFormat("yyyy/MM", this.dateFormat);
		monthDayFormat = new TimeZoneDateFormat("MM/dd", this.dateFormat);
		hourMinuteFormat = new TimeZoneDateFormat("HH:mm", this.dateFormat);
		hourMinuteSecondFormat = new TimeZoneDateFormat("HH:mm:ss", this.dateFormat);
		visibleMode = new RangeMode(this, chart.getChartData(), chart, chart.getVisibleRangeModel());
		dataMode = new RangeMode(this, chart.getChartData(), chart, chart.getDataRangeModel());
		sessionMode = new SessionMode(this, chart.getChartData(), chart);
		continuousMode = new ContinuousMode(this, chart.getChartData(), chart);
		TargetMoveListener.register(this, chart.getTargetModel(), chart.getMoveModel());
		setTimeline(calendarAxis);
		setTickMarkPosition(DateTickMarkPosition.START);
		setVerticalTickLabels(false);
		setTimeSpan(timeSpan);
		// setTimeSpan rebuilds only when the span differs from lastTimelineValue, which starts at
		// 0, so this explicit rebuild also covers a zero span. The mode is picked last, after the
		// timeline and units are in place.
		rebuildTickUnits();
		updateMode();
	}
	
	public void unregisterListeners() {
		StringUtils.dispose(visibleMode);
		StringUtils.dispose(dataMode);
		StringUtils.dispose(sessionMode);
		StringUtils.dispose(continuousMode);
	}
	
	@Override
	public AxisState draw(
			Graphics2D g2, 
			double cursor, 
			Rectangle2D plotArea, 
			Rectangle2D dataArea, 
			RectangleEdge edge, 
			PlotRenderingInfo info) {
		// When the context reports loaded, nothing is drawn and no axis state is returned.
		if (chart.getContext().isLoaded()) {
			return null;
		}
		// Limit the clip horizontally to the right edge of the data area.
		Shape oldClip = g2.getClip();
		Rectangle2D currentClip = oldClip.getBounds2D();
		// The new width makes the clip's right edge equal the data area's right edge: with clip
		// minX 0, data minX 50 and width 400, the clip width is 450, ending at 450.
		currentClip.setRect(currentClip.getMinX(), currentClip.getMinY(), dataArea.getWidth() + (dataArea.getMinX() - currentClip.getMinX()), currentClip.getHeight());
		g2.setClip(currentClip);		
		// Ticks are laid out inside the area shrunk by the axis offset; drawAxisLine expands it
		// back so the line spans the full area. The old clip is restored after drawing.
		dataArea = PlotView.shrinkRectangle(dataArea, chart.getLayout().getAxisOffset());
		AxisState state = super.draw(g2, cursor, plotArea, dataArea, edge, info);
		g2.setClip(oldClip);
		return state;
	}
	
	@Override
	protected void drawAxisLine(Graphics2D g2, double cursor, Rectangle2D dataArea, RectangleEdge edge) {
		dataArea = PlotView.expandRectangle(dataArea, chart.getLayout().getAxisOffset());
		super.drawAxisLine(g2, cursor, dataArea, edge);
	}
	
	/**
	 * Picks candidate units by span band, checked from largest to smallest. A span of exactly 365
	 * days gets its own band, while 365.5 days falls into the over-93-days band. Example: 30 days
	 * (2592000000 ms) is below 31 days but at least 28 days, so only 7-day and 14-day units are
	 * offered.
	 */
	private void rebuildTickUnits() {
		final TickUnits units = new TickUnits();
		// 366 days
		if ( timeSpan > 31622400000L ) {
			units.add(new DateTickUnit(DateTickUnit.MONTH, 3, yearMonthFormat));
			units.add(new DateTickUnit(DateTickUnit.MONTH, 6, yearMonthFormat));
			units.add(new DateTickUnit(DateTickUnit.YEAR, 1, yearFormat));
		}
		// 1 year (365 days)
		else if ( timeSpan == 31536000000L ) {
			units.add(new DateTickUnit(DateTickUnit.MONTH, 3, yearMonthFormat));
			units.add(new DateTickUnit(DateTickUnit.MONTH, 6, yearMonthFormat));
		}
		// 3 months (93 days)
		else if ( timeSpan > 8035200000L ) {
			units.add(new DateTickUnit(DateTickUnit.MONTH, 1, yearMonthFormat));
			units.add(new DateTickUnit(DateTickUnit.MONTH, 3, yearMonthFormat));
		}
		// 31 days
		else if ( timeSpan > 2678400000L ) {
			units.add(new DateTickUnit(DateTickUnit.DAY, 7, monthDayFormat));
			units.add(new DateTickUnit(DateTickUnit.DAY, 14, monthDayFormat));
			units.add(new DateTickUnit(DateTickUnit.MONTH, 1, yearMonthFormat));
		}
		// 1 month (28 days)
		else if ( timeSpan >= 2419200000L ) {
			units.add(new DateTickUnit(DateTickUnit.DAY, 7, monthDayFormat));
			units.add(new DateTickUnit(DateTickUnit.DAY, 14, monthDayFormat));
		}
		// 1 day (24 hours)
		else if ( timeSpan > 86400000L ) {
			// This band adds no standard units, so the block below is skipped; the unit is fixed
			// to the calendar day unit and auto selection is left as it was.
			setTickUnit(new DateTickUnitCalendar(TickUnitType.DAY, monthDayFormat, dataSource));
		}
		// seconds, minutes and hours
		else {
			units.add(new DateTickUnit(DateTickUnit.SECOND, 1, hourMinuteSecondFormat));
			units.add(new DateTickUnit(DateTickUnit.SECOND, 5, hourMinuteSecondFormat));
			units.add(new DateTickUnit(DateTickUnit.SECOND, 10, hourMinuteSecondFormat));
			units.add(new DateTickUnit(DateTickUnit.SECOND, 30, hourMinuteSecondFormat));
			units.add(new DateTickUnit(DateTickUnit.MINUTE, 1, hourMinuteFormat));
			units.add(new DateTickUnit(DateTickUnit.MINUTE, 5, hourMinuteFormat));
			units.add(new DateTickUnit(DateTickUnit.MINUTE, 10, hourMinuteFormat));
			units.add(new DateTickUnit(DateTickUnit.MINUTE, 30, hourMinuteFormat));
			units.add(new DateTickUnit(DateTickUnit.HOUR, 1, hourMinuteFormat));
			units.add(new DateTickUnit(DateTickUnit.HOUR, 2, hourMinuteFormat));
		}
		if ( units.size() > 0 ) {
			setStandardTickUnits(units);
			// Turns auto selection on without notifying listeners.
			setAutoTickUnitSelection(true, false);
		}
	}

	@Override
	protected void selectHorizontalAutoTickUnit(Graphics2D g2, Rectangle2D dataArea, RectangleEdge edge) {
		if (timeSpan <= 86400000L) {
			super.selectHorizontalAutoTickUnit(g2, dataArea, edge);
			return;
		}
		long startTimeline = dataSource.getAxisStart();
		double startDraw = valueToJava2D(startTimeline, dataArea, edge);
		TickUnitSource tickUnits = getStandardTickUnits();
		DateTickUnit unit1 = (DateTickUnit) tickUnits.getCeilingTickUnit(new DateTickUnit(DateTickUnit.MILLISECOND, 1));
		boolean stop = false;
		do {
			double labelWidth = calculateLabelWidth(g2, unit1);
			long endTimeline = startTimeline + (long)unit1.getSize();
			double endDraw = valueToJava2D(endTimeline, dataArea, edge);
			double guessWidth = Math.abs(endDraw - startDraw);
			DateTickUnit unit2 = (DateTickUnit) tickUnits.getLargerTickUnit(unit1);
			stop = unit2 == unit1;
			DebugLog.log(DebugArea.AXIS, Level.FINEST, this, "Trying unit", unit1, Gen.valueOf(startTimeline),
					Gen.valueOf(endTimeline), labelWidth, guessWidth);
			if ( (labelWidth < guessWidth) || stop ) {
				DebugLog.log(DebugArea.AXIS, Level.FINEST, this, "Accepted", stop ? "out of units" : "OK");
				break;
			}
			unit1 = unit2;
		} while (true);
		// Sets the unit without turning auto selection off and without notifying.
		setTickUnit(unit1, false, false);	
	}
	
	/** {@inheritDoc} */
	@Override
	public String toString() {
		TwsChartSettings settings = chart.getContext().getSession();
		return "TradingDayAxis[" + settings.getTitle() + " " + settings.getTimePeriod() + "]";
	}
	
	/** {@inheritDoc} */
	@Override
	public Date getMaximumDate() {
		Date result = super.getMaximumDate();
		
		// With a positive axis offset, the maximum is pushed to the chart X range's upper bound
		// plus its length when that is later: range 1000..2000 gives 3000.
		if ((chart.getLayout().getAxisOffset() > 0)) {
			Range range = chart.getXRange();
			Date xrangeDate = new Date(Math.round(range.getUpperBound() + range.getLength()));
			
			if (xrangeDate.getTime() > result.getTime()) {
				result = xrangeDate;
			}
		}
		return result;
	}
	
	/**
	 * Adds the left and right tick-label insets to the width of the label text, formatted by the
	 * given unit at the range bounds.
	 */
	private double calculateLabelWidth(Graphics2D g2, DateTickUnit unit) {
		double result = 0.0;
		
		RectangleInsets tickLabelInsets = getTickLabelInsets();
		result = result + tickLabelInsets.getLeft() + tickLabelInsets.getRight();
		
		Font tickLabelFont = getTickLabelFont();
		// The cast needs the current range to be a DateRange.
		DateRange range = (DateRange) getRange();
		// Both bounds are measured and the wider label is used, so which one is longer does not
		// matter.
		Date lower = range.getLowerDate();
		Date upper = range.getUpperDate();
		String lowerStr = unit.dateToString(lower);
		String upperStr = unit.dateToString(upper);
		FontMetrics fm = g2.getFontMetrics(tickLabelFont);
		double w1 = fm.stringWidth(lowerStr);
		double w2 = fm.stringWidth(upperStr);
		result = result + Math.max(w1, w2);
		
		return result;
	}
	
	/** {@inheritDoc} */
	@Override
	public double getDomainLowerBound(boolean includeInterval) {
		return getDomainBounds(includeInterval).getLowerBound();
	}
	
	/** {@inheritDoc} */
	@Override
	public double getDomainUpperBound(boolean includeInterval) {
		return getDomainBounds(includeInterval).getUpperBound();
	}

	/**
	 * Returns the range bounds for the axis.
	 * 
	 * @return The range bounds (which may be <code>null</code>).
	 */
	@Override
	public Range getDomainBounds(boolean includeInterval) {
		// Both DomainInfo bounds come from the axis's current range rather than the data extent;
		// includeInterval is ignored.
		return getRange();
	}

	/**
	 * Rescales the axis to ensure that all data is visible.
	 */
	@Override
	protected void autoAdjustRange() {
		// Each early return leaves the range unchanged.
		if (chart == null) {
			return;
		}
		if (chart.getContext() == null) {
			return;
		}
		Plot plot = getPlot();
		if (plot == null) {
			return; // no plot, no data
		}
		if (plot instanceof ValueAxisPlot) {
			ValueAxisPlot vap = (ValueAxisPlot) plot;
			Range r = vap.getDataRange(this);
			if (r == null) {
				return;
			}
			// A positive fixed auto range sets min to the upper bound minus that many
			// milliseconds, with no padding, margins or timeline conversion.
			long autoRangeFixedMillis = (long) getFixedAutoRange();
			boolean fixedRange = false;
			
			long max = (long) r.getUpperBound();
			long min;
			if (autoRangeFixedMillis > 0.0) {
				fixedRange = true;
				min = (long) r.getUpperBound() - autoRangeFixedMillis;
			}
			else {
				// Otherwise the bounds become timeline values so hidden time does not count. The
				// span is padded evenly up to the minimum size, and margins are then added from
				// the unpadded span: a span of 100 with minimum 300 gives delta 100 on each side,
				// and an upper margin of 0.1 adds 10, not 30.
				max = getTimeline().toTimelineValue(max);
				min = getTimeline().toTimelineValue((long) r.getLowerBound());
				double range = max - min;
				long request = (long) getAutoRangeMinimumSize();
				if (range < request) {
					long delta = (long) (request - range) / 2L;
					max += delta;
					min -= delta;
				}
				max+= (long) (range * getUpperMargin());
				min-= (long) (range * getLowerMargin());
			}
			if (!fixedRange) {
				// The bounds are converted back to milliseconds before the range is set.
				max = getTimeline().toMillisecond(max);
				min = getTimeline().toMillisecond(min);
				// Both calls go through the overridden setRange, so the current mode sees the new
				// range.
				setRange(new DateRange(new Date(min), new Date(max)), false, false);
			} 
			else {
				setRange(new DateRange(new Date(min), new Date(max)), false, false);
			}
		}
	}

	/**
	 * For horizontal edges, a tick drawn at the same position as the previous one replaces it.
	 */
	@Override
	public List refreshTicks(Graphics2D g2, AxisState axisState, Rectangle2D dataArea, RectangleEdge edge) {
		List ticks = super.refreshTicks(g2, axisState, dataArea, edge);
		if (edge == RectangleEdge.TOP || edge == RectangleEdge.BOTTOM) {
			List tickValues = new ArrayList();
			// Starting at Double.MAX_VALUE keeps the first tick. Each tick is compared only with
			// the last kept position, so a run of ticks at one pixel collapses to the last of
			// them.
			double value = Double.MAX_VALUE;
			Iterator iter = ticks.iterator();
			while (iter.hasNext()) {
				ValueTick valueTick = (ValueTick) iter.next();
				double drawAt = valueToJava2D(valueTick.getValue(), dataArea, edge);
				if (StringUtils.isEqual(drawAt, value)) {
					tickValues.remove(tickValues.size() - 1);
					tickValues.add(valueTick);
				}
				else {
					value = drawAt;
					tickValues.add(valueTick);
				}
			}
			return tickValues;
		}

		return ticks;
	}

	/**
	 * Values are hidden outside trading days, on holidays and before the minimum date.
	 * {@inheritDoc}
	 */
	@Override
	public boolean isHiddenValue(long value) {
		// The calendar-unit path decides by trading days; other units fall back to the timeline.
		boolean isHidden = false;
		if (getTickUnit() instanceof DateTickUnitCalendar) {
			// Use the time zone shifted value only when it falls exactly on a day boundary.
			long dailyStartInDaily = value + (long)dateFormat.getTimeZone().getOffset(value);
			// The zone-shifted value is used only when it is an exact multiple of one day;
			// otherwise the raw value is looked up.
			long mod = dailyStartInDaily % 86400000L;
			long dayValue = mod == 0 ? dailyStartInDaily : value;
			Bar day = dataSource.findDay(dayValue);
			long min = getMinimumDate().getTime();
			// With no last day there is no upper limit on the missing-day check.
			long max = dataSource.getLastDay() == null ? Long.MAX_VALUE : dataSource.getLastDay().getTime();
			
			// check for holidays
			boolean isHoliday = false;
			Gen date = Gen.valueOf(dayValue);
			// The business-day check is skipped for daily data and for the last day.
			if (!dataSource.isDaily() && day != dataSource.getLastDay()) {
				isHoliday = !CalendarUtils.isBusinessDay(date);
			}

			// Missing or non-trading days hide a value only before the last day; holidays and
			// values before the minimum date are always hidden.
			isHidden = (value < max && (day == null || day.isTradingDay() == false)) || isHoliday || value < min;
		} else {
			// Other units hide values only when the unit is shorter than one day and the timeline
			// hides the value.
			isHidden = getTickUnit().getSize() < 86400000L && super.isHiddenValue(value);
		}
		return isHidden;
	}
	
	/**
	 * Returns no ticks unless the axis has a valid minimum and maximum date.
	 */
	@Override
	public List refreshTicksHorizontal(Graphics2D g2, Rectangle2D dataArea, RectangleEdge edge) {
		List result;
		long min = getMinimumDate().getTime();
		// A valid range here means a positive minimum and a maximum other than Long.MAX_VALUE; the
		// first day tick is then prepended.
		if (min > 0 && getMaximumDate().getTime() != Long.MAX_VALUE) {
			result = super.refreshTicksHorizontal(g2, dataArea, edge);
			addFirstDateTick(result, edge);
		}
		else {
			result = new ArrayList();
		}
		return result;
	}

	@Override
	protected Date nextStandardDate(Date date, DateTickUnit unit) {
		// The calendar unit advances with its own addToDate instead of the standard-date search.
		if ( ! (unit instanceof DateTickUnitCalendar) ) {
			// shift by half a second before looking for the next standard date
			return super.nextStandardDate(new Date(date.getTime() + 500), unit);
		}
		return unit.addToDate(date);
	}
	
	@Override
	public void setRange(Range range, boolean turnOffAutoRange, boolean notify) {
		// The mode is told about the new range before it is stored, for every range change
		// including auto adjustment.
		if (currentMode != null) {
			currentMode.rangeChanged(range);
		}
		super.setRange(range, turnOffAutoRange, notify);
	}
	
	/**
	 * Adjusts the lowest visible tick for weekly units.
	 */
	@Override
	public Date calculateLowestVisibleTickValue(DateTickUnit unit) {
		Date result = super.calculateLowestVisibleTickValue(unit);
		// weekly unit: go back one week unless that is below the minimum date
		if (unit.getUnit() == DateTickUnit.DAY 
					&& unit.getCount() == 7) {
			long start = result.getTime();
			long min = getMinimumDate().getTime();
			long weekStart = Gen.truncate(start);
			// Steps back one week (604800000 ms) from the truncated start; if that falls below the
			// minimum date, the truncated start is used.
			long subWeek = weekStart - 604800000L;
			long startFixed = subWeek < min ? weekStart : subWeek;
			result = new Date(startFixed);
		}
		return result;
	}
	
	/**
	 * Set time point span that time axis represents. 
	 * @param timeSpan in milliseconds
	 */
	private void setTimeSpan(long timeSpan) {
		// Changing the span rebuilds the tick units through setTimelineBase.
		this.timeSpan = timeSpan;
		setTimelineBase(timeSpan);
	}
	
	/**
	 * Applies mode algorithm. 
	 */
	public void applyMode() {
		if (currentMode != null) {
			currentMode.apply();
		}
	}
	
	/**
	 * Updates time span and applies the mode.
	 * @param timeSpan
	 */
	public void updateTimeSpan(long timeSpan) {
		// The units are rebuilt before the mode is applied, so the mode works with units that
		// match the new span.
		setTimeSpan(timeSpan);
		applyMode();
	}
	
	/**
	 * Change time window to given time span.
	 * @param start
	 * @param end
	 */
	public void setDomainRange(double start, double end) {
		// Auto range is turned off first so the range set next is kept. The span is rounded: start
		// 0 and end 86400000.4 give exactly one day, which falls into the seconds-to-hours band.
		setAutoRange(false);
		setRange(start, end);
		setTimeSpan(Math.round(end - start));
	}

	/**
	 * Rebuilds the tick units when the value changes.
	 * @param timelineBase new value
	 */
	public void setTimelineBase(long timelineBase) {
		if (lastTimelineValue != timelineBase) {
			rebuildTickUnits();
		}
		// The value is stored whether or not a rebuild happened.
		lastTimelineValue = timelineBase;
	}

	/**
	 * Method initiates update of axis according to its mode.
	 */
	public void refresh() {
		// The mode is picked again before update, so update runs on the mode that matches the
		// chart's current flags.
		updateMode();
		currentMode.update();
	}
	
	private void updateMode() {
		//NOTE: The sequence of the following method calls is significant
		if (chart.isVisibleRangeMode()) {
			setMode(visibleMode);
		}
		else if (chart.isDataRangeMode()) {
			setMode(dataMode);
		}
		else if (!chart.isSessionMode()) {
			setMode(continuousMode);
		}
		else if (chart.getContext().getReplacedDataMap()) {
			setMode(continuousMode);
		}
		else {
			setMode(sessionMode);
		}
	}
	
	/** 
	 * Helper method to avoid NPE issues.
	 */
	private TradingAxisMode getActiveMode() {
		return currentMode == null ? TradingAxisMode.NONE : currentMode;
	} 
	
	private void setMode(TradingAxisMode mode) { 
		// Only switches the reference; the new mode is not applied or updated here, which is left
		// to the caller.
		if (currentMode != mode) {			
			currentMode = mode;
		}
	}
	
	/**
	 * Start of visible range.
	 */
	public long getRangeStart() {
		return getActiveMode().getStart();
	}

	/**
	 * End of visible range
	 */
	public long getRangeEnd() {
		return getActiveMode().getEnd();
	}
	
	/**
	 * Adds a tick at the minimum date when it is a business day on a day boundary.
	 */
	@SuppressWarnings("unchecked")
	private void addFirstDateTick(List ticks, RectangleEdge edge) {
		// Only the calendar day unit qualifies, and the minimum date must be a business day.
		if ( getTickUnit() instanceof DateTickUnitCalendar ) {
			DateTickUnitCalendar unitSet = (DateTickUnitCalendar) ( getTickUnit());
			if (unitSet.getType() != TickUnitType.DAY) {
				return; // only for day units
			}
			Date firstBoundaryDate = getMinimumDate();
			long minTime = firstBoundaryDate.getTime();
			Gen from = new Gen(minTime);
			if (!CalendarUtils.isBusinessDay(from)) {
				return;
			}
			// The tick is added only when stepping the unit forward from half a second past one
			// day before the minimum lands exactly on the minimum.
			long boundary = nextStandardDate(new Date(minTime - 86400000L + 500), unitSet).getTime();
			if (minTime != boundary) {
				return;
			}
			String dayStr = getTickUnit().dateToString(firstBoundaryDate);
			TextAnchor anchor1 = null;
			TextAnchor anchor2 = null;
			// Labels sit above the tick on a top edge and below it otherwise.
			if (edge == RectangleEdge.TOP) {
				anchor1 = TextAnchor.BOTTOM_CENTER;
				anchor2 = TextAnchor.BOTTOM_CENTER;
			}
			else {
				anchor1 = TextAnchor.TOP_CENTER;
				anchor2 = TextAnchor.TOP_CENTER;
			}
			// Inserted first so it precedes the superclass ticks; the label is not rotated.
			ticks.add(0, new DateTick(firstBoundaryDate, dayStr, anchor1, anchor2, 0.0));
		}
	}

}
