package com.ib.chart.bridge;

public class DatasetRefreshTask {
}
