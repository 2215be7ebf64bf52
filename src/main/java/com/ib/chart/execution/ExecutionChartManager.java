package com.ib.chart.execution;

public class ExecutionChartManager {
}
