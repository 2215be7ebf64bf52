package com.ib.chart;

public class VolumeCallback implements ChartDataListener {
}
