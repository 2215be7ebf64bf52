package com.ib.chart.timesales;

public interface TradeComparator {
}
