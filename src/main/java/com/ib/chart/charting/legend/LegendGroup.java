package com.ib.chart.charting.legend;

public class LegendGroup
{
}
