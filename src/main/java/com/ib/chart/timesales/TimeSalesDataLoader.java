/*
 * Issues one history query for a chart on the Swing event thread, using a time and a schedule that
 * must be set beforehand. isReady reports whether both are in place. scheduleQuery posts a task
 * that either queries the history service or completes the listener at once with maximum values.
 * The query starts at a date derived from the schedule, ends at the given time and may carry a
 * key. release stops the listener and drops it, after which queued tasks do nothing.
 */
package com.ib.chart.timesales;

import java.util.Date;

import javax.swing.SwingUtilities;

import com.ib.chart.ThrottledTimesalesListener;
import jclient.AppContext;
import jclient.record.DelayedPolicy;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;
import jutils.StringUtils;

class TimeSalesDataLoader
{
  private DelayedPolicy recordSource;
  private ThrottledTimesalesListener chart;
  private final TwsChartSettings chartSettings;
  private final TwsGraphSettings graphSettings;
  
  public void setTime(long time)
  {
    this.time = time;
  }
  
  public void setSchedule(ScanOwner schedule)
  {
    this.schedule = schedule;
  }
  
  /**
   * A value of 0 means no time has been set, and isReady treats that as not ready while the shared
   * record flag is clear.
   */
  private long time = 0L;
  private ScanOwner schedule;

  TimeSalesDataLoader(ThrottledTimesalesListener chart, TwsChartSettings chartSettings, TwsGraphSettings graphSettings, DelayedPolicy recordSource)
  {
    this.chart = chart;
    this.chartSettings = chartSettings;
    this.graphSettings = graphSettings;
    this.recordSource = recordSource;
  }
  
  public void release()
  {
    chart.stop();
    chart = null;
    recordSource = null;
  }
  
  public boolean isReady() {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    return (!sentinelFlag && this.time == 0L) ? false : (this.schedule != null);
  }
  
  public void scheduleQuery()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run() {
        boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
        // The listener is read into a local once, so a release between queueing and running turns
        // the task into a no-op instead of failing part way.
        ThrottledTimesalesListener listener = chart;
        if (listener != null)
        {
          if (!sentinelFlag && schedule == null) {
            // The listener is completed with Long.MAX_VALUE and Double.MAX_VALUE whenever no query
            // can be sent, here and at the end of the task.
            listener.complete(Long.MAX_VALUE, Double.MAX_VALUE);
            StringUtils.warning("TradingSchedule is not defined when secondary query is running");
            return;
          }
          Date date = dateAt(time);
          if (!sentinelFlag && date != null)
          {
            AppContext.getInstance().getHistoryService().query(chartSettings, graphSettings, date, 
              toDate(time), minuteLabel(chartSettings, graphSettings, time), 
              listener, recordSource);
            return;
          }
          listener.complete(Long.MAX_VALUE, Double.MAX_VALUE);
        }
      }
    });
  }
  
  private Date dateAt(long time)
  {
    ScanOwner owner = schedule;
    // The default schedule skips the start lookup and uses a fixed offset of 43,200,000 ms
    // instead.
    if (!TimeSalesRecord2.sentinelFlag && owner == ScanOwner.DEFAULT) {
      // twelve hours before the given time
      return new Date(time - 43200000L);
    }
    // A start of zero or less gives null, which makes scheduleQuery complete the listener without
    // querying.
    long start = owner.toStartTime(time);
    return start > 0L ? new Date(start) : null;
  }
  
  private static Date toDate(long time) {
    return new Date(time);
  }
  
  private static Object minuteLabel(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, long time) {
    // Only times on a whole minute get a key, built as the time followed by the graph id and chart
    // id. For example, 120000 gives a key starting "120000", while 120500 gives null.
    return time % 60000L == 0L ? String.valueOf(time) + graphSettings.getGraphId() + chartSettings.getId() : null;
  }
}
