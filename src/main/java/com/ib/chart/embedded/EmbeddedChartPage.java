package com.ib.chart.embedded;

public class EmbeddedChartPage {
}
