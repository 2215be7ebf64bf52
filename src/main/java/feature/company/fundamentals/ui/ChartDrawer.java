/*
 * Adapts a FundamentalsPanel to DescriptionCallback. HTML for a keyword is looked up through the
 * panel. Painting happens only for the keyword "chart", where the panel's chart panel draws into
 * the given bounds; other keywords paint nothing.
 */
package feature.company.fundamentals.ui;

import java.awt.Graphics;

import feature.description.DescriptionCallback;

class ChartDrawer implements DescriptionCallback
{
	ChartDrawer(FundamentalsPanel fundamentalsPanel)
	{
		this.panel = fundamentalsPanel;
	}

	@Override public String getHtml(String keyword)
	{
		return FundamentalsPanel.resolveHtmlFor(this.panel, keyword);
	}

	@Override public void paint(String keyword, Graphics page, int top, int left, int width, int height)
	{
		if ("chart".equals(keyword))
		{
			FundamentalsPanel.getChartPanel(this.panel).paint(page, top, left, width, height);
		}
	}
	
	final FundamentalsPanel panel;
}
