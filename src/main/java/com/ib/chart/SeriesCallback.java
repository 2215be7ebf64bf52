package com.ib.chart;

public class SeriesCallback {
}
