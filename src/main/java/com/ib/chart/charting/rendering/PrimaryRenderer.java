package com.ib.chart.charting.rendering;

public class PrimaryRenderer extends ItemRenderer {
}
