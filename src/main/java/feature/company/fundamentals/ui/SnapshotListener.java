/*
 * On each chart change, shows the chart panel's snapshot in its text area, but only in the
 * SNAPSHOT context. Nothing happens in any other context, or when getTextArea returns null.
 */
package feature.company.fundamentals.ui;

import veldaren.html.HtmlTextArea;

import trader.common.chart.ChartListener;

class SnapshotListener implements ChartListener
{
	SnapshotListener(ChartPanel2 chartPanel2)
	{
		this.panel = chartPanel2;
	}
	
	@Override public void onChartChanged()
	{
		if (ChartPanel2.getChartContext(this.panel) == FundamentalsChartView.ChartContext.SNAPSHOT)
		{
			HtmlTextArea txtArea = ChartPanel2.getTextArea(this.panel, false);
		
			if (txtArea != null)
			{
				ChartPanel2.showSnapshot(this.panel, ChartPanel2.getSnapshot(this.panel), txtArea);
			}
		}
	}

	final ChartPanel2 panel;
}
