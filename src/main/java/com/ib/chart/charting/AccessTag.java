package com.ib.chart.charting;

import solleza.twsdata.ChartDataSource;

public class AccessTag extends ChartDataSource {
}
