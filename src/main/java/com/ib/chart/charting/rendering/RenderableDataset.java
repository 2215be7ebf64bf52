package com.ib.chart.charting.rendering;

public interface RenderableDataset {
}
