package com.ib.chart.timesales;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

/**
 * Receives the results of time and sales history queries.
 */
public interface TimeSalesHandler {
    void onQueryResult(QueryRequest request, ResultSet data);

    void onAllQueryReturned();

    void updateTime(long time, long end);

    void flush();

    void onTimeout(long time);

    void onFill(TimeSalesRecord record);
}
