package com.ib.chart;

public interface ChartWindowHost {
}
