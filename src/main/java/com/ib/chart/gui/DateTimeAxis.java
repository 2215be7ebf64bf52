/*
 * Draws the time axis under a chart: a scrollable range over the chart's scroll model. Scroll
 * calls are forwarded to the chart view, and paint adds tick marks with date or time labels. paint
 * measures the time span and lets computeStep choose a tick spacing and label format. It then
 * walks the ticks from left to right, dropping labels that would overlap. computeStep sets the
 * step and format fields that the drawing loop reads, so it must run first.
 */
package com.ib.chart.gui;

import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.gui.ChartScrollModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import veldaren.BoundedRange;

import jutils.DateCalendar;

public class DateTimeAxis extends BoundedRange {

    // Formats used for the tick labels.
    private static final SimpleDateFormat DATE_TIME_FORMAT   = new SimpleDateFormat("MM/dd HH:mm");
    private static final SimpleDateFormat TIME_FORMAT        = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat DATE_FORMAT        = new SimpleDateFormat("MM/dd");
    private static final SimpleDateFormat LARGE_DATE_FORMAT  = new SimpleDateFormat("MM/dd/yy");
    private static final int              NUM_TICKS          = 8; // the visible range is split into this many intervals
    private static final int              HEIGHT             = 3; // relative to bounds height; i.e. 1/3
    private static final int              PADDING            = 20; // extra space between labels
    private static final int              LINE_SIZE          = 2;
    private static final Color            TEXT_COLOR         = Color.WHITE;
    private static final Font             TEXT_FONT          = new Font("TimesRoman", Font.PLAIN, 11);
    private static final Date             SAMPLE             = new GregorianCalendar(1999, 3, 22).getTime();
    /**
     * These constants are computed in int arithmetic. The largest, fifteen days, is 1,296,000,000
     * ms and still fits in an int.
     */
    private static final long             FIFTEEN_DAYS       = 1000*60*60*24*15;
    private static final long             THREE_DAYS         = 1000*60*60*24*3;
    private static final long             FOUR_HOURS         = 1000*60*60*4;
    private static final long             HALF_HOUR          = 1000*60*30;
    private static final long             FIFTEEN_MINUTES    = 1000*60*15;
    private static final long             TEN_MINUTES        = 1000*60*10;
    private static final long             FIVE_MINUTES       = 1000*60*5;
    private static final long             THREE_MINUTES      = 1000*60*3;

    private       long                          mStep; // between graduations
    private       SimpleDateFormat              mFormat;
    /**
     * All three flags are set by computeStep. In long format, stepPoint holds times rather than
     * series offsets. Weekly ticks start at a week boundary, and day-based ticks are truncated to
     * their day.
     */
    private       boolean                       mIsWeekly;
    private       boolean                       mIsDayBased;
    private       boolean                       mUseLongFormat;

    private final ChartView mChartModel;

    public DateTimeAxis(ChartView chart, ChartScrollModel p) {
        super(p);

        mChartModel = chart;
    }

    public ChartScrollModel getSeries() {
        return (ChartScrollModel) getModel();
    }

    @Override
    public int getPreferredHeight() {
        return getFullHeight() / HEIGHT;
    }

    @Override
    protected int getExtraWidth() {
        return toPixels(getSeries().getScrollableWidth()) + super.getExtraWidth();
    }

    @Override
    public void scroll(int direction, int units) {
        // Scrolling right extends the chart to the right; scrolling left stops the chart from
        // following the latest data.
        if (units > 0) {
            mChartModel.extendRight();
        }
        else if (units < 0) {
            mChartModel.setFollowLatest(false);
        }
        super.scroll(direction, units);
    }

    @Override
    public void startScroll() {
        mChartModel.beginScroll();
        super.startScroll();
    }

    @Override public void stopScroll() {
        mChartModel.endScroll();
    }

    @Override
    protected boolean isScrollEnabled(int direction) {
        int dir = toDirection(direction);
        return getSeries().canScroll(dir);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        if (!getSeries().isAtEnd())
            return;

        long min = getSeries().getDataStart();
        long max = getSeries().getScrollEnd();
        long range = max - min;

        // endRange runs to the last data point, while range runs to the scroll end. Long formats
        // count ticks over endRange.
        long endRange = getSeries().getDataEnd() - min;

        boolean lowZoom = ChartView.isZoomedOut(min, max);
        if (lowZoom)
            return;

        int numTicks = NUM_TICKS;
        // range / numTicks is a long division before it becomes a double. For example, an 8-hour
        // range gives a 1-hour interval and so a 1-hour step.
        computeStep(range / numTicks, endRange);

        if (mStep == 0)
            return;

        // Example: a 10-hour range gives a 75-minute interval, which rounds up to a 2-hour step,
        // and ceil(10/2) = 5 ticks.
        numTicks = (mUseLongFormat) ? (int) Math.ceil((double) endRange / mStep) : (int) Math.ceil((double) range / mStep);

        // scale is pixels per millisecond of the range; rightShift is one step in pixels.
        double scale = (double) (getSize().width) / range;
        long rightShift = (long) (mStep * scale);

        int y = getSize().height - 1;
        int x = 0;

        // Long formats start at the preceding midnight (or start of week),
        // the others at point 0.
        long dayStart = mUseLongFormat ? DateCalendar.truncateToDay(min, false) : 0L;
        int startX = 0;
        // In long format stepPoint is a time. Otherwise it starts at offset 0 and counts series
        // offsets.
        long stepPoint = mIsWeekly ? DateCalendar.truncateToWeek(min) : dayStart;

        int minSpace = g.getFontMetrics(TEXT_FONT).stringWidth(mFormat.format(SAMPLE)) + PADDING;

        g.setFont(TEXT_FONT);
        g.setColor(TEXT_COLOR);

        long labelPoint = getSeries().toOffset(stepPoint);
        for (int i = 0; i < numTicks; i++) {
            if (mUseLongFormat) {
                long prevLabelPoint = labelPoint;
                labelPoint = getSeries().toOffset(stepPoint + mStep);
                // When two step times map to the same offset, no data falls between them, so that
                // tick is skipped without a label.
                if (prevLabelPoint == labelPoint) {
                    stepPoint += mStep;
                    continue;
                }
                // In long format x comes from the tick's own offset, so the rightShift added at
                // the end of the loop does not carry over.
                x = (int) (prevLabelPoint * scale);
            }

            // startX is where the previous label ended plus the minimum space. A tick to its left
            // gets no label, which keeps labels from overlapping.
            if (x >= startX) {
                long time = mUseLongFormat ? stepPoint : getSeries().toTime(stepPoint);
                if (mIsDayBased) {
                    // A day-based tick is moved to the day boundary of its time, and x is
                    // recomputed from that time's offset.
                    time = DateCalendar.truncateToDay(time, true);
                    stepPoint = getSeries().toOffset(time);
                    x = (int) (stepPoint * scale);
                }
                String date = mFormat.format(new Date(time));

                // Normal tick procedure
                g.drawLine(x, 0, x, LINE_SIZE);
                g.drawString(date, x + LINE_SIZE, y);

                startX = x + LINE_SIZE + minSpace;
            }

            stepPoint += mStep;
            x = (int) (x + rightShift);
        }
    }

    /**
     * Chooses mStep and the label format. The large tiers test endInterval spread over eight
     * ticks; the intraday tiers test startInterval. Each tier rounds the span up to a whole
     * multiple of its unit.
     */
    private void computeStep(double startInterval, double endInterval) {
        mFormat = TIME_FORMAT;
        mUseLongFormat = false;
        mIsDayBased = false;
        mIsWeekly = false;

        double endStep = endInterval / NUM_TICKS;

        // 2.6784E09 ms is 31 days. Example: 400 days of data give 50 days per tick, and
        // ceil(50/31) = 2 gives a 62-day step.
        if (endStep > 2.6784E09) {
            // If the range is big enough, label ticks by months instead.
            mStep = (long) Math.ceil(endStep / 2.6784E09) * 2678400000L;
            mFormat = LARGE_DATE_FORMAT;
            mUseLongFormat = true;
        }
        else if (endStep > 6.048E08) {
            // 6.048E08 ms is seven days. Example: 100 days of data give 12.5 days per tick, which
            // rounds up to a 14-day step.
            mStep = (long) Math.ceil(endStep / 6.048E08) * 604800000L;
            mFormat = DATE_FORMAT;
            mIsWeekly = true;
            mUseLongFormat = true;
        }
        else if (endStep > 8.64E07 && endInterval >= FIFTEEN_DAYS) {
            mStep = (long) Math.ceil(startInterval / 8.64E07) * 86400000L;
            mIsDayBased = true;
            mFormat = DATE_FORMAT;
        }
        else if (endInterval > THREE_DAYS) {
            mStep = 86400000L;
            mFormat = DATE_FORMAT;
            mUseLongFormat = true;
        }
        else if (endInterval > 8.64E07) {
            mStep = FOUR_HOURS;
            mFormat = DATE_TIME_FORMAT;
            mUseLongFormat = true;
        }
        else if (startInterval > HALF_HOUR) {
            // A 40-minute interval rounds up to a 1-hour step. The tiers below work the same way:
            // 20 minutes gives 30, 12 gives 15, 7 gives 10, 4 gives 5, and 2.5 gives 3.
            mStep = (long) Math.ceil(startInterval / 3600000) * 3600000L;
        }
        else if (startInterval > FIFTEEN_MINUTES) {
            mStep = (long) Math.ceil(startInterval / HALF_HOUR) * HALF_HOUR;
        }
        else if (startInterval > TEN_MINUTES) {
            mStep = (long) Math.ceil(startInterval / FIFTEEN_MINUTES) * FIFTEEN_MINUTES;
        }
        else if (startInterval > FIVE_MINUTES) {
            mStep = (long) Math.ceil(startInterval / TEN_MINUTES) * TEN_MINUTES;
        }
        else if (startInterval > THREE_MINUTES) {
            mStep = (long) Math.ceil(startInterval / FIVE_MINUTES) * FIVE_MINUTES;
        }
        else if (startInterval > 60000) {
            mStep = (long) Math.ceil(startInterval / 60000) * 60000L;
        }
        else {
            // The interval is 1 minute or less, so we don't show any lines.
            mStep = 0;
        }
    }
}
