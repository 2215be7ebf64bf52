package com.ib.chart.charting.tooltip;

public interface TooltipHandler {
}
