package com.ib.chart.charting;

public class VolumeRenderer {
}
