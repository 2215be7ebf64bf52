/*
 * An empty class whose only member is the empty nested ChartContext.
 */
package feature.company.fundamentals.ui;

public class FundamentalsChartView
{
	public static class ChartContext
	{
	}
}
