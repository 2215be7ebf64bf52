/*
 * Runnable that TradingHoursListener posts to apply a built WeekSchedule to its owner model. If
 * the owner is not disposed of, the schedule is stored as the pending hours. The visible range is
 * then recomputed only if a range request was outstanding.
 */
package com.ib.chart.data;

import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

class ScheduleTask implements Runnable
{
    private final WeekSchedule schedule;
    private final TradingHoursListener listener;
    
    ScheduleTask(TradingHoursListener listener, WeekSchedule schedule)
    {
        this.listener = listener;
        this.schedule = schedule;
    }

    @Override
    public void run()
    {
        if (Easing.flag || !ZoomableChartModel.isDisposedOf(listener.owner))
        {
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.FINE, this,
                    new Object[] { "Using trading schedule", schedule});
            ZoomableChartModel.setPendingHoursOf(listener.owner, schedule);
            // getAndSet(false) both tests and clears the request, so only one task acts on a given
            // request.
            if (ZoomableChartModel.getRangeRequestedOf(listener.owner).getAndSet(false)) /* if requested */
            {
                ZoomableChartModel.updateVisibleRangeOf(listener.owner);
                listener.owner.refresh();
            }
        }
        
    }
}
