package com.ib.chart.charting.alert;

public class AbstractChartAlert {
    public static int flag;
}
