/*
 * Supplies content by asking the owning FundamentalsPanel on every getContent call, so the result
 * follows the panel's current content.
 */
package feature.company.fundamentals.ui;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

class FundamentalsContentProvider implements IContentProvider
{
	FundamentalsContentProvider(FundamentalsPanel fundamentalsPanel)
	{
		this.panel = fundamentalsPanel;
	}

	@Override public AbstractContent getContent()
	{
		return FundamentalsPanel.getContent(this.panel);
	}
	
	final FundamentalsPanel panel;
}
