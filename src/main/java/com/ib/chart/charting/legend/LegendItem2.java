package com.ib.chart.charting.legend;

public class LegendItem2
{
	public LegendItem2(Object arg0, Object arg1, Object arg2)
	{
	}
}
