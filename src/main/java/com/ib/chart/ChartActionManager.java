package com.ib.chart;

public class ChartActionManager {
}
