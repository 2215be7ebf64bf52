package com.ib.chart.charting.rendering;

public class VolumeRenderer extends ItemRenderer {
}
