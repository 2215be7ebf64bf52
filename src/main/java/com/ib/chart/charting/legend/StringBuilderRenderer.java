/*
 * Declares only the nested State enum, with values INIT, GROUP and ITEM.
 */
package com.ib.chart.charting.legend;

public class StringBuilderRenderer
{
	public static enum State
	{
		INIT, GROUP, ITEM
	}
}
