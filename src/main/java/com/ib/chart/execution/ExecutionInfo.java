package com.ib.chart.execution;

public class ExecutionInfo {
}
