/*
 * Plots a currency's interest curve as rates against expiry dates. The series model keeps the
 * current curve; update replaces it and the source line, and refresh clears the series and refills
 * it from the curve's points. The constructor stores the curve and builds the chart before the
 * first refresh, so the chart starts filled.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.time.Point;
import com.ib.jolt.ref.time.TimeData;
import com.ib.nia.refstore.RefData;

import java.awt.BorderLayout;
import java.util.Iterator;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * The interest curve of one currency: its rates by expiry.
 */
public class InterestRateSeriesPanel extends SeriesPanel
{
    private final TimeSeries series;
    private InterestCurve curve;

    private final SeriesModel model = new SeriesModel()
    {
        public void update(TimeData newData, RefData refData)
        {
            curve = (InterestCurve) (Object) newData;
            updateRefData(refData);
            refresh();
        }

        public void refresh()
        {
            series.clear();
            for (Iterator it = curve.getPoints().iterator(); it.hasNext();)
            {
                Point p = (Point) it.next();
                // Points whose value is not a Number are skipped, so the series holds only numeric
                // rates.
                if (p.getValue() instanceof Number)
                    series.addOrUpdate(new Day(p.getExpiry().cal().getTime()), (Number) p.getValue());
            }
        }
    };

    public InterestRateSeriesPanel(InterestCurve curve, RefData refData)
    {
        super(curve.getCurrency().getCode(), refData);
        // Set before refresh, which reads the field; the parameter shadows it, hence this.curve.
        this.curve = curve;
        series = new TimeSeries(curve.getCurrency().getCode());
        JFreeChart chart = ChartFactory.createTimeSeriesChart(curve.getCurrency().getCode() + " interest rates",
                "Expiry", "Rate %", new TimeSeriesCollection(series), false, true, false);
        add(new ChartPanel(chart), BorderLayout.CENTER);
        model.refresh();
    }

    public SeriesModel getSeriesModel()
    {
        return model;
    }
}
