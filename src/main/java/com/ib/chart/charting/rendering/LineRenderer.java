package com.ib.chart.charting.rendering;

public class LineRenderer extends BaseRenderer {
}
