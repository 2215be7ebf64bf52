package com.ib.chart.timesales;

public enum TradeOrderComparator {
}
