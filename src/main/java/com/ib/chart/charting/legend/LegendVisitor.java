package com.ib.chart.charting.legend;

public interface LegendVisitor
{
}
