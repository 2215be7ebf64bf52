package com.ib.chart.charting.rendering;

public class BarRenderer extends BaseRenderer {
}
