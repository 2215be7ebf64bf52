/*
 * Receives the result of a trading-hours query for a ZoomableChartModel. On success it stores the
 * raw schedule on the owner, builds a WeekSchedule and hands it to ScheduleTask through the app
 * context's invokeLater, so the owner's pending hours change only when that task runs. On failure
 * it reports the contract. Both paths do nothing once the owner is disposed of.
 */
package com.ib.chart.data;

import feature.timerange.TradingHoursCallback;
import feature.timerange.TradingSchedule;

import java.util.logging.Level;

import jclient.Contract2;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

class TradingHoursListener implements TradingHoursCallback
{
    /**
     * Read directly by ScheduleTask, which reaches the model through this field.
     */
    final ZoomableChartModel owner;
    
    TradingHoursListener(ZoomableChartModel owner)
    {
        this.owner = owner;
    }

    public void onResult(TradingSchedule result)
    {
        if (Easing.flag || !ZoomableChartModel.isDisposedOf(owner))
        {
            ZoomableChartModel.setHoursSourceOf(owner, result);
            WeekSchedule toUse = ZoomableChartModel.buildHoursFor(owner, result);
            postSchedule(toUse);
        }
    }

    public void onFailure()
    {
        if (Easing.flag || !ZoomableChartModel.isDisposedOf(owner))
        {
            Contract2 contract = ZoomableChartModel.getSettingsOf(owner).getContract(owner.getAppContext());
            DebugLog.log(ChartLogWriter.DebugArea.ZOOM, Level.WARNING, this,
                    new Object[] { "No trading hours", contract});
            // The error output names the contract that the query failed for.
            StringUtils.printError("Query failed for:" + contract);
        }
    }
    
    private void postSchedule(WeekSchedule toUse)
    {
        owner.getAppContext().invokeLater(new ScheduleTask(this, toUse));
    }
}
