package com.ib.chart.embedded;

public class EmbeddedChart {
}
