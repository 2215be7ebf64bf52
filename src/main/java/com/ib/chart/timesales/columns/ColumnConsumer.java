package com.ib.chart.timesales.columns;

public class ColumnConsumer {
}
