/*
 * Wraps the next LengthHandler and may enlarge a requested length before passing it on. The length
 * times 1000 is mapped to a TimePeriod by the tick unit type. If REFERENCE_UNIT compares below
 * that period's unit, the length passes unchanged. Otherwise it is scaled by factor and rounded up
 * only when the chart's own unit type is below REFERENCE_UNIT.
 */
package com.ib.chart.data;

import com.ib.support.indicator.LengthHandler;
import com.ib.support.indicator.TickLengthProvider;

import solleza.data.TickUnitType;
import solleza.settings.TimePeriod;

import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

class LengthAdjuster implements TickLengthProvider
{
    private final TickUnitType data;
    private final double factor;
    private final LengthHandler next;
    private final ZoomableChartModel owner;
    
    LengthAdjuster(ZoomableChartModel owner,
            TickUnitType data,
            double factor, 
            LengthHandler next)
    {
        this.owner = owner;
        this.data = data;
        this.factor = factor;
        this.next = next;
    }

    public void handleLength(long length)
    {
        TimePeriod unit = data.periodFor(1000L * length);
        if (TickUnitType.REFERENCE_UNIT.compare(unit.getUnit()) < 0)
        {
            next.handleLength(length);
        }
        else
        {
            if (data.compare(TickUnitType.REFERENCE_UNIT) < 0)
            {
                // Rounding up keeps the scaled length from falling short. For example, factor 1.5
                // and length 7 give ceil(10.5) = 11.
                long adjusted = (long)Math.ceil(factor * length);
                DebugLog.log(ChartLogWriter.DebugArea.QUERY, Level.FINER, this, 
                        new Object[] {"Adjust pre-query length", length,
                                factor, adjusted, data, unit.getUnit()});
                next.handleLength(adjusted);
            }
            else
            {
                next.handleLength(length);
            }
        }
    }
}
