package com.ib.chart.charting.rendering;

public class MarkerRenderer extends BaseRenderer {
}
