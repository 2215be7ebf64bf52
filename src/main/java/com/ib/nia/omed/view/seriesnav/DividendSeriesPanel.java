/*
 * Plots one underlying's dividend payouts against their ex-dates in a time series chart. The inner
 * series model holds the latest dividend data: update swaps in new data and the source line, then
 * refresh rebuilds the series from scratch. The constructor stores the initial data and runs
 * refresh once, so the chart is filled before any update arrives.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.dividend.DividendData;
import com.ib.jolt.ref.dividend.DividendEntry;
import com.ib.jolt.ref.dividend.DividendSchedule;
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
 * The dividends of one underlying by ex-date.
 */
public class DividendSeriesPanel extends SeriesPanel
{
    private final TimeSeries series;
    private DividendData data;

    private final SeriesModel model = new SeriesModel()
    {
        public void update(TimeData newData, RefData refData)
        {
            data = (DividendData) (Object) newData;
            updateRefData(refData);
            refresh();
        }

        public void refresh()
        {
            series.clear();
            // Data that is not a schedule, null included, leaves the chart empty instead of
            // failing.
            if (!(data instanceof DividendSchedule))
                return;
            for (Iterator it = ((DividendSchedule) data).getEntries().iterator(); it.hasNext();)
            {
                DividendEntry entry = (DividendEntry) it.next();
                // addOrUpdate keys on the day, so two entries with the same ex-date keep only the
                // later one's amount.
                series.addOrUpdate(new Day(entry.getExDate().cal().getTime()), entry.getPayout().getAmount());
            }
        }
    };

    public DividendSeriesPanel(Contract underlying, DividendData divData, RefData refData)
    {
        super(underlying.getSymbol(), refData);
        series = new TimeSeries(underlying.getSymbol());
        JFreeChart chart = ChartFactory.createTimeSeriesChart(underlying.getSymbol() + " dividends", "Ex-date",
                "Amount", new TimeSeriesCollection(series), false, true, false);
        add(new ChartPanel(chart), BorderLayout.CENTER);
        // Set after the chart is built and before refresh, which reads both the series and this
        // field.
        data = divData;
        model.refresh();
    }

    public SeriesModel getSeriesModel()
    {
        return model;
    }
}
