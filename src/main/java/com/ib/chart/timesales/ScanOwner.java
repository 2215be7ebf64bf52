package com.ib.chart.timesales;

public enum ScanOwner {
}
